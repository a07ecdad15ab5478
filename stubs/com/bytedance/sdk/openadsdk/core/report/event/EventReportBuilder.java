// Stand-in for the bundled ad SDK's EventReportBuilder (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.report.event;

public class EventReportBuilder {
    public EventReportBuilder() {}
    public static com.bytedance.sdk.openadsdk.core.report.event.EventReportBuilder setTag(java.lang.Object p0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.report.event.EventReportBuilder setSlot(java.lang.Object p0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.report.event.EventReportBuilder setRequestId(java.lang.Object p0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.report.event.EventReportBuilder setCategory(java.lang.Object p0) { return null; }
    public static void send(java.lang.Object p0) {}
    public static com.bytedance.sdk.openadsdk.core.report.event.EventReportBuilder setAdType(java.lang.Object p0) { return null; }
}

// Stand-in for the bundled ad SDK's EventReportBuilder (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.report.event;

public class EventReportBuilder {
    public EventReportBuilder() {}
    public static <R> R setTag(java.lang.Object p0) { return null; }
    public static <R> R setSlot(java.lang.Object p0) { return null; }
}

// Stand-in for the bundled ad SDK's ReportData (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class ReportData {
    public ReportData() {}
    public java.lang.Object getCode() { return null; }
    public java.lang.Object getEndTime() { return null; }
    public java.lang.Object getStartTime() { return null; }
    public java.lang.Object getTimestamp() { return null; }
    public java.lang.Object getPriority() { return null; }
}

// Stand-in for the bundled ad SDK's ReportData (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class ReportData {
    public ReportData() {}
    public <R> R getCode() { return null; }
    public <R> R getEndTime() { return null; }
    public <R> R getStartTime() { return null; }
    public <R> R getTimestamp() { return null; }
    public <R> R getPriority() { return null; }
}

// Stand-in for the bundled ad SDK's ReportStatus (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.report3;

public class ReportStatus {
    public String getStatusByName(String p0) { return null; }
    public void refresh() { }
}

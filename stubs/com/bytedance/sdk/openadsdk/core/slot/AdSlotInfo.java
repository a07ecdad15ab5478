// Stand-in for the bundled ad SDK's AdSlotInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.slot;

public class AdSlotInfo {
    public AdSlotInfo() {}
    public com.bytedance.sdk.openadsdk.core.click.action.ReportHandler getHandler(java.lang.Object p0) { return null; }
    public void applyClickInfo(java.lang.Object p0) {}
    public void handleClick(java.lang.Object p0, java.lang.Object p1) {}
    public void onAction(java.lang.Object p0, java.lang.Object p1) {}
}

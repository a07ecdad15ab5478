// Stand-in for the bundled ad SDK's ExtendedVideoController (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.mr.click;

public class ExtendedVideoController extends com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler {
    private final PlayerConfig config = new PlayerConfig();
    public PlayerConfig getConfig() { return config; }
    public com.bytedance.sdk.openadsdk.core.mr.click.ExtendedVideoController getExtendedOptions() { return null; }
    public com.bytedance.sdk.openadsdk.core.mr.click.ExtendedVideoController getController() { return null; }
    public void setMuted(boolean p0) {}
    public void setEnabled(boolean p0) {}
}

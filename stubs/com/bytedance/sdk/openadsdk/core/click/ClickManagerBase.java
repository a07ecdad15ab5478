// Stand-in for the bundled ad SDK's ClickManagerBase (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click;

public class ClickManagerBase {
    public ClickManagerBase() {}
    public void handleClick(android.view.View p0, com.bytedance.sdk.openadsdk.core.settings.ClickInfo p1) {}
    public com.bytedance.sdk.openadsdk.core.click.Component getComponent(java.lang.Object p0) { return null; }
    public void onClick(java.lang.Object p0) {}
    public ClickManagerBase(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, int p3) {}
    public void setDislikeView(java.lang.Object p0) {}
}

// Stand-in for the bundled ad SDK's ClickContext (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click;

public class ClickContext {
    public ClickContext() {}
    public com.bytedance.sdk.openadsdk.core.click.Component getComponent(java.lang.Object p0) { return null; }
    public void dispatchClick(java.lang.Object p0, java.lang.Object p1) {}
    public ClickContext(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, int p3) {}
}

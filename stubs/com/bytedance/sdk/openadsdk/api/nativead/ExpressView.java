// Stand-in for the bundled ad SDK's ExpressView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.nativead;

public class ExpressView {
    public ExpressView() {}
    public void onPause(java.lang.Object p0) {}
    public void setEventListener(java.lang.Object p0) {}
    public com.bytedance.sdk.openadsdk.api.nativead.model.DislikeWindow getDislikeDialog(java.lang.Object p0) { return null; }
    public void destroy() {}
    public void render() {}
    public void setDislikeDialog(java.lang.Object p0, java.lang.Object p1) {}
    public void setDislikeCallback(java.lang.Object p0, java.lang.Object p1) {}
    public <R> R setRenderCallback(java.lang.Object p0) { return null; }
}

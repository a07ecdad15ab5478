// Stand-in for the bundled ad SDK's NativeExpressView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressView extends android.widget.FrameLayout {
    public NativeExpressView() { super((android.content.Context) null); }
    public void destroy() {}
    public com.bykv.vk.openvk.component.video.api.controller.VideoController getVideoController() { return null; }
    public void handleInteraction(java.lang.Object p0, int p1, java.lang.Object p2) {}
    public void setVideoAdListener(java.lang.Object p0) {}
    public void setVideoAdInteractionListener(java.lang.Object p0) {}
    public <R> R getShowState() { return null; }
    public <R> R setBackupListener(java.lang.Object p0) { return null; }
    public boolean hasDynamicShowStyle() { return false; }
    public <R> R getVideoContainer() { return null; }
    public <R> R setExpressInteractionListener(java.lang.Object p0) { return null; }
    public void setClickListener(java.lang.Object p0) {}
    public void setClickCreativeListener(java.lang.Object p0) {}
    public void setDisplayType(int p0) {}
    public void render() {}
    public static int minEventInterval;
    public NativeExpressView(boolean p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, java.lang.Object p4, boolean p5) { super((android.content.Context) p1); }
    public void notifyShow() {}
}

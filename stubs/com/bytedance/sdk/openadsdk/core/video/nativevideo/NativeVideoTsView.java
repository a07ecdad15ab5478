// Stand-in for the bundled ad SDK's NativeVideoTsView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoTsView extends android.view.View {
    public NativeVideoTsView() { super((android.content.Context) null); }
    public static class AdCreativeClickListener {    public void onCreativeClick(android.view.View p0, int p1) {}
}
    public static class ControllerStatusCallBack {    public void onStatusChanged(boolean p0, long p1, long p2, long p3, boolean p4, boolean p5) {}
}
    public static void handleAdClick() {}
    public void onRenderSuccess() {}
    public com.bytedance.sdk.openadsdk.core.video.nativevideo.UGenVideoPanelView getGenVideoPanelView() { return null; }
    public void setRegisterContainer(java.lang.Object p0) {}
    public void setVideoAdClickListenerTTNativeAd(java.lang.Object p0) {}
    public void setVideoAdInteractionListener(java.lang.Object p0) {}
    public void setIsAutoPlay(boolean p0) {}
    public void setIsQuiet(java.lang.Object p0) {}
    public boolean prepareVideo(long p0, boolean p1, boolean p2) { return false; }
    public void setTag(java.lang.Object p0) {}
    public <R> R setAdCreativeClickListener(java.lang.Object p0) { return null; }
    public <R> R setControllerStatusCallBack(java.lang.Object p0) { return null; }
    public void setVideoAdLoadListener(java.lang.Object p0) {}
    public void setEasyPlayableEventSender(java.lang.Object p0) {}
    public NativeVideoTsView(java.lang.Object p0, java.lang.Object p1, boolean p2, boolean p3, java.lang.Object p4, boolean p5, boolean p6) { super(p0 instanceof android.content.Context ? (android.content.Context) p0 : null); }
    public com.bykv.vk.openvk.component.video.api.player.NativeVideoController getNativeVideoController() { return null; }
}

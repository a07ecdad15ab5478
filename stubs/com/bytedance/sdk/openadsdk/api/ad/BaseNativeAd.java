// Stand-in for the bundled ad SDK's BaseNativeAd (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.ad;

public class BaseNativeAd {
    public BaseNativeAd() {}
    public void registerViews(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, java.lang.Object p4, java.lang.Object p5, java.lang.Object p6) {}
    public BaseNativeAd(java.lang.Object p0) {}
    public void setPlayListener(com.bytedance.sdk.openadsdk.video.nativead.play.listener.VideoAdListener p0) {}
    public void setAdListener(com.bytedance.sdk.openadsdk.bridge.proxy.ad.listener.PlayableListener p0) {}
    public void renderIntoContainer(android.app.Activity p0, android.view.ViewGroup p1, java.util.List<android.view.View> p2, java.util.List<android.view.View> p3, java.util.List<android.view.View> p4, com.bytedance.sdk.openadsdk.bridge.proxy.ad.listener.AdInteractionListener p5, com.bytedance.sdk.openadsdk.mediation.bridge.custom.nativead.view.MediationViewBinder p6) {}
    public void setCountdownView(com.bytedance.sdk.openadsdk.video.nativead.play.listener.CountdownView p0) {}
    public void registerViews(android.view.ViewGroup p0, java.util.List<android.view.View> p1, java.util.List<android.view.View> p2, java.util.List<android.view.View> p3, java.util.List<android.view.View> p4, android.view.View p5, com.bytedance.sdk.openadsdk.bridge.proxy.ad.listener.AdInteractionListener p6) {}
}

// Stand-in for the bundled ad SDK's DownloadPackageUtils (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.nativead;

public class DownloadPackageUtils {
    public DownloadPackageUtils() {}
    public java.util.List<com.bytedance.sdk.openadsdk.api.nativead.model.AdItemInfo> getFilterWords() { return null; }
    public int getAdType() { return 0; }
    public void onResume(android.app.Activity p0) {}
    public void onPause(android.app.Activity p0) {}
    public java.lang.String getTitle() { return null; }
    public void setBidPrice(java.lang.Double p0) {}
    public void bindDislikeDialog(android.app.Dialog p0, int[] p1) {}
    public void bindView(android.view.ViewGroup p0, android.view.View p1, com.bytedance.sdk.openadsdk.callbacks.api.nativead.listener.InteractListener p2) {}
    public void bindViewList(android.view.ViewGroup p0, java.util.List<android.view.View> p1, java.util.List<android.view.View> p2, com.bytedance.sdk.openadsdk.callbacks.api.nativead.listener.InteractListener p3) {}
    public void bindViewWithLists(android.view.ViewGroup p0, java.util.List<android.view.View> p1, java.util.List<android.view.View> p2, java.util.List<android.view.View> p3, android.view.View p4, com.bytedance.sdk.openadsdk.callbacks.api.nativead.listener.InteractListener p5) {}
    public void setEventListener(com.bytedance.sdk.openadsdk.api.nativead.listener.EventListener p0) {}
    public com.bytedance.sdk.openadsdk.api.nativead.model.DislikeWindow getDislikeDialog(android.app.Activity p0) { return null; }
    public void setPlayableListener(com.bytedance.sdk.openadsdk.callbacks.api.nativead.listener.PlayableListener p0) {}
    public com.bytedance.sdk.openadsdk.api.nativead.model.AdItemInfo getIconImage() { return null; }
    public int getImageHeight() { return 0; }
    public android.graphics.Bitmap getLogoBitmap() { return null; }
    public java.lang.String getDescription() { return null; }
    public int getMaterialType() { return 0; }
    public java.lang.String getActionText() { return null; }
    public void reportEvent(java.lang.String p0) {}
    public void showAndTrack() {}
    public android.view.View getAdView() { return null; }
    public void bindActivityViews(android.app.Activity p0, android.view.ViewGroup p1, java.util.List<android.view.View> p2, java.util.List<android.view.View> p3, java.util.List<android.view.View> p4, com.bytedance.sdk.openadsdk.callbacks.api.nativead.listener.InteractListener p5, com.bytedance.sdk.openadsdk.mediation.api.ad.nativead.binder.MediationViewBinder p6) {}
    public void release() {}
    public void reportPrice(java.lang.Double p0) {}
    public void setAdEventListener(com.bytedance.sdk.openadsdk.api.nativead.listener.AdEventListener p0) {}
    public int getAdImageMode() { return 0; }
    public com.bytedance.sdk.openadsdk.mediation.bridge.core.nativead.manager.MediationNativeManager createMediationManager() { return null; }
    public com.bytedance.sdk.openadsdk.api.nativead.model.DislikeSetting getDislikeSetting() { return null; }
    public java.lang.String getSource() { return null; }
    public void bindViewWithList(android.view.ViewGroup p0, java.util.List<android.view.View> p1, java.util.List<android.view.View> p2, android.view.View p3, com.bytedance.sdk.openadsdk.callbacks.api.nativead.listener.InteractListener p4) {}
    public com.bytedance.sdk.openadsdk.api.nativead.model.DislikeWindow createDislikeWindow(android.app.Dialog p0, int[] p1) { return null; }
    public void setRenderListener(com.bytedance.sdk.openadsdk.callbacks.api.nativead.listener.RenderListener p0) {}
    public com.bytedance.sdk.openadsdk.api.nativead.model.AdItemInfo getImageInfo() { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> getExtraMap() { return null; }
    public int getPlayerMode() { return 0; }
    public void attachInteraction(android.app.Activity p0, com.bytedance.sdk.openadsdk.dislikes.api.nativead.listener.DislikeCallback p1) {}
    public void reportPriceDetail(java.lang.Double p0, java.lang.String p1, java.lang.String p2) {}
    public com.bytedance.sdk.openadsdk.api.nativead.model.AdMaterialInfo getNativeAd() { return null; }
    public com.bytedance.sdk.openadsdk.api.nativead.model.VideoListener getVideoListener() { return null; }
    public void bindAllViews(android.view.ViewGroup p0, java.util.List<android.view.View> p1, java.util.List<android.view.View> p2, java.util.List<android.view.View> p3, java.util.List<android.view.View> p4, android.view.View p5, com.bytedance.sdk.openadsdk.callbacks.api.nativead.listener.InteractListener p6) {}
}

// Stand-in for the bundled ad SDK's AdBidInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.model.base;

public class AdBidInfo {
    public AdBidInfo() {}
    public int getInteractionType() { return 0; }
    public void onDestroy() {}
    public android.view.View getSplashCardView() { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> getMediaExtraInfo() { return null; }
    public void handleMessage(android.os.Message p0) {}
    public void onContainerReady(android.view.ViewGroup p0) {}
    public com.bykv.vk.openvk.api.proto.ValueSet values() { return null; }
    public void setMediaCallback(com.bytedance.sdk.openadsdk.api.model.listener.MediaCallback p0) {}
    public android.view.View getCardView() { return null; }
    public void hideSkipIcon() {}
    public void setInteractionListener(com.bytedance.sdk.openadsdk.external.ad.splash.listener.InteractListener p0) {}
    public com.bytedance.sdk.openadsdk.mediation.bridge.ad.splash.manager.MediationManager getMediationManager() { return null; }
    public void attachCardViewInActivity(android.view.ViewGroup p0, android.app.Activity p1) {}
    public void showCountdown() {}
    public void setEcpm(java.lang.Double p0) {}
    public android.view.View getFloatingView() { return null; }
    public int[] getCardSize() { return null; }
    public void attachCardView(android.view.ViewGroup p0) {}
    public void setCloseCallback(com.bytedance.sdk.openadsdk.external.ad.splash.listener.CloseCallback p0) {}
    public void setAdEventListener(com.bytedance.sdk.openadsdk.external.ad.splash.listener.AdEventListener p0) {}
    public void renderCard() {}
    public void reportEcpm(java.lang.Double p0) {}
    public void setLoadCallback(com.bytedance.sdk.openadsdk.api.model.listener.AdLoadCallback p0) {}
    public void reportEcpmWithInfo(java.lang.Double p0, java.lang.String p1, java.lang.String p2) {}
    public void destroy() {}
    public java.lang.Object paused;
    public com.bytedance.sdk.openadsdk.api.model.base.Interactable interactable;
    public <R> R reportEvent(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) { return null; }
    public <R> R reportDuration(long p0, java.lang.Object p1) { return null; }
}

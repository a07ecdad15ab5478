// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class MessageHandler {
    public MessageHandler() {}
    public MessageHandler(android.os.Looper a0, com.bytedance.sdk.openadsdk.core.ugeno.feed.ExpressAdContainer a1) {}
    public MessageHandler(android.os.Looper a0, com.bytedance.sdk.openadsdk.core.component.splash.render.SplashAdController a1) {}
    public MessageHandler(android.os.Looper a0, com.bytedance.sdk.openadsdk.core.video.playback.AbstractVideoPlayer a1) {}
    public static class Callback {
        public com.bytedance.sdk.component.utils.MessageHandler.Callback AD_TYPE;
        public Callback() {}
        public void attachCardView(android.view.ViewGroup a0) { }
        public void attachCardViewInActivity(android.view.ViewGroup a0, android.app.Activity a1) { }
        public java.util.List<com.xiaomi.ad.mediation.sdk.UgenoItem> createItems() { return null; }
        public long getActualPlayDuration() { return 0; }
        public int[] getCardSize() { return null; }
        public android.view.View getCardView() { return null; }
        public long getCurrentPosition() { return 0; }
        public long getDuration() { return 0; }
        public android.view.View getFloatingView() { return null; }
        public int getInteractionType() { return 0; }
        public java.util.Map<java.lang.String, java.lang.Object> getMediaExtraInfo() { return null; }
        public com.bytedance.sdk.openadsdk.mediation.bridge.ad.splash.manager.MediationManager getMediationManager() { return null; }
        public long getPlayPosition() { return 0; }
        public android.view.View getSplashCardView() { return null; }
        public void handleMessage(android.os.Message a0) { }
        public void hideSkipIcon() { }
        public void onBufferingUpdate(int a0) { }
        public void onContainerReady(android.view.ViewGroup a0) { }
        public void onDestroy() { }
        public void onExposure(int a0, int a1) { }
        public void onItemClick(com.xiaomi.ad.mediation.sdk.UgenoWidget a0) { }
        public void onItemExposed(com.xiaomi.ad.mediation.sdk.UgenoWidget a0, int a1, android.view.View a2, com.xiaomi.ad.mediation.sdk.UgenoItem a3) { }
        public void onPositionChanged(float a0, float a1, float a2, float a3, int a4) { }
        public void onProgressChanged(float a0) { }
        public void onRendered(com.xiaomi.ad.mediation.sdk.UgenoWidget<android.view.View> a0) { }
        public void onScrollStateChanged(com.bytedance.sdk.component.widget.recycler.RecyclerView a0, int a1) { }
        public void onShow(com.xiaomi.ad.mediation.sdk.UgenoWidget<android.view.View> a0) { }
        public void onVideoBind(com.xiaomi.ad.mediation.sdk.UgenoWidget<android.view.View> a0) { }
        public void onVideoEnd() { }
        public void onVideoError(int a0, java.lang.String a1) { }
        public void onVideoFinish() { }
        public void onVideoPause() { }
        public void onVideoPrepared() { }
        public void onVideoReady() { }
        public void onVideoStart() { }
        public void onVideoStateChanged(int a0) { }
        public void onVideoStop() { }
        public void renderCard() { }
        public void reportEcpm(java.lang.Double a0) { }
        public void reportEcpmWithInfo(java.lang.Double a0, java.lang.String a1, java.lang.String a2) { }
        public void setAdEventListener(com.bytedance.sdk.openadsdk.external.ad.splash.listener.AdEventListener a0) { }
        public void setCloseCallback(com.bytedance.sdk.openadsdk.external.ad.splash.listener.CloseCallback a0) { }
        public void setEcpm(java.lang.Double a0) { }
        public void setInteractionListener(com.bytedance.sdk.openadsdk.external.ad.splash.listener.InteractListener a0) { }
        public void setLoadCallback(com.bytedance.sdk.openadsdk.api.model.listener.AdLoadCallback a0) { }
        public void setMediaCallback(com.bytedance.sdk.openadsdk.api.model.listener.MediaCallback a0) { }
        public void setPauseFromExpressView(boolean a0) { }
        public void setSoundEnabled(boolean a0) { }
        public void showCountdown() { }
        public com.bykv.vk.openvk.api.proto.ValueSet values() { return null; }
    }
}

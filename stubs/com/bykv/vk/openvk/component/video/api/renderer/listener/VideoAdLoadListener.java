// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.renderer.listener) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.renderer.listener;

public interface VideoAdLoadListener {
    default com.bytedance.sdk.openadsdk.mediation.manager.api.ad.nativead.MediationNativeManager createMediationManager() { return null; }
    default java.util.Map<java.lang.String, java.lang.Object> getAdExtraInfo() { return null; }
    default com.bytedance.sdk.openadsdk.video.nativead.play.stats.PlayStatsTracker getPlayStatsTracker() { return null; }
    default double getVideoDuration() { return 0; }
    default int getVideoHeight() { return 0; }
    default int getVideoWidth() { return 0; }
    default android.view.View obtainVideoView() { return null; }
    default void onAdDetach() { }
    default void onAdEnd() { }
    default void onAdPause() { }
    default void onAdPlay() { }
    default void onRelease() { }
    default void onResumeAd() { }
    default void onSeekProgress(int a0, int a1) { }
    default void onVideoProgressUpdate(long a0, long a1) { }
    default void registerViews(android.view.ViewGroup a0, java.util.List<android.view.View> a1, java.util.List<android.view.View> a2, java.util.List<android.view.View> a3, java.util.List<android.view.View> a4, android.view.View a5, java.lang.Object a6) { }
    default void renderIntoContainer(java.lang.Object a0, android.view.ViewGroup a1, java.util.List<android.view.View> a2, java.util.List<android.view.View> a3, java.util.List<android.view.View> a4, java.lang.Object a5, java.lang.Object a6) { }
    default void setAdListener(java.lang.Object a0) { }
    default void setCountdownView(java.lang.Object a0) { }
    default void setPlayListener(java.lang.Object a0) { }
    default com.bytedance.sdk.openadsdk.core.nativead.NativeExpressAdView getAdDelegate() { return null; }
    default android.graphics.Bitmap getDislikeBitmap() { return null; }
}

// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.controller) (outside code, not in this source).
package com.bykv.vk.openvk.component.video.api.controller;

public class VideoController extends com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController {
    public VideoController() {}
    public <R> R getExpireTime() { return null; }
    public <R> R isActive() { return null; }
    public <R> R isPaused() { return null; }
    public interface VideoAdListener {
        default void onVideoComplete() {}
    default void onSkipClick() {}
    default void onCountdownPaused() {}
    default void onCountdownResume() {}
    default void onCountdownFinish() {}
    default android.view.View getSplashView() { return null; }
    default void onVideoError(int p0, int p1) {}
    default void onVideoLoaded() {}
    default void onVideoStarted() {}
    default void onVideoPaused() {}
    default void onProgressUpdate(long p0, long p1) {}
    default void onVideoResumed() {}
    default void onAdShow() {}
    default void attachSplashView(android.view.ViewGroup p0) {}
}
    public interface VideoAdInteractionListener {
    }
}

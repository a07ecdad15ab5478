// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.controller) (outside code, not in this source).
package com.bykv.vk.openvk.component.video.api.controller;

public class VideoController extends com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController {
    public VideoController() {}
    public <R> R getExpireTime() { return null; }
    public <R> R isActive() { return null; }
    public <R> R isPaused() { return null; }
    public static class VideoAdListener {
        public VideoAdListener() {}
        public void onVideoComplete() {}
    public void onSkipClick() {}
    public void onCountdownPaused() {}
    public void onCountdownResume() {}
    public void onCountdownFinish() {}
    public android.view.View getSplashView() { return null; }
    public void onVideoError(int p0, int p1) {}
    public void onVideoLoaded() {}
    public void onVideoStarted() {}
    public void onVideoPaused() {}
    public void onProgressUpdate(long p0, long p1) {}
    public void onVideoResumed() {}
    public void onAdShow() {}
    public void attachSplashView(android.view.ViewGroup p0) {}
}
    public static class VideoAdInteractionListener {
        public VideoAdInteractionListener() {}
    }
}

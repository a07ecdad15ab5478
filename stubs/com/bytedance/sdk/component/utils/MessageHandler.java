// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class MessageHandler extends android.os.Handler {
    public MessageHandler() {}
    public MessageHandler(android.os.Looper a0, com.bytedance.sdk.openadsdk.core.ugeno.feed.ExpressAdContainer a1) {}
    public MessageHandler(android.os.Looper a0, com.bytedance.sdk.openadsdk.core.component.splash.render.SplashAdController a1) {}
    public MessageHandler(android.os.Looper a0, com.bytedance.sdk.openadsdk.core.video.playback.AbstractVideoPlayer a1) {}
    public void post(java.lang.Runnable a0) { }
    public int postAtFrontOfQueue(java.lang.Runnable a0) { return 0; }
    public void postDelayed(java.lang.Runnable a0, int a1) { }
    public void postDelayed(java.lang.Runnable a0, long a1) { }
    public void removeCallbacks(java.lang.Runnable a0) { }
    public <R> R removeCallbacksAndMessages(java.lang.Object a0) { return null; }
    public void removeMessages(int a0) { }
    public void sendEmptyMessage(int a0) { }
    public void sendEmptyMessageDelayed(int a0, long a1) { }
}

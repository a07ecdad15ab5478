// Stand-in for the bundled ad SDK's VideoAdListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.video.nativead.play.listener;

public class VideoAdListener {
    public VideoAdListener() {}
    public void onVideoAdResumed(java.lang.Object p0) {}
    public void onVideoAdPaused(java.lang.Object p0) {}
    public void onVideoAdPlay(java.lang.Object p0) {}
    public void onVideoAdComplete(java.lang.Object p0) {}
    public void onVideoAdDetached(java.lang.Object p0) {}
    public void onSeekProgress(int p0, int p1) {}
    public void onVideoProgressUpdate(long p0, long p1) {}
}

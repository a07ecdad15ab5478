// Stand-in for the bundled ad SDK's PlayStatsTracker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.video.nativead.play.stats;

public class PlayStatsTracker {
    public PlayStatsTracker() {}
    public java.lang.String getVideoUrl() { return null; }
    public void onVideoError(long p0, int p1, int p2) {}
    public void onProgressReport(int p0, int p1) {}
    public void onVideoLoadStart() {}
    public void onVideoStart() {}
    public void onVideoComplete() {}
    public void onVideoResume(long p0) {}
    public void onVideoPause(long p0) {}
    public void onVideoBreak(long p0) {}
}

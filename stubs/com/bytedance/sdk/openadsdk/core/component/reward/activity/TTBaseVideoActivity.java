// Stand-in for the bundled ad SDK's TTBaseVideoActivity (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

public class TTBaseVideoActivity extends android.app.Activity {
    public void o(int p0) { }
    public Object ld() { return null; }
    public com.bytedance.sdk.openadsdk.core.component.reward.activity.PlayController getPlayController() { return null; }
    public void resumeCountdown(int p0) {}
    public void stopCountdown() {}
    public void setPlayerVisibility(int p0) {}
    public com.bytedance.sdk.openadsdk.core.component.reward.activity.Handler getHandler() { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> getEventExtras() { return null; }
    public void onPlayFinish(boolean p0, boolean p1) {}
    public void onPlayPause() {}
    public void onCountdownTick(long p0) {}
    public static void onDownloadEvent(int p0) {}
    public com.bytedance.sdk.openadsdk.core.component.reward.activity.VideoController getVideoController() { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> getReportExtras() { return null; }
    public com.bytedance.sdk.openadsdk.core.component.reward.activity.VideoStateRecorder getVideoStateRecorder() { return null; }
    public boolean isReportDataEnabled() { return false; }
    public com.bytedance.sdk.openadsdk.core.component.reward.activity.RewardMode getRewardMode() { return null; }
    public <R> R getReportExtra() { return null; }
    public void onVideoStart() {}
    public void onVideoComplete(boolean p0) {}
    public void resumeVideo(long p0, boolean p1) {}
}

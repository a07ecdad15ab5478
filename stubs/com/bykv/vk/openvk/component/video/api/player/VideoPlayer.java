// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.player) (outside code, not in this source).
package com.bykv.vk.openvk.component.video.api.player;

public class VideoPlayer extends com.bytedance.sdk.openadsdk.core.video.player.BaseVideoPlayer {
    public VideoPlayer() { this(null, null, null, null); }
    public VideoPlayer(android.content.Context context, android.view.ViewGroup container, com.bytedance.sdk.openadsdk.core.settings.AdInfo info, com.bytedance.sdk.openadsdk.core.yp.p_2 config) { super(context, container, info, config); }
    public int g() { return 0; }
    public boolean canPlay() { return false; }
    public <R> R getCallback() { return null; }
    public long getCurrentPosition() { return 0; }
    public long getDuration() { return 0; }
    public <R> R getPlayState() { return null; }
    public int getPlayedTime() { return 0; }
    public <R> R getProgress() { return null; }
    public com.bykv.vk.openvk.component.video.api.VideoPlayerState getState() { return null; }
    public boolean isActive() { return false; }
    public boolean isPlaying() { return false; }
    public boolean isReady() { return false; }
    public boolean isStarted() { return false; }
    public <R> R load(com.bykv.vk.openvk.component.video.api.model.VideoTask a0) { return null; }
    public void pause() { }
    public void release() { }
    public void restart() { }
    public void resume() { }
    public void seekTo(long a0) { }
    public void setExtras(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public void setListener(com.bykv.vk.openvk.component.video.api.player.VideoPlayer.Listener a0) { }
    public void setMute(boolean a0) { }
    public void setPlayMode(int a0) { }
    public void start() { }
    public static class Listener {
        public Listener() {}
    }
}

// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api;

public class VideoPlayerState {
    public VideoPlayerState() {}
    public void cancel() { }
    public boolean isCompleted() { return false; }
    public <R> R isMuted() { return null; }
    public boolean isPaused() { return false; }
    public boolean isPlaying() { return false; }
    public boolean isPrepared() { return false; }
    public boolean isStopped() { return false; }
    public void setSpeed(float a0) { }
}

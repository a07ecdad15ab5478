// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.player.ctrl) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.player.ctrl;

public class VideoPlayerCallbacks {
    public VideoPlayerCallbacks() {}
    public void setCompleteListener(com.bykv.vk.openvk.component.video.player.ctrl.VideoPlayerCallbacks.CompleteListener a0) { }
    public void setKeyListener(com.bykv.vk.openvk.component.video.player.ctrl.VideoPlayerCallbacks.KeyListener a0) { }
    public void setLayoutListener(com.bykv.vk.openvk.component.video.player.ctrl.VideoPlayerCallbacks.LayoutListener a0) { }
    public void setMuted(boolean a0) { }
    public void setProgressListener(com.bykv.vk.openvk.component.video.player.ctrl.VideoPlayerCallbacks.ProgressListener a0) { }
    public void setRenderListener(com.bykv.vk.openvk.component.video.player.ctrl.VideoPlayerCallbacks.RenderListener a0) { }
    public void setStateListener(com.bykv.vk.openvk.component.video.player.ctrl.VideoPlayerCallbacks.StateListener a0) { }
    public void setTouchListener(com.bykv.vk.openvk.component.video.player.ctrl.VideoPlayerCallbacks.TouchListener a0) { }
}

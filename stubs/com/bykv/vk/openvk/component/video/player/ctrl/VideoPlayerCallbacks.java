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
    public static class TouchListener {
        public TouchListener() {}
        public boolean onTouch(com.bykv.vk.openvk.component.video.player.ctrl.BaseVideoPlayer a0, int a1, int a2) { return false; }
    }
    public static class StateListener {
        public StateListener() {}
        public void onStateChanged(com.bykv.vk.openvk.component.video.player.ctrl.BaseVideoPlayer a0) { }
    }
    public static class RenderListener {
        public RenderListener() {}
        public void onRender(com.bykv.vk.openvk.component.video.player.ctrl.BaseVideoPlayer a0) { }
    }
    public static class LayoutListener {
        public LayoutListener() {}
        public void onLayout(com.bykv.vk.openvk.component.video.player.ctrl.BaseVideoPlayer a0, int a1, int a2, int a3, int a4) { }
    }
    public static class KeyListener {
        public KeyListener() {}
        public <R> R onKey(com.bykv.vk.openvk.component.video.player.ctrl.BaseVideoPlayer a0, int a1, int a2) { return null; }
    }
    public static class ProgressListener {
        public ProgressListener() {}
        public void onProgress(com.bykv.vk.openvk.component.video.player.ctrl.BaseVideoPlayer a0, int a1) { }
    }
    public static class CompleteListener {
        public CompleteListener() {}
        public void onComplete(com.bykv.vk.openvk.component.video.player.ctrl.BaseVideoPlayer a0) { }
    }
}

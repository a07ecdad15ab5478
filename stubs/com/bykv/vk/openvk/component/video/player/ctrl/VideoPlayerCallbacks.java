// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.player.ctrl) (outside code, not in this source). // hand:comp compb
package com.bykv.vk.openvk.component.video.player.ctrl;

/** The player's listener setters and the listener kinds. */
public interface VideoPlayerCallbacks {
    void setCompleteListener(CompleteListener a0);
    void setKeyListener(KeyListener a0);
    void setLayoutListener(LayoutListener a0);
    void setMuted(boolean a0);
    void setProgressListener(ProgressListener a0);
    void setRenderListener(RenderListener a0);
    void setStateListener(StateListener a0);
    void setTouchListener(TouchListener a0);
    interface TouchListener {
        boolean onTouch(BaseVideoPlayer a0, int a1, int a2);
    }
    interface StateListener {
        void onStateChanged(BaseVideoPlayer a0);
    }
    interface RenderListener {
        void onRender(BaseVideoPlayer a0);
    }
    interface LayoutListener {
        void onLayout(BaseVideoPlayer a0, int a1, int a2, int a3, int a4);
    }
    interface KeyListener {
        boolean onKey(BaseVideoPlayer a0, int a1, int a2);
    }
    interface ProgressListener {
        void onProgress(BaseVideoPlayer a0, int a1);
    }
    interface CompleteListener {
        void onComplete(BaseVideoPlayer a0);
    }
}

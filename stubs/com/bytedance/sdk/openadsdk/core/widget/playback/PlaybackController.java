// Stand-in for the bundled ad SDK's PlaybackController (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.widget.playback;

public class PlaybackController {
    public PlaybackController() {}
    public void start(java.lang.Object p0) {}
    public void pause(java.lang.Object p0) {}
    public void stop() {}
    public void restart(java.lang.Object p0) {}
    public void dismiss(java.lang.Object p0) {}
}

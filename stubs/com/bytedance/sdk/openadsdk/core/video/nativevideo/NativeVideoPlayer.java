// Stand-in for the bundled ad SDK's NativeVideoPlayer (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public interface NativeVideoPlayer {
    default long getCurrentPosition() { return 0L; }
    default long getDuration() { return 0L; }
    default void release() {}
    default void detach() {}
    default void setMute(boolean mute) {}
}

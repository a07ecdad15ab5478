// Stand-in for the bundled ad SDK's VideoListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.video.player;

public interface VideoListener {
    default int getPlayState() { return 0; }
    default void onFadeEnd() {}
    default void onBarReset() {}
    default boolean isValid() { return false; }
    default long getPosition() { return 0L; }
    default boolean shouldContinue() { return false; }
}

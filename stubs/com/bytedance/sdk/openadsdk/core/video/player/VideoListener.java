// Stand-in for the bundled ad SDK's VideoListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.video.player;

public interface VideoListener {
    default boolean getPlayState() { return false; }
    default void onFadeEnd() {}
    default void onBarReset() {}
    default boolean isValid() { return false; }
    default long getPosition() { return 0L; }
    default boolean shouldContinue() { return false; }
}

// Stand-in for the bundled ad SDK's ScreenStateListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.screen;

public interface ScreenStateListener {
    default void onScreenStateChanged(int p0) {}
}

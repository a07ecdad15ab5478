// Stand-in for the bundled ad SDK's VideoListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.video.player;

public interface VideoListener {
}

// Stand-in for the bundled ad SDK's PlayableManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.playable;

public class PlayableManager {
}

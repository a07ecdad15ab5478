// Stand-in for the bundled ad SDK's ExtendedVideoController (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.mr.click;

public class ExtendedVideoController {
    private final PlayerConfig config = new PlayerConfig();
    public PlayerConfig getConfig() { return config; }
}

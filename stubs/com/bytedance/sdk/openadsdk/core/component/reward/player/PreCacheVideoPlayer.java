// Stand-in for the bundled ad SDK's PreCacheVideoPlayer (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.player;

public class PreCacheVideoPlayer extends com.bykv.vk.openvk.component.video.api.player.VideoPlayer {
    public PreCacheVideoPlayer() {}
    public PreCacheVideoPlayer(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) {}
}

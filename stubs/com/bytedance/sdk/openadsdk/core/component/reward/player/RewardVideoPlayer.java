// Stand-in for the bundled ad SDK's RewardVideoPlayer (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.player;

public class RewardVideoPlayer extends com.bykv.vk.openvk.component.video.api.player.VideoPlayer {
    public RewardVideoPlayer() {}
    public RewardVideoPlayer(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) {}
}

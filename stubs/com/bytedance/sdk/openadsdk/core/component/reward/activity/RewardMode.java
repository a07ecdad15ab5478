// Stand-in for the bundled ad SDK's RewardMode (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

public class RewardMode {
    public RewardMode() {}
    public static <R> R getTopBarConfig() { return null; }
    public static com.bytedance.sdk.openadsdk.core.video.player.VideoListener getVideoListener() { return null; }
}

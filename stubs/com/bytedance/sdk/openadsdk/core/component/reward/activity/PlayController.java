// Stand-in for the bundled ad SDK's PlayController (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

public class PlayController extends RewardMode {
    public PlayController() {}
    public static <R> R getRewardAmount() { return null; }
}

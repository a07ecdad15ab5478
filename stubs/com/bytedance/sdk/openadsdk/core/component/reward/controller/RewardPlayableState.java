// Stand-in for the bundled ad SDK's RewardPlayableState (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public class RewardPlayableState extends com.bytedance.sdk.openadsdk.core.component.reward.activity.PlayController {
    public RewardPlayableState() {}
}

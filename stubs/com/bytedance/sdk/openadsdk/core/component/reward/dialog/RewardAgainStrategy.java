// Stand-in for the bundled ad SDK's RewardAgainStrategy (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public class RewardAgainStrategy {
    public RewardAgainStrategy() {}
}

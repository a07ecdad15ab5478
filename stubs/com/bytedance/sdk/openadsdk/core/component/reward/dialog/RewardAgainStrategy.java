// Stand-in for the bundled ad SDK's RewardAgainStrategy (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public class RewardAgainStrategy extends RewardStrategy {
    public RewardAgainStrategy() {}
    public RewardAgainStrategy(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) { super(p0, p1, p2); }
}

// Stand-in for the bundled ad SDK's RewardFlags (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.flag;

public class RewardFlags {
    public RewardFlags() {}
    public static java.lang.Object rewardInfoReady;
}

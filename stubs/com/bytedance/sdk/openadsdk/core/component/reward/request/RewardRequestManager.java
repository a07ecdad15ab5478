// Stand-in for the bundled ad SDK's RewardRequestManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.request;

public class RewardRequestManager {
    public RewardRequestManager() {}
    public static <R> R getInstance() { return null; }
}

// Stand-in for the bundled ad SDK's RewardRequestCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.request;

public class RewardRequestCallback {
    public RewardRequestCallback() {}
    public RewardRequestCallback(java.lang.Object p0) {}
}

// Stand-in for the bundled ad SDK's RewardVideoAd (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.ad.model;

public class RewardVideoAd {
    public RewardVideoAd() {}
}

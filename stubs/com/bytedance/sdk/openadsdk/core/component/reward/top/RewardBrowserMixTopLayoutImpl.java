// Stand-in for the bundled ad SDK's RewardBrowserMixTopLayoutImpl (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class RewardBrowserMixTopLayoutImpl {
    public RewardBrowserMixTopLayoutImpl() {}
}

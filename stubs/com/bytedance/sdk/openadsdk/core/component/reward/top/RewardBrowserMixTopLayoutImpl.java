// Stand-in for the bundled ad SDK's RewardBrowserMixTopLayoutImpl (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class RewardBrowserMixTopLayoutImpl extends android.widget.FrameLayout {
    public RewardBrowserMixTopLayoutImpl() {}
    public RewardBrowserMixTopLayoutImpl(java.lang.Object p0) {}
    public static com.bytedance.sdk.openadsdk.core.component.reward.top.RewardBrowserMixTopLayoutImpl init(java.lang.Object p0) { return null; }
}

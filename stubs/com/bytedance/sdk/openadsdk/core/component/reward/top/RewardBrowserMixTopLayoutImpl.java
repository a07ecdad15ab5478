// Stand-in for the bundled ad SDK's RewardBrowserMixTopLayoutImpl (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class RewardBrowserMixTopLayoutImpl extends android.widget.FrameLayout implements TopLayout {
    public RewardBrowserMixTopLayoutImpl() { super((android.content.Context) null); }
    public RewardBrowserMixTopLayoutImpl(java.lang.Object p0) { super(p0 instanceof android.content.Context ? (android.content.Context) p0 : null); }
    public com.bytedance.sdk.openadsdk.core.component.reward.top.RewardBrowserMixTopLayoutImpl init(java.lang.Object p0) { return this; }
}

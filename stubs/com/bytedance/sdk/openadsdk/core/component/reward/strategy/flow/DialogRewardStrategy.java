// Stand-in for the bundled ad SDK's DialogRewardStrategy (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.strategy.flow;

public class DialogRewardStrategy {
    public DialogRewardStrategy() {}
    public void setRewardName(java.lang.Object p0) {}
    public void setPlayableUrl(java.lang.Object p0) {}
    public void setVideoUrl(java.lang.Object p0) {}
    public com.bytedance.sdk.openadsdk.core.component.reward.strategy.flow.DialogRewardStrategy setListener(java.lang.Object p0) { return this; }
    public DialogRewardStrategy(java.lang.Object p0, java.lang.Object p1) {}
    /** No reward dialog can be shown here. */
    public boolean show() { return false; }
}

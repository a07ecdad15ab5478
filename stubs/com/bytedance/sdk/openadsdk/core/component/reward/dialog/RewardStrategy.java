// Stand-in for the bundled ad SDK's RewardStrategy (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public class RewardStrategy {
    public RewardStrategy() {}
    public java.lang.String getDescription() { return null; }
    public com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardDialog.ShowResult show(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardPlayableListener p0) { return null; }
    public void setContent(java.lang.String p0) {}
    public float getRatio() { return 0f; }
    public int getType() { return 0; }
    public void onAccept(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardPlayableListener p0) {}
    public boolean isAvailable() { return false; }
    public java.lang.String getContent() { return null; }
    public boolean playableCacheSuccess;
    public void attachDialog(com.bytedance.sdk.openadsdk.core.widget.LoadingDialog p0) {}
    public void setPlayableCacheSuccess(boolean p0) {}
    public com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardDialog.ShowResult showStrategyDialog(java.lang.Object p0) { return null; }
    public RewardStrategy(java.lang.Object p0, java.lang.Object p1) {}
    public RewardStrategy(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
}

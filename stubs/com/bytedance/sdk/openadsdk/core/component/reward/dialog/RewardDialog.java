// Stand-in for the bundled ad SDK's RewardDialog (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public class RewardDialog {
    public RewardDialog() {}
    public java.lang.String buildJson() { return null; }
    public boolean canShow() { return false; }
    public com.bytedance.sdk.openadsdk.core.component.reward.dialog.ShowResult showReward(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardPlayableListener p0) { return null; }
    public float getScale() { return 0f; }
    public java.lang.CharSequence styleType;
    public java.lang.CharSequence landingUrl;
    public java.lang.Object rewardValue;
    public int getLayoutType() { return 0; }
    public com.bytedance.sdk.openadsdk.core.component.reward.dialog.ShowResult showDialog(java.lang.Object p0) { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.AdInfo adModel;
    public RewardDialog(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
}

// Stand-in for the bundled ad SDK's RewardStrategy (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public class RewardStrategy {
    public RewardStrategy() {}
    public java.lang.String getDescription() { return null; }
    public com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardDialog.ShowResult show(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardPlayableListener p0) { return showStrategyDialog(p0); }
    private java.lang.String content;
    public void setContent(java.lang.String p0) { this.content = p0; }
    public float getRatio() { return 0f; }
    public int getType() { return 0; }
    public void onAccept(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardPlayableListener p0) {}
    public boolean isAvailable() { return false; }
    public java.lang.String getContent() { return content; }
    public boolean playableCacheSuccess;
    public void attachDialog(com.bytedance.sdk.openadsdk.core.widget.LoadingDialog p0) {}
    public void setPlayableCacheSuccess(boolean p0) { this.playableCacheSuccess = p0; }
    public com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardDialog.ShowResult showStrategyDialog(java.lang.Object p0) { return new com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardDialog.ShowResult(false, 0, null); }
    public RewardStrategy(java.lang.Object p0, java.lang.Object p1) { this.activity = (android.app.Activity) p0; this.adInfo = (com.bytedance.sdk.openadsdk.core.settings.AdInfo) p1; }
    public RewardStrategy(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) { this(p0, p1); this.resultHolder = (com.bytedance.sdk.openadsdk.core.settings.ResultHolder) p2; }
    public android.app.Activity activity;
    public com.bytedance.sdk.openadsdk.core.settings.AdInfo adInfo;
    public com.bytedance.sdk.openadsdk.core.settings.ResultHolder resultHolder;
    public int dataForCallback;
    public int usedCount;
    public boolean landscape;
    public boolean rewardGranted;
    public boolean appDownload;
    public int rewardAmount;
    public java.lang.String rewardName;
    public java.lang.String extra;
    public void setDataForCallback(int v) { this.dataForCallback = v; }
    public void setUsedCount(int v) { this.usedCount = v; }
    public void setLandscape(boolean v) { this.landscape = v; }
    public void setRewardGranted(boolean v) { this.rewardGranted = v; }
    public void setAppDownload(boolean v) { this.appDownload = v; }
    public void setRewardAmount(int v) { this.rewardAmount = v; }
    public void setRewardName(java.lang.String v) { this.rewardName = v; }
    public void setExtra(java.lang.String v) { this.extra = v; }
    public void setDialogConfig(java.lang.Object p0) {}
    public void setDialogExtra(java.lang.Object p0) {}
}

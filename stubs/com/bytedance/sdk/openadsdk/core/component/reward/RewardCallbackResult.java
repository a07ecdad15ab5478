// Stand-in for the bundled ad SDK's RewardCallbackResult (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward;

public class RewardCallbackResult extends com.bytedance.sdk.openadsdk.core.settings.AdResponse {
    public RewardCallbackResult() {}
    public void setVerified(boolean p0) {}
    public void setRewardCount(int p0) {}
    public void setRetryCount(int p0) {}
    public void setPlayableUrl(java.lang.Object p0) {}
    public void setRewardName(java.lang.Object p0) {}
    public void setRewardReady(boolean p0) {}
    public void setMeta(java.lang.Object p0) {}
    public void show(android.app.Activity p0) {}
}

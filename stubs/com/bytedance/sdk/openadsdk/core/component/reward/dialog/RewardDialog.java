// Stand-in for the bundled ad SDK's RewardDialog (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public abstract class RewardDialog extends BaseRewardDialog {
    public java.lang.String rewardValue;
    public RewardDialog(android.app.Activity p0, com.bytedance.sdk.openadsdk.core.settings.AdInfo p1, com.bytedance.sdk.openadsdk.core.settings.ResultHolder p2) {
        super(p0, p1, p2);
        if (p1 != null && p1.getAdSlot() != null) rewardValue = p1.getAdSlot().getValue();
    }
}

// Stand-in for the bundled ad SDK's RewardPlayableListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public class RewardPlayableListener {
    public RewardPlayableListener() {}
    public void onComplete() {}
    public void onCancel() {}
    public void onConfirm() {}
    public void onClose() {}
    public void onAdjust(int p0) {}
}

// Stand-in for the bundled ad SDK's RewardViewManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.view;

public class RewardViewManager {
    public RewardViewManager() {}
    public void hide() {}
    public void show() {}
    public void bindAdInfo(java.lang.Object p0) {}
    public void setAdSlotInfo(java.lang.Object p0) {}
    public static void showMessage(java.lang.Object p0) {}
    public RewardViewManager(java.lang.Object p0) {}
}

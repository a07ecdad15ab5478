// Stand-in for the bundled ad SDK's RewardDialog (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.view;

public class RewardDialog {
    public RewardDialog() {}
    public void onCancel(android.app.Dialog p0) {}
    public void onConfirm(android.app.Dialog p0) {}
    public static class Listener {    public void onCancel(android.app.Dialog p0) {}
    public void onConfirm(android.app.Dialog p0) {}
}
    public static void dismiss() {}
    public void setClickGuard(java.lang.Object p0) {}
    public void show() {}
    public RewardDialog(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
}

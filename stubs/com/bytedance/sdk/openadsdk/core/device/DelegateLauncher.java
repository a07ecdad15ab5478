// Stand-in for the bundled ad SDK's DelegateLauncher (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;
import android.content.Context;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

import com.bytedance.sdk.openadsdk.core.action.popup.DelegateCallback;

public class DelegateLauncher {
    public interface DelegateCallback {
    default void onConfirm() { }
    default void onCancel() { }
    default void onDeny() { }
    default void onDismiss() { }
}
    public static void registerCallback(String p0, DelegateCallback p1) { }
    public static void openLanding(Context p0, AdInfo p1, String p2) { }
    public static void launchDetail(AdInfo p0, Context p1, String p2) { }
    public static void launchDetailWithCallback(AdInfo p0, Context p1, String p2) { }
    public static void startActivityWithExtras(Context p0, String p1, String p2, String p3, String p4, String p5, DelegateCallback p6) { }
}

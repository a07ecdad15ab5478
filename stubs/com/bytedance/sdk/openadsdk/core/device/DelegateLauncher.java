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
    default void onFailure() {}
    default void onFinish() {}
    default void onClose() {}
    default void onSuccess() {}
}
    public static void registerCallback(String p0, DelegateCallback p1) { }
    public static void openLanding(Context p0, AdInfo p1, String p2) { }
    public static void launchDetail(AdInfo p0, Context p1, String p2) { }
    public static void launchDetailWithCallback(AdInfo p0, Context p1, String p2) { }
    public static void startActivityWithExtras(Context p0, String p1, String p2, String p3, String p4, String p5, DelegateCallback p6) { }
    public static void finishDelegate(java.lang.Object p0, java.lang.Object p1) {}
    public static void reportAndStart(java.lang.Object p0, java.lang.Object p1) {}
    public static <R> R startActivityIfAllowed(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, java.lang.Object p4) { return null; }
    public static void startActivityWithAd(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
    public static <R> R startDelegateWithCallback(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) { return null; }
    public static <R> R startActivityWithCallbackOnly(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) { return null; }
    public static <R> R startDelegate(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) { return null; }
    public static <R> R startActivityIfAllowedWithTemplate(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, java.lang.Object p4, java.lang.Object p5, java.lang.Object p6) { return null; }
}

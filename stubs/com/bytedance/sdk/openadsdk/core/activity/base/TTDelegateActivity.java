// Stand-in for the bundled ad SDK's TTDelegateActivity (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.content.Context;

public class TTDelegateActivity extends android.app.Activity {
    public static void showFunctionDescPopup(Context p0, String p1, String p2) { }
    public static void showPermissionPopup(Context p0, String p1, String p2) { }
    public static void showPrivacyPopup(Context p0, String p1, String p2) { }
    public static void launch(String p0, String[] p1) { }
    public static void launch(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
    public static void setRenderCallback(java.lang.Object p0) {}
}

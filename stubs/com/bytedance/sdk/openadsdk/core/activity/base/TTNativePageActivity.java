// Stand-in for the bundled ad SDK's TTNativePageActivity (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTNativePageActivity extends android.app.Activity {
    public static void onDialogShow() {}
    public static void onDialogDismiss() {}
}

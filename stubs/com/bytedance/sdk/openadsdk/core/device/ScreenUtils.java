// Stand-in for the bundled ad SDK's ScreenUtils (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;
import org.json.JSONObject;
import android.content.Context;
import android.app.Activity;

import android.view.View;

public class ScreenUtils {
    public static Object getVisibleScreenLocation(View p0) { return null; }
    public static int getViewSize(View p0) { return 0; }
    public static void detectNotchAsync(Activity p0) { }
    public static int getScreenWidth(Context p0) { return 0; }
    public static int dpToPxRounded(Context p0, float p1) { return 0; }
    public static void appendDeviceInfo(JSONObject p0, String p1) { }
    public static Object getDensityDpi(Context p0) { return null; }
    public static int getCachedScreenWidth(Context p0) { return 0; }
    public static int getScreenHeight(Context p0) { return 0; }
    public static int pxToDp(Context p0, int p1) { return 0; }
}

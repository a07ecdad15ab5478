// Stand-in for the bundled ad SDK's ScreenUtils (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;
import org.json.JSONObject;
import android.content.Context;
import android.app.Activity;

import android.view.View;

public class ScreenUtils {
    /** The view's on-screen x, y, or null without a view. */
    public static int[] getVisibleScreenLocation(View p0) {
        if (p0 == null) return null;
        int[] location = new int[2];
        p0.getLocationOnScreen(location);
        return location;
    }
    public static int[] getViewSize(View p0) { return p0 == null ? null : new int[]{p0.getWidth(), p0.getHeight()}; }
    public static void detectNotchAsync(Activity p0) { }
    public static int getScreenWidth(Context p0) { return 0; }
    public static int dpToPxRounded(Context p0, float p1) { return 0; }
    public static void appendDeviceInfo(JSONObject p0, String p1) { }
    public static int getDensityDpi(Context p0) { return 0; }
    public static int getCachedScreenWidth(Context p0) { return 0; }
    public static int getScreenHeight(Context p0) { return 0; }
    public static int pxToDp(Context p0, float p1) { return 0; }
    public static float getDensity(Context p0) { return 0f; }
    public static float getScaledDensity(Context p0) { return 0f; }
    public static void removeFromParent(java.lang.Object p0) {}
    public static void bindLogoText(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
    public static android.graphics.Bitmap toBitmap(java.lang.Object p0) { return null; }
    public static boolean hasNotch(java.lang.Object p0) { return false; }
    public static int[] yp(java.lang.Object p0) { return null; }
    public static float dpToPx(java.lang.Object p0, float p1) { return 0f; }
    public static int getStatusBarHeight(java.lang.Object p0) { return 0; }
    public static int getDisplayHeight(java.lang.Object p0) { return 0; }
    public static boolean isNotchOrUnknown() { return false; }
    public static int[] getLocationOnScreen(java.lang.Object p0) { return null; }
    public static void sendImageAsync(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, java.lang.Object p4, boolean p5, int p6) {}
}

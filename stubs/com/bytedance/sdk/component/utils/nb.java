// Stand-in for the ad SDK component library's nb (outside code, not in this source): logs through LogUtils.
package com.bytedance.sdk.component.utils;

public class nb {
    public static void e(String p0, Exception p1) { LogUtils.e(p0, p1); }
    public static void ut(String p0, String p1) { LogUtils.debug(p0, p1); }
    public static void e(String p0, String p1, Exception p2) { LogUtils.e(p0, p1, p2); }
    public static void yp(String p0, String p1) { LogUtils.debug(p0, p1); }
    public static void yp(String tag, Object... parts) { android.util.Log.d(tag, java.util.Arrays.toString(parts)); }
}

// Stand-in for the ad SDK's logger (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

import android.util.Log;

public final class LogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void dFormat(String tag, String format, Object... args) {
        Log.d(tag, format == null ? String.valueOf(java.util.Arrays.asList(args)) : String.format(format, args));
    }
}

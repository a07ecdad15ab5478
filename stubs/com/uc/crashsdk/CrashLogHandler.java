// Stand-in for the crash SDK's log writer (outside code, not in this source).
package com.uc.crashsdk;

import android.os.Build;

public class CrashLogHandler {
    public static String getProcessLabel() {
        return CrashEnvironment.getProcessName();
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** No debug level is set: 0. */
    public static long getDebugLevel() {
        return 0L;
    }

    public static boolean isNativeLogEnabled() {
        return false;
    }

    public static void onVersionChanged() {
    }

    public static void scheduleStatReport() {
    }

    public static void onRegionChanged() {
    }

    public static void updateBatteryMonitor(boolean foreground) {
    }
}

// Stand-in for the crash SDK's core state (outside code, not in this source).
package com.uc.crashsdk;

public class CrashCore {
    public static String getProcessName() {
        return CrashEnvironment.getProcessName();
    }

    public static boolean isRestricted() {
        return false;
    }

    public static boolean isStopped() {
        return false;
    }

    public static void onFirstForeground() {
    }

    public static void onForegroundChanged(boolean foreground) {
    }

    public static void onMainProcessReturn() {
    }
}

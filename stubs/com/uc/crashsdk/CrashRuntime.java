// Stand-in for the crash SDK's runtime info holder (outside code, not in this source).
package com.uc.crashsdk;

public class CrashRuntime {
    public static String solibBuildId;
    public static String nativeStartupInfo;
    public static String versionName = "";
    public static String runMode = "";

    public static void syncDumpFiles() {
    }

    public static void syncCallbacks() {
    }

    public static void syncCachedInfos() {
    }

    public static void syncCustomInfos() {
    }

    public static String getDefaultVersion() {
        return versionName;
    }

    public static boolean getNativeOptionFlag() {
        return false;
    }

    public static void scheduleInfoUpdate(boolean now) {
    }

    public static String getRuntimeInfo() {
        return "";
    }

    public static byte[] getKeyPart() {
        return new byte[4];
    }

    public static void handleTask(int taskCode) {
    }
}

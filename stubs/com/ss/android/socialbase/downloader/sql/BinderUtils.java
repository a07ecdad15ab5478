// Stand-in for the bundled download engine's BinderUtils (outside code, not in this source).
package com.ss.android.socialbase.downloader.sql;


public class BinderUtils {
    public static boolean checkFlag(int p0) {
        return false;
    }
    public static boolean hasBinderFlag(int p0) {
        return false;
    }
    public static boolean hasFlag(int p0) {
        return false;
    }
    public static boolean isApiAtLeast(int p0) {
        return false;
    }
    public static boolean isEnabled(int p0) {
        return false;
    }
    public static boolean isFlagEnabled(int p0) {
        return false;
    }
    public static boolean isWithinBinderLimit(int p0) {
        return false;
    }
}

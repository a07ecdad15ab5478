// Stand-in for the crash SDK's native bridge (the native crash library is outside code, not in this source).
package com.uc.crashsdk;

/** The native library is not available: values are dropped and commands answer 0 / failure. */
public class JNIBridge {
    public static void set(int key, String value) {
    }

    public static void set(int key, boolean value) {
    }

    public static void set(int key, long value) {
    }

    public static long nativeSet(int key, long value, String text, Object extra) {
        return 0L;
    }

    public static long cmd(int command) {
        return 0L;
    }

    public static long nativeCmd(int command, long value, String text, Object extra) {
        return 0L;
    }

    public static void nativeSetForeground(boolean foreground) {
    }

    public static boolean nativeChangeState(String path, String state, boolean fileMissing) {
        return false;
    }

    public static int nativeOpenFile(String path) {
        return -1;
    }

    public static boolean nativeLockFile(int fd, boolean lock) {
        return false;
    }

    public static void nativeCloseFile(int fd) {
    }
}

// Stand-in for the bundled download engine's DownloadLogger (outside code, not in this source).
package com.ss.android.socialbase.downloader.log;

import android.util.Log;

public class DownloadLogger {
    private static volatile int level = Log.INFO;

    private static String tag(String tag) {
        return "Downloader-" + tag;
    }

    public static void d(String p0, String p1) {
        Log.d(tag(p0), String.valueOf(p1));
    }
    public static Object debug(String p0, String p1) {
        Log.d(tag(p0), String.valueOf(p1));
        return null;
    }
    public static void e(String p0, String p1) {
        Log.e(tag(p0), String.valueOf(p1));
    }
    public static Object error(String p0, String p1) {
        Log.e(tag(p0), String.valueOf(p1));
        return null;
    }
    public static Object error(String p0, String p1, Throwable p2) {
        Log.e(tag(p0), String.valueOf(p1), p2);
        return null;
    }
    public static void i(String p0, String p1) {
        Log.i(tag(p0), String.valueOf(p1));
    }
    public static Object info(String p0, String p1) {
        Log.i(tag(p0), String.valueOf(p1));
        return null;
    }
    public static boolean isDebug() {
        return level <= Log.DEBUG;
    }
    public static boolean isEnabled() {
        return level <= Log.INFO;
    }
    public static boolean isLoggable() {
        return level <= Log.DEBUG;
    }
    public static void log(String p0) {
        Log.i("Downloader", String.valueOf(p0));
    }
    public static void log(String p0, String p1) {
        Log.i(tag(p0), String.valueOf(p1));
    }
    public static void log(String p0, String p1, Throwable p2) {
        Log.e(tag(p0), String.valueOf(p1), p2);
    }
    public static void logDebug(String p0, String p1) {
        Log.d(tag(p0), String.valueOf(p1));
    }
    public static void logError(String p0, String p1) {
        Log.e(tag(p0), String.valueOf(p1));
    }
    public static void logInfo(String p0, String p1) {
        Log.i(tag(p0), String.valueOf(p1));
    }
    public static void logMessage(String p0) {
        Log.i("Downloader", String.valueOf(p0));
    }
    public static void setLogLevel(int p0) {
        level = p0;
    }
    public static void v(String p0, String p1) {
        Log.v(tag(p0), String.valueOf(p1));
    }
    public static void w(String p0, String p1) {
        Log.w(tag(p0), String.valueOf(p1));
    }
    public static Object warn(String p0, String p1) {
        Log.w(tag(p0), String.valueOf(p1));
        return null;
    }
}

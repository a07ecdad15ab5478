// Stand-in for the bundled download engine's DownloadLogger (outside code, not in this source).
package com.ss.android.socialbase.downloader.log;


public class DownloadLogger {
    public static void d(String p0, String p1) {
        
    }
    public static Object debug(String p0, String p1) {
        return null;
    }
    public static void e(String p0, String p1) {
        
    }
    public static Object error(String p0, String p1) {
        return null;
    }
    public static Object error(String p0, String p1, Throwable p2) {
        return null;
    }
    public static void i(String p0, String p1) {
        
    }
    public static Object info(String p0, String p1) {
        return null;
    }
    public static boolean isDebug() {
        return false;
    }
    public static boolean isEnabled() {
        return false;
    }
    public static boolean isLoggable() {
        return false;
    }
    public static void log(String p0) {
        
    }
    public static void log(String p0, String p1) {
        
    }
    public static void log(String p0, String p1, Throwable p2) {
        
    }
    public static void logDebug(String p0, String p1) {
        
    }
    public static void logError(String p0, String p1) {
        
    }
    public static void logInfo(String p0, String p1) {
        
    }
    public static void logMessage(String p0) {
        
    }
    public static void setLogLevel(int p0) {
        
    }
    public static void v(String p0, String p1) {
        
    }
    public static void w(String p0, String p1) {
        
    }
    public static Object warn(String p0, String p1) {
        return null;
    }
}

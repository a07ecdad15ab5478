// Stand-in for the ad SDK component library's LogUtils (outside code, not in this source).
package com.bytedance.sdk.component.utils;
import java.io.FileNotFoundException;
import java.io.IOException;

import com.bytedance.sdk.openadsdk.core.config.LogBridge;

public class LogUtils {
    public static void enableDebug() { }
    public static <R> R isDebug() { return null; }
    public static boolean isDebugEnabled() { return false; }
    public static boolean isEnabled() { return false; }
    public static void error(String p0, String p1) { }
    public static void debug(String p0, String p1) { }
    public static void warn(String p0, String p1) { }
    public static void log(String p0, String p1) { }
    public static void e(String p0, String p1, Exception p2) { }
    public static void e(String p0, String p1, Throwable p2) { }
    public static void e(String p0, String p1) { }
    public static void logError(String p0) { }
    public static void logFailure(String p0) { }
    public static void d(String p0, String p1) { }
    public static void error(String p0, Throwable p1) { }
    public static void error(String p0, String p1, Throwable p2) { }
    public static void info(String p0, String p1) { }
    public static void e(String p0) { }
    public static void setLogHandler(LogBridge p0) { }
    public static void debug(String p0, Object[] p1) { }
    public static void error(String p0) { }
    public static void error(String p0, String p1, Exception p2) { }
    public static void i(String p0, String p1) { }
    public static void logException(String p0, String p1, IOException p2) { }
    public static void logException(String p0, String p1, Throwable p2) { }
    public static void logError(String p0, String p1) { }
    public static void logDebug(String p0, String p1) { }
    public static void debug(String p0, boolean p1, Object p2) { }
    public static void debug(String p0, Boolean p1, Object p2) { }
    public static void e(String p0, Throwable p1) { }
    public static void print(String p0) { }
    public static void logMessage(String p0, String p1) { }
    public static void logValues(String p0, Object[] p1) { }
    public static void w(String p0, String p1) { }
    public static void info(String p0) { }
    public static void error(String p0, Exception p1) { }
    public static void error(String p0, IOException p1) { }
    public static void error(String p0, FileNotFoundException p1) { }
    public static void e(String p0, Object[] p1) { }
    public static void log(String p0, String p1, Throwable p2) { }
    public static void p(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { } // +comp
    public static void printWarning(java.lang.String a0, java.lang.String a1) { } // +comp
    public static void q(java.lang.String a0, java.lang.String a1) { } // +comp
    public static void yp(java.lang.String a0, java.lang.Object[] a1) { } // +comp
    public static void yp(java.lang.String a0, java.lang.String a1) { } // +comp
    public static void yp(java.lang.String a0, java.lang.String a1, java.lang.Boolean a2) { } // +comp
}

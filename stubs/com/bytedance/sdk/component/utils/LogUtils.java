// Stand-in for the ad SDK component library's LogUtils (outside code, not in this source).
package com.bytedance.sdk.component.utils;

public class LogUtils {
    public static void d(java.lang.String a0) { }
    public static void d(java.lang.String a0, java.lang.String a1) { }
    public static void d(java.lang.String a0, java.lang.String a1, boolean a2) { }
    public static void debug(java.lang.String a0, java.lang.Object[] a1) { }
    public static void debug(java.lang.String a0, java.lang.String a1) { }
    public static void debug(java.lang.String a0, java.lang.String a1, java.lang.String a2) { }
    public static void e(java.lang.String a0) { }
    public static void e(java.lang.String a0, java.lang.Exception a1) { }
    public static void e(java.lang.String a0, java.lang.Object[] a1) { }
    public static void e(java.lang.String a0, java.lang.String a1) { }
    public static void e(java.lang.String a0, java.lang.String a1, java.lang.Exception a2) { }
    public static void e(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void e(java.lang.String a0, java.lang.Throwable a1) { }
    public static void e(java.lang.String a0, result == [...]esult a1) { }
    public static void enableDebug() { }
    public static void error(java.lang.String a0) { }
    public static void error(java.lang.String a0, java.io.FileNotFoundException a1) { }
    public static void error(java.lang.String a0, java.io.IOException a1) { }
    public static void error(java.lang.String a0, java.lang.Exception a1) { }
    public static void error(java.lang.String a0, java.lang.Object[] a1) { }
    public static void error(java.lang.String a0, java.lang.String a1) { }
    public static void error(java.lang.String a0, java.lang.String a1, java.lang.Exception a2) { }
    public static void error(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void error(java.lang.String a0, java.lang.Throwable a1) { }
    public static void error(java.lang.String a0, org.json.JSONException a1) { }
    public static void i(java.lang.String a0, java.lang.String a1) { }
    public static int info(java.lang.String a0) { return 0; }
    public static void info(java.lang.String a0, java.lang.String a1) { }
    public static void info(java.lang.String a0, java.lang.String a1, java.lang.Exception a2) { }
    public static <R> R isDebug() { return null; }
    public static boolean isDebugEnabled() { return false; }
    public static boolean isEnabled() { return false; }
    public static void log(java.lang.String a0, java.lang.String a1) { }
    public static void log(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void logDebug(java.lang.String a0, java.lang.String a1) { }
    public static void logError(java.lang.String a0) { }
    public static void logError(java.lang.String a0, java.lang.String a1) { }
    public static void logException(java.lang.String a0, java.lang.String a1, java.io.IOException a2) { }
    public static void logException(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void logFailure(java.lang.String a0) { }
    public static void logMessage(java.lang.String a0, java.lang.String a1) { }
    public static void logValues(java.lang.String a0, java.lang.Object[] a1) { }
    public static void logValues(java.lang.String a0, java.lang.String a1, float a2) { }
    public static void logValues(java.lang.String a0, java.lang.String a1, float a2, java.lang.String a3) { }
    public static void logValues(java.lang.String a0, java.lang.String a1, float a2, java.lang.String a3, java.lang.String a4, int a5) { }
    public static void p(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void print(java.lang.String a0) { }
    public static void print(java.lang.String a0, java.lang.String a1) { }
    public static void printWarning(java.lang.String a0, java.lang.String a1) { }
    public static void q(java.lang.String a0, java.lang.String a1) { }
    public static void w(java.lang.String a0) { }
    public static void w(java.lang.String a0, java.lang.Object[] a1) { }
    public static int w(java.lang.String a0, java.lang.String a1) { return 0; }
    public static void warn(java.lang.String a0, java.lang.Exception a1) { }
    public static void warn(java.lang.String a0, java.lang.Object[] a1) { }
    public static void warn(java.lang.String a0, java.lang.String a1) { }
    public static void warn(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void yp(java.lang.String a0, java.lang.Object[] a1) { }
    public static void yp(java.lang.String a0, java.lang.String a1) { }
    public static void yp(java.lang.String a0, java.lang.String a1, java.lang.Boolean a2) { }
    public static void setLogHandler(com.bytedance.sdk.openadsdk.core.config.LogBridge a0) { }
}

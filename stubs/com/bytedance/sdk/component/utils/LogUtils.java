// Stand-in for the ad SDK component library's LogUtils (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.utils;
import android.util.Log;
import java.io.FileNotFoundException;
import java.io.IOException;

import com.bytedance.sdk.openadsdk.core.config.LogBridge;

public class LogUtils {
    private static volatile boolean debug;

    // Writes the first part as the tag and the rest as the message; a Throwable adds its trace.
    private static void out(int level, Object... parts) {
        String tag = parts.length > 0 ? String.valueOf(parts[0]) : "LogUtils";
        StringBuilder msg = new StringBuilder();
        for (int i = 1; i < parts.length; i++) {
            Object o = parts[i];
            if (msg.length() > 0) msg.append(' ');
            if (o instanceof Throwable) msg.append(Log.getStackTraceString((Throwable) o));
            else if (o instanceof Object[]) msg.append(java.util.Arrays.deepToString((Object[]) o));
            else msg.append(o);
        }
        if (level < Log.INFO && !debug) return;
        Log.println(level, tag.length() > 23 ? tag.substring(0, 23) : tag, parts.length > 1 ? msg.toString() : tag);
    }

    public static void enableDebug() { debug = true; }
    public static boolean isDebug() { return debug; }
    public static boolean isDebugEnabled() { return debug; }
    public static boolean isEnabled() { return debug; }
    public static void error(String p0, String p1) { out(Log.ERROR, p0, p1); }
    public static void debug(String p0, String p1) { out(Log.DEBUG, p0, p1); }
    public static void warn(String p0, String p1) { out(Log.WARN, p0, p1); }
    public static void warn(String p0, Object[] p1) { out(Log.WARN, p0, p1); }
    public static void log(String p0, String p1) { out(Log.DEBUG, p0, p1); }
    public static void e(String p0, String p1, Exception p2) { out(Log.ERROR, p0, p1, p2); }
    public static void e(String p0, String p1, Throwable p2) { out(Log.ERROR, p0, p1, p2); }
    public static void e(String p0, String p1) { out(Log.ERROR, p0, p1); }
    public static void logError(String p0) { out(Log.ERROR, p0); }
    public static void logFailure(String p0) { out(Log.ERROR, p0); }
    public static void d(String p0, String p1) { out(Log.DEBUG, p0, p1); }
    public static void error(String p0, Throwable p1) { out(Log.ERROR, p0, p1); }
    public static void error(String p0, Object[] p1) { out(Log.ERROR, p0, p1); }
    public static void error(String p0, String p1, Throwable p2) { out(Log.ERROR, p0, p1, p2); }
    public static void info(String p0, String p1) { out(Log.INFO, p0, p1); }
    public static void e(String p0) { out(Log.ERROR, p0); }
    public static void setLogHandler(LogBridge p0) { }
    public static void debug(String p0, Object[] p1) { out(Log.DEBUG, p0, p1); }
    public static void error(String p0) { out(Log.ERROR, p0); }
    public static void error(String p0, String p1, Exception p2) { out(Log.ERROR, p0, p1, p2); }
    public static void i(String p0, String p1) { out(Log.INFO, p0, p1); }
    public static void i(String p0, Object p1) { out(Log.INFO, p0, p1); }
    public static void logException(String p0, String p1, IOException p2) { out(Log.ERROR, p0, p1, p2); }
    public static void logException(String p0, String p1, Throwable p2) { out(Log.ERROR, p0, p1, p2); }
    public static void logError(String p0, String p1) { out(Log.ERROR, p0, p1); }
    public static void logDebug(String p0, String p1) { out(Log.DEBUG, p0, p1); }
    public static void debug(String p0, boolean p1, Object p2) { out(Log.DEBUG, p0, p1, p2); }
    public static void debug(String p0, Boolean p1, Object p2) { out(Log.DEBUG, p0, p1, p2); }
    public static void debug(String p0, String p1, Object p2) { out(Log.DEBUG, p0, p1, p2); }
    public static void e(String p0, Throwable p1) { out(Log.ERROR, p0, p1); }
    public static void print(String p0) { out(Log.DEBUG, p0); }
    public static void logMessage(String p0, String p1) { out(Log.DEBUG, p0, p1); }
    public static void logValues(String p0, Object... p1) { out(Log.DEBUG, p0, p1); }
    public static void w(String p0, String p1) { out(Log.WARN, p0, p1); }
    public static void w(String p0, Object[] p1) { out(Log.WARN, p0, p1); }
    public static void info(String p0) { out(Log.INFO, p0); }
    public static void error(String p0, Exception p1) { out(Log.ERROR, p0, p1); }
    public static void error(String p0, IOException p1) { out(Log.ERROR, p0, p1); }
    public static void error(String p0, FileNotFoundException p1) { out(Log.ERROR, p0, p1); }
    public static void e(String p0, Object[] p1) { out(Log.ERROR, p0, p1); }
    public static void log(String p0, String p1, Throwable p2) { out(Log.DEBUG, p0, p1, p2); }
    public static void p(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { out(Log.DEBUG, a0, a1, a2); }
    public static void printWarning(java.lang.String a0, java.lang.String a1) { out(Log.WARN, a0, a1); }
    public static void q(java.lang.String a0, java.lang.String a1) { out(Log.DEBUG, a0, a1); }
    public static void yp(java.lang.String a0, java.lang.Object[] a1) { out(Log.DEBUG, a0, a1); }
    public static void yp(java.lang.String a0, java.lang.String a1) { out(Log.DEBUG, a0, a1); }
    public static void yp(java.lang.String a0, java.lang.String a1, java.lang.Boolean a2) { out(Log.DEBUG, a0, a1, a2); }
    public static void d(java.lang.Object p0, java.lang.Object p1, boolean p2) { out(Log.DEBUG, p0, p1); }
    public static void print(java.lang.Object p0, java.lang.Object p1) { out(Log.DEBUG, p0, p1); }
    public static void w(java.lang.Object p0) { out(Log.WARN, p0); }
    public static void warn(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) { out(Log.WARN, p0, p1, p2); }
    public static void info(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) { out(Log.INFO, p0, p1, p2); }
    public static void warn(String p0, Throwable p1) { out(Log.WARN, p0, p1); }
    public static void warn(String p0, String p1, Throwable p2) { out(Log.WARN, p0, p1, p2); }
    public static void d(String p0) { out(Log.DEBUG, "LogUtils", p0); }
}

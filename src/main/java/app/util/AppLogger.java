/*
 * Wraps android.util.Log under one shared tag and can be switched off through the public enabled
 * flag. The level methods all route through log, which formats with Locale.US and picks the
 * matching Log call; the throwable variants call Log directly. Every method returns true when it
 * wrote something and false when logging is off.
 */
package app.util;

import android.util.Log;

import com.common.decrypt_string;

import java.util.Locale;

public final class AppLogger {


    public static String tag = "MiniCore";
    public static boolean enabled = true;

    // 日志级别常量
    private static final int INFO = 0;
    /**
     * These numbers only select which Log method is called; nothing compares them as a threshold.
     */
    private static final int DEBUG = 1;
    private static final int WARN = 2;
    private static final int ERROR = 3;

    // 日志入口
    public static boolean info(String format, Object... args) {
        return log(INFO, format, args);
    }

    public static boolean debug(String format, Object... args) {
        return log(DEBUG, format, args);
    }

    public static boolean warn(String format, Object... args) {
        return log(WARN, format, args);
    }

    public static boolean error(String format, Object... args) {
        return log(ERROR, format, args);
    }

    public static boolean warnThrowable(Throwable throwable) {
        if (!enabled) {
            return false;
        }
        Log.w(tag, throwable);
        return true;
    }

    public static boolean errorWithThrowable(String message, Throwable throwable) {
        if (!enabled) {
            return false;
        }
        Log.e(tag, message, throwable);
        return true;
    }

    private static boolean log(int logLevel, String format, Object... args) {
        if (!enabled) {
            return false;
        }

        // 格式化日志内容
        String message = format;
        if (format == null) {
            message = decrypt_string.decrypt(new int[]{60955, 117, 110, 119, 119});
        } else if (args != null && args.length > 0) {
            message = String.format(Locale.US, format, args);
        }

        // 输出日志
        if (logLevel == INFO) {
            Log.i(tag, message);
        } else if (logLevel == DEBUG) {
            Log.d(tag, message);
        } else if (logLevel == WARN) {
            Log.w(tag, message);
        } else if (logLevel == ERROR) {
            Log.e(tag, message);
        } else {
            return false; // 无效日志级别
        }
        return true;
    }

    // 类专属日志
    public static boolean debugForClass(Class cls, String format, Object... args) {
        // The simple class name and the caller's format are first combined into a new format. The
        // caller's format is inserted as an argument, so its own specifiers survive for log to
        // fill with args.
        return log(DEBUG, String.format(Locale.US, decrypt_string.decrypt(new int[]{8283, 0, 126, 40, 6, 123, 126, 40}), cls.getSimpleName(), format), args);
    }

    public static boolean infoForClass(Class cls, String format, Object... args) {
        return log(INFO, String.format(Locale.US, decrypt_string.decrypt(new int[]{57566, 133, 251, 173, 131, 254, 251, 173}), cls.getSimpleName(), format), args);
    }
}

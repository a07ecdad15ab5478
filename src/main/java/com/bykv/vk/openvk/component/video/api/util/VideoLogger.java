/*
 * Gates Android logging behind a static on/off switch and a minimum level, both held in class
 * fields that every caller shares. Each method returns early while logging is disabled and drops
 * calls that have nothing to log. It then compares the stored level with the Android Log priority
 * of the call before writing. Logging starts disabled; enable() turns it on and lowers the level
 * to DEBUG, and setLevel can change the level afterwards. The one-argument overloads supply a
 * fixed decrypted tag, and every tag passes through tagOf before it reaches Log.
 */
package com.bykv.vk.openvk.component.video.api.util;

import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;

public class VideoLogger {

    /**
     * Disabled by default, so nothing is written until enable() runs.
     */
    private static boolean enabled = false;
    /**
     * The minimum priority, in Android Log constants. With INFO (4), a debug call (3) is skipped
     * because 4 <= 3 is false.
     */
    private static int level = Log.INFO;
    private static String tagPrefix = "";

    public static void info(String msg) {
        if (!enabled) {
            return;
        }
        info(decrypt_string.decrypt(new int[]{}), msg);
    }

    public static void debug(String msg) {
        if (!enabled) {
            return;
        }
        debug(decrypt_string.decrypt(new int[]{}), msg);
    }

    public static void warn(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= Log.WARN) {
            Log.w(tagOf(tag), msg);
        }
    }

    public static void error(String msg) {
        if (!enabled) {
            return;
        }
        error(decrypt_string.decrypt(new int[]{}), msg);
    }

    public static void error(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= Log.ERROR) {
            Log.e(tagOf(tag), msg);
        }
    }

    public static void info(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= Log.INFO) {
            Log.i(tagOf(tag), msg);
        }
    }

    public static void setLevel(int level) {
        VideoLogger.level = level;
    }

    public static void debug(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= Log.DEBUG) {
            Log.d(tagOf(tag), msg);
        }
    }

    public static boolean isEnabled() {
        return VideoLogger.enabled;
    }

    public static void enable() {
        enabled = true;
        setLevel(Log.DEBUG);
    }

    public static void error(String tag, String msg, Throwable thr) {
        if (!enabled) {
            return;
        }
        // In the Throwable overloads, the call is kept when either the message or the throwable is
        // present.
        if (msg == null && thr == null) {
            return;
        }
        if (level <= Log.ERROR) {
            Log.e(tagOf(tag), msg, thr);
        }
    }

    public static void info(String tag, String msg, Throwable thr) {
        if (!enabled) {
            return;
        }
        if (msg == null && thr == null) {
            return;
        }
        if (level <= Log.INFO) {
            Log.i(tagOf(tag), msg, thr);
        }
    }

    public static void debug(String tag, String msg, Throwable thr) {
        if (!enabled) {
            return;
        }
        if (msg == null && thr == null) {
            return;
        }
        if (level <= Log.DEBUG) {
            Log.d(tagOf(tag), msg, thr);
        }
    }

    public static void verbose(String tag, Object... msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        // Written at verbose priority but gated by the INFO threshold, so it appears whenever info
        // output would.
        if (level <= Log.INFO) {
            Log.v(tagOf(tag), joinArgs(msg));
        }
    }

    public static void debugVerbose(String tag, Object... msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= Log.DEBUG) {
            Log.v(tagOf(tag), joinArgs(msg));
        }
    }

    /**
     * Appends the text of every argument, or a fixed placeholder for null, and follows each with
     * the same separator, including the last one. An empty or null array yields a fixed string.
     */
    private static String joinArgs(Object... objects) {
        if (objects == null || objects.length == 0) {
            return decrypt_string.decrypt(new int[]{});
        }
        StringBuilder builder = new StringBuilder();
        for (Object value : objects) {
            if (value != null) {
                builder.append(value.toString());
            } else {
                builder.append(decrypt_string.decrypt(new int[]{}));
            }
            builder.append(decrypt_string.decrypt(new int[]{}));
        }
        return builder.toString();
    }

    private static String tagOf(String tag) {
        // With an empty prefix, which is the initial value, the caller's tag is passed to Log
        // unchanged.
        if (TextUtils.isEmpty(tagPrefix)) {
            return tag;
        }
        return joinArgs(new Object[]{});
    }

}

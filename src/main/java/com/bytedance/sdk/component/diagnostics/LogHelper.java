/*
 * Gates Android logging behind a static enabled flag and a numeric level threshold; with enabled
 * false, both logInfo and logVerboseTagged return before logging, and null messages are dropped.
 */
package com.bytedance.sdk.component.diagnostics;

import android.util.Log;

import com.bytedance.sdk.component.utils.LogTagUtils;
import com.common.decrypt_string;

public class LogHelper {
    private static boolean enabled = false;
    /**
     * A lower level lets more through: info logs when level is at most 4, verbose when at most 2,
     * so the default 4 passes info but not verbose.
     */
    private static int level = 4;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void logInfo(String str, String str2) {
        if (!enabled) {
            return;
        }
        if (str2 == null) {
            return;
        }
        int i = level;
        if (i <= 4) {
            Log.i(LogTagUtils.format(str), str2);
        }
    }

    public static void logVerbose(String str) {
        // Delegates with a fixed tag, so the same flag, null and level checks apply.
        logVerboseTagged(decrypt_string.decrypt(new int[]{21671, 233, 194, 211, 235, 200, 192}), str);
    }

    public static void logVerboseTagged(String str, String str2) {
        if (!enabled) {
            return;
        }
        if (str2 == null) {
            return;
        }
        int i = level;
        if (i <= 2) {
            Log.v(LogTagUtils.format(str), str2);
        }
    }
}

/*
 * Static logging gate. Every method does nothing until setEnabled(true) is called, and then writes
 * to Android's Log under a fixed tag.
 */
package com.bytedance.sdk.component.bridge;

import android.util.Log;

import com.common.decrypt_string;

public class BridgeLog {
    /**
     * Static, so one switch covers the whole process; it starts false.
     */
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        BridgeLog.enabled = enabled;
    }

    public static void warn(String msg) {
        if (enabled) {
            Log.w(decrypt_string.decrypt(new int[]{42781, 87, 110, 95, 111, 116, 121, 122, 120, 47}), msg);
        }
    }

    public static void info(String msg) {
        if (enabled) {
            Log.i(decrypt_string.decrypt(new int[]{23360, 10, 51, 2, 50, 41, 36, 39, 37, 114}), msg);
        }
    }

    public static void error(String type, Throwable error) {
        if (enabled) {
            String decrypt = decrypt_string.decrypt(new int[]{33154, 200, 241, 192, 240, 235, 230, 229, 231, 176});
            Log.e(decrypt, type, error);
            // Logs the message with the throwable, then a second line with the full stack trace
            // string.
            Log.e(decrypt, decrypt_string.decrypt(new int[]{37395, 64, 103, 114, 112, 120, 103, 97, 114, 112, 118, 41, 51}) + Log.getStackTraceString(error));
        }
    }

    public static void warnWithCause(String url, Throwable cause) {
        if (enabled) {
            String decrypt = decrypt_string.decrypt(new int[]{40726, 92, 101, 84, 100, 127, 114, 113, 115, 36});
            Log.w(decrypt, url, cause);
            Log.w(decrypt, decrypt_string.decrypt(new int[]{26044, 239, 200, 221, 223, 215, 200, 206, 221, 223, 217, 134, 156}) + Log.getStackTraceString(cause));
        }
    }

    /**
     * Lets format checks fail loudly only when logging is on; otherwise the caller carries on.
     */
    public static void rethrowIfEnabled(RuntimeException e) {
        if (enabled) {
            throw e;
        }
    }
}

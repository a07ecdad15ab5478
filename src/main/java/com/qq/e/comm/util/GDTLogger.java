/*
 * Thin wrappers over android.util.Log that write warnings and errors under fixed tags, passing the
 * throwable along when one is given, while the info and debug methods drop their messages.
 */
package com.qq.e.comm.util;

import android.util.Log;

import com.common.decrypt_string;

public class GDTLogger {
    public final static boolean DEBUG_ENABLE = false;

    public static void w(String s, Throwable e) {
        if (e == null) {
            Log.w(decrypt_string.decrypt(new int[]{45271, 176, 179, 163, 136, 182, 179, 136, 186, 184, 181}), s);
        } else {
            Log.w(decrypt_string.decrypt(new int[]{45271, 176, 179, 163, 136, 182, 179, 136, 186, 184, 181}), s, e);
        }
    }

    /**
     * Unlike the two-argument w, this one logs through Log.e, so the message appears at error
     * level.
     */
    public static void w(String s) {
        Log.e(decrypt_string.decrypt(new int[]{42878, 25, 26, 10, 33, 31, 26, 33, 19, 17, 28}), s);
    }

    public static void e(String s) {
        Log.e(decrypt_string.decrypt(new int[]{16523, 236, 239, 255, 212, 234, 239, 212, 230, 228, 233}), s);
    }

    public static void e(String s, Throwable e) {
        if (e == null) {
            Log.e(decrypt_string.decrypt(new int[]{20752, 119, 116, 100, 79, 113, 116, 79, 125, 127, 114}), s);
        } else {
            Log.e(decrypt_string.decrypt(new int[]{20752, 119, 116, 100, 79, 113, 116, 79, 125, 127, 114}), s, e);
        }
    }

    /**
     * Empty body: info messages are dropped, as are debug messages, including the close failures
     * that PluginStorage passes to d.
     */
    public static void i(String s) {
    }

    public static void d(String s) {
    }

}

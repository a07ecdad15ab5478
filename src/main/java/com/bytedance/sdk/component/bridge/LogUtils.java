/*
 * Builds log strings. formatLog puts a fixed label before its input and appends a middle part
 * framed by fixed delimiters. When the static debug flag is on, that middle part is the input with
 * its first and last characters removed; otherwise it is a fixed string. describe renders a
 * BridgeError's code, or 0 for any other throwable.
 */
package com.bytedance.sdk.component.bridge;

import android.text.TextUtils;

import com.common.decrypt_string;

public class LogUtils {

    private static boolean debugEnabled;

    public static String tag() {
        return decrypt_string.decrypt(new int[]{29626});
    }

    public static String formatLog(String s) {
        if (TextUtils.isEmpty(s)) {
            return decrypt_string.decrypt(new int[]{63735, 140, 213, 148, 152, 147, 146, 213, 205, 198, 138});
        }

        String target;
        if (debugEnabled) {
            // Input must have at least two characters here: empty input has already returned, and
            // one character would make substring(1, 0) throw.
            target = s.substring(1, s.length() - 1);
        } else {
            target = decrypt_string.decrypt(new int[]{57385});
        }

        s = decrypt_string.decrypt(new int[]{39807, 4, 93, 28, 16, 27, 26, 93, 69, 78, 83, 93, 32, 32, 27, 30, 11, 30, 93, 69}) + s;
        // With debug on and a two-character input, target is empty, so only the closing delimiter
        // is appended.
        if (!target.isEmpty()) {
            s = s + decrypt_string.decrypt(new int[]{65394, 94}) + target + decrypt_string.decrypt(new int[]{41866, 247});
        } else {
            s += decrypt_string.decrypt(new int[]{41866, 247});
        }

        return s;
    }

    public static void setDebugEnabled(boolean async) {
        LogUtils.debugEnabled = async;
    }

    public static String describe(Throwable e) {
        return decrypt_string.decrypt(new int[]{6545, 234, 179, 242, 254, 245, 244, 179, 171}) + ((e instanceof BridgeError) ? ((BridgeError) e).code : 0) + decrypt_string.decrypt(new int[]{44293, 120});
    }
}

// Stand-in for the analytics SDK's string helper (outside code, not in this source).
package com.xiaomi.onetrack.util;

public final class StringUtil {
    private StringUtil() {}

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}

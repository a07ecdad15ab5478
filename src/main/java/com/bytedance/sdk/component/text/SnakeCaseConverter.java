/*
 * Converts camel-case text to snake case by lowercasing ASCII capitals and putting an underscore
 * before each one not at the start.
 */
package com.bytedance.sdk.component.text;

import android.text.TextUtils;

import com.common.decrypt_string;

public class SnakeCaseConverter {

    public static String toSnakeCase(String str) {
        if (TextUtils.isEmpty(str)) return decrypt_string.decrypt(new int[]{48153});
        try {
            StringBuilder sb = new StringBuilder();
            int len = str.length();
            // "userId" becomes "user_id", "URL" becomes "u_r_l", and "Name" becomes "name" since
            // the builder is still empty; c + 32 maps 'A' to 'a'. Other characters pass through
            // unchanged.
            for (int i = 0; i < len; i++) {
                char c = str.charAt(i);
                if (c >= 'A' && c <= 'Z') {
                    if (sb.length() > 0) sb.append('_');
                    sb.append((char) (c + 32));
                } else sb.append(c);
            }
            return sb.toString();
        } catch (Throwable ignore) {
            return decrypt_string.decrypt(new int[]{48153});
        }
    }

    public static String toSnakeCaseSkipping(String str, boolean skipFirst) {
        if (TextUtils.isEmpty(str)) return decrypt_string.decrypt(new int[]{62139});
        // Drops the first character, so "mCount" becomes "Count" and then "count"; a one-character
        // input leaves an empty string, which gets the fixed empty-input result.
        if (skipFirst) str = str.substring(1);
        return toSnakeCase(str);
    }
}

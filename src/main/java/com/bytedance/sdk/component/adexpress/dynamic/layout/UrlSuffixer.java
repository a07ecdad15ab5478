/*
 * Turns a name into a full URL by prefixing a fixed base, and adds a fixed ending unless the name
 * already contains a marker string.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import com.common.decrypt_string;

public class UrlSuffixer {

    public static String appendSuffix(String url) {
        // Null or empty input is returned unchanged rather than producing a bare base.
        if (TextUtils.isEmpty(url)) return url;
        StringBuilder sb = new StringBuilder(decrypt_string.decrypt(new int[] {33131, 3, 31, 31, 27, 24, 81, 68, 68, 24, 13, 88, 70, 13, 14, 70, 31, 4, 24, 69, 27, 12, 7, 24, 31, 10, 31, 27, 70, 31, 4, 30, 31, 2, 10, 4, 69, 8, 4, 6, 68, 4, 9, 1, 68, 10, 15, 70, 27, 10, 31, 31, 14, 25, 5, 68, 24, 31, 10, 31, 2, 8, 68, 2, 6, 10, 12, 14, 24, 68}));
        // The marker must appear past index 0, so a name that starts with the marker is treated as
        // lacking it and still gets the ending.
        if (url.indexOf(decrypt_string.decrypt(new int[] {12928, 174})) > 0) {
            sb.append(url);
        } else {
            sb.append(url).append(decrypt_string.decrypt(new int[] {37792, 142, 208, 206, 199}));
        }
        return sb.toString();
    }
}

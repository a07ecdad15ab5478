/*
 * Reports whether a header map carries a fixed marker: it reads one header name, falls back to a
 * second name when the first has no value, and returns true only when the chosen value contains a
 * fixed substring.
 */
package com.bytedance.sdk.component.diagnostics;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.Map;

public class HeaderChecker {
    public static boolean containsMarker(Map<String, String> map) {
        String str;
        if (map == null) {
            return false;
        }
        String decrypt = decrypt_string.decrypt(new int[]{10960, 179, 191, 190, 164, 181, 190, 164, 253, 164, 169, 160, 181});
        // TextUtils.isEmpty treats an absent key (null) and "" alike, so the second header is
        // tried in both cases.
        if (TextUtils.isEmpty(map.get(decrypt))) {
            decrypt = decrypt_string.decrypt(new int[]{11980, 143, 163, 162, 184, 169, 162, 184, 225, 152, 181, 188, 169});
            if (TextUtils.isEmpty(map.get(decrypt))) {
                // With neither header set, a fixed default string is tested instead, so str is
                // never null at the contains call.
                str = decrypt_string.decrypt(new int[]{37395});
            } else {
                str = map.get(decrypt);
            }
        } else {
            str = map.get(decrypt);
        }
        if (str.contains(decrypt_string.decrypt(new int[]{51332, 229, 244, 244, 232, 237, 231, 229, 240, 237, 235, 234, 171, 235, 231, 240, 225, 240, 169, 247, 240, 246, 225, 229, 233}))) {
            return true;
        }
        return false;
    }
}

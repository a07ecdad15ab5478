/*
 * Picks a value from a string map: the value under a fixed key when that value is non-empty,
 * otherwise the value under a second fixed key, which may itself be null. A null or empty map
 * returns null.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.Map;

public class ValueFinder {
    public static String findValue(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        String defaultKey = decrypt_string.decrypt(new int[]{38060, 207, 195, 194, 216, 201, 194, 216, 129, 216, 213, 220, 201});
        String selectedKey = !TextUtils.isEmpty(map.get(defaultKey))
                ? defaultKey
                : decrypt_string.decrypt(new int[]{20441, 154, 182, 183, 173, 188, 183, 173, 244, 141, 160, 169, 188});
        return map.get(selectedKey);
    }
}

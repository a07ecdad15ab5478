/*
 * Reads a numeric setting from a map and decides from a JSON config string whether a feature is
 * eligible. isEligible is true only when a specific top-level object exists and hasValidEntry
 * finds no item in it that meets three numeric conditions while the status is enabled. A parse
 * failure makes either method return false.
 */
package com.bytedance.sdk.openadsdk.core.live.check;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveCheckUtils {
    public static int getIntFromMap(Map<String, Object> map) {
        try {
            // The value must be an Integer; a null map, a missing key (null unboxing) or another
            // type such as Long throws and gives 0.
            return (int) map.get(decrypt_string.decrypt(new int[]{11374, 2, 7, 24, 11, 49, 29, 15, 15, 29, 49, 30, 15, 28, 15, 3, 49, 7, 0, 26, 11, 28, 15, 13, 26, 7, 1, 0, 49, 26, 23, 30, 11}));
        } catch (Exception e) {
            return 0;
        }
    }

    private static boolean hasValidEntry(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            JSONObject config = new JSONObject(str).optJSONObject(decrypt_string.decrypt(new int[]{60930, 103, 108, 118, 103, 112, 93, 112, 103, 115, 119, 103, 113, 118}));
            if (config == null) {
                return false;
            }
            int status = config.optInt(decrypt_string.decrypt(new int[]{43142, 231, 229, 242, 239, 240, 239, 242, 255, 217, 242, 255, 246, 227}));
            JSONArray items = config.optJSONArray(decrypt_string.decrypt(new int[]{11753, 128, 135, 138, 155, 182, 138, 134, 156, 153, 134, 135}));
            // The status must be exactly 1 and the array present, otherwise no item is checked.
            if (status == 1 && items != null) {
                for (int i = 0; i < items.length(); i++) {
                    // A non-object element makes optJSONObject return null; the next call then
                    // throws, and the catch ends the scan with false.
                    JSONObject item = items.optJSONObject(i);
                    // All three must hold: flag equal to 1, a positive int and a positive long;
                    // for example 1, 3 and 1000 qualify, but 1, 0 and 1000 do not.
                    if (item.optInt(decrypt_string.decrypt(new int[]{28212, 93, 90, 64, 81, 70, 85, 87, 64, 93, 91, 90, 107, 64, 77, 68, 81})) == 1 && item.optInt(decrypt_string.decrypt(new int[]{39245, 57, 44, 62, 38, 18, 57, 36, 32, 40})) > 0 && item.optLong(decrypt_string.decrypt(new int[]{36140, 90, 77, 64, 89, 73})) > 0) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isEligible(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            // The object present with status 0 gives true; the object present with a qualifying
            // item gives false; no object gives false.
            return new JSONObject(str).optJSONObject(decrypt_string.decrypt(new int[]{3171, 6, 13, 23, 6, 17, 60, 17, 6, 18, 22, 6, 16, 23})) != null && !hasValidEntry(str);
        } catch (Exception e) {
            return false;
        }
    }
}

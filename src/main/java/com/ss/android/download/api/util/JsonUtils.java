/*
 * Static helpers that read and combine org.json objects and pick the first non-empty string. merge
 * copies every key of one object into another, and copy and mergeAll call it with a fresh target,
 * so a later source overwrites an earlier key of the same name. getLong and firstNotEmpty return a
 * fallback rather than throw.
 */
package com.ss.android.download.api.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Reads the value as text and parses it: {"n":42} and {"n":"42"} both give 42, while a missing
     * key, "12.5" or "abc" throws NumberFormatException inside and gives 0.
     */
    public static long getLong(JSONObject obj, String key) {
        if (obj == null) {
            return 0;
        }
        String value = obj.optString(key);
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns false when settings are null or the setting is not 1; the setting defaults to 1 when
     * absent, so only then is value compared with the fixed string.
     */
    public static boolean isMatchingValue(DownloadSettings downloadSettings, String value) {
        boolean result = false;
        if (downloadSettings != null
                && downloadSettings.getInt(decrypt_string.decrypt(new int[]{
                        10438,167,182,173,153,179,182,162,167,178,163,153,174,167,168,162,170,163,180,153,163,168,167,164,170,163
                }), 1) == 1) {
            result = decrypt_string.decrypt(new int[]{
                    20418,163,178,178,174,171,161,163,182,171,173,172,237,182,182,178,163,182,161,170
            }).equals(value);
        }
        return result;
    }

    /**
     * Changes dst in place and returns it. If either argument is null, dst comes back unchanged,
     * and a JSONException stops the loop with only some keys copied.
     */
    public static JSONObject merge(JSONObject src, JSONObject dst) {
        if (src != null && dst != null) {
            try {
                Iterator<String> iterator = src.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    dst.put(key, src.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return dst;
    }

    @NonNull
    public static JSONObject copy(JSONObject src) {
        return merge(src, new JSONObject());
    }

    /**
     * Example: mergeAll({"a":1}, null, {"a":2,"b":3}) skips the null and gives {"a":2,"b":3}; the
     * arguments are never changed.
     */
    @NonNull
    public static JSONObject mergeAll(JSONObject ...makeups) {
        JSONObject target = new JSONObject();
        if (makeups == null || makeups.length == 0) {
            return target;
        }

        for (JSONObject jsonObject: makeups) {
            if (jsonObject != null) {
                merge(jsonObject, target);
            }
        }

        return target;
    }

    /**
     * TextUtils.isEmpty treats null and "" as empty, so the first non-null, non-empty argument
     * wins; otherwise a fixed fallback is returned. A null array throws NullPointerException.
     */
    public static String firstNotEmpty(String ... args) {
        for (String v : args) {
            if (!TextUtils.isEmpty(v)) {
                return v;
            }
        }
        return decrypt_string.decrypt(new int[]{
                57129
        });
    }
}

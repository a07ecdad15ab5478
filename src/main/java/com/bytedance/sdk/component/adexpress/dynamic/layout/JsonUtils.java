/*
 * Reads template JSON from TemplateCache by key and combines it with objects supplied by the
 * caller. One path fills missing keys into a target object. Another layers the cached config
 * between two objects. Two getters pull strings from a nested group. Merging is shallow and goes
 * key by key, and in mergeAll later objects win. resolveUrl returns a local path under a template
 * directory or a remote URL built by UrlSuffixer, depending on AdContextProvider.isLocalMode().
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.TemplateCache;
import com.common.decrypt_string;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Fills targetConfig with each key of the cached entry's nested object that it lacks and
     * leaves its existing keys untouched; it returns without change when nothing is cached for key
     * or the nested object is absent.
     */
    public static void mergeIntoConfig(String key, JSONObject targetConfig) {
        JSONObject cached = TemplateCache.get(key);
        if (cached == null) return;
        JSONObject source = targetConfig != null ? targetConfig : new JSONObject();
        JSONObject data = cached.optJSONObject(decrypt_string.decrypt(new int[] {17653, 131, 148, 153, 128, 144, 134}));
        if (data == null) return;
        copyMissingKeys(data, source);
    }

    /**
     * Returns a path under {@code templateUrl} in local mode, otherwise a remote URL for {@code key}.
     */
    public static String resolveUrl(String key, String templateUrl) {
        if (AdContextProvider.isLocalMode()) {
            String url;
            // A key with no '.' gets a fixed suffix appended, while a key such as "a.b" is used as
            // given.
            if (key.indexOf('.') < 0) {
                url = key + decrypt_string.decrypt(new int[] {30930, 252, 162, 188, 181});
            } else {
                url = key;
            }
            String separator = decrypt_string.decrypt(new int[] {23457, 210, 213, 192, 213, 200, 194, 142, 200, 204, 192, 198, 196, 210, 142});
            return templateUrl + separator + url;
        }
        // Outside local mode the key itself goes to UrlSuffixer, which returns a null or empty key
        // unchanged.
        String urlPart = key;
        return UrlSuffixer.appendSuffix(urlPart);
    }

    /**
     * Returns null when nothing is cached for key; otherwise returns a new object in which
     * loadedData's keys override the cached nested config, which in turn overrides data's keys.
     */
    public static JSONObject mergeLoaded(String key, JSONObject loadedData, JSONObject data) {
        JSONObject cached = TemplateCache.get(key);
        if (cached == null) return null;
        JSONObject source = loadedData == null ? new JSONObject() : loadedData;
        JSONObject config = cached.optJSONObject(decrypt_string.decrypt(new int[] {1262, 154, 134, 139, 131, 139, 184, 143, 130, 155, 139, 157}));
        return mergeAll(data, config, source);
    }

    /**
     * Copies only keys absent from data, so an existing value in data wins over config; a failing
     * put is logged and the loop moves on to the next key.
     */
    private static void copyMissingKeys(JSONObject config, JSONObject data) {
        if (data == null) data = new JSONObject();
        if (config == null) return;
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!data.has(key)) {
                try {
                    data.put(key, config.opt(key));
                } catch (JSONException e) { e.printStackTrace(); }
            }
        }
    }

    /**
     * Builds a new object by copying the keys of each argument in order, so later objects
     * overwrite earlier ones: {a:1} then {a:2,b:3} gives {a:2,b:3}. Null arguments are skipped,
     * and passing no arguments gives an empty object.
     */
    public static JSONObject mergeAll(JSONObject... objects) {
        JSONObject merged = new JSONObject();
        for (JSONObject obj : objects) {
            if (obj == null) continue;
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try { merged.put(key, obj.opt(key)); } catch (JSONException e) { e.printStackTrace(); }
            }
        }
        return merged;
    }

    /**
     * Returns null only when the cache entry or its nested group is missing; a missing value field
     * yields an empty string, which is what optString returns.
     */
    public static String getValueString(String key) {
        JSONObject cached = TemplateCache.get(key);
        if (cached == null) return null;
        JSONObject templateData = cached.optJSONObject(decrypt_string.decrypt(new int[] {55361, 55, 32, 45, 52, 36, 50}));
        if (templateData == null) return null;
        String value = templateData.optString(decrypt_string.decrypt(new int[] {43647, 27, 30, 11, 30}));
        return value;
    }

    /**
     * Follows the same lookup as getValueString but reads fieldName from a different nested group;
     * a missing field gives an empty string.
     */
    public static String getStringField(String key, String fieldName) {
        JSONObject cached = TemplateCache.get(key);
        if (cached == null) return null;
        JSONObject fieldGroup = cached.optJSONObject(decrypt_string.decrypt(new int[] {4315, 173, 186, 183, 174, 190, 168}));
        if (fieldGroup == null) return null;
        return fieldGroup.optString(fieldName);
    }

    /**
     * Looks only at element 0: a null or empty array, or a first element that is not an object,
     * gives null, and otherwise the result is that element's nested object under a fixed key, or
     * null if it has none.
     */
    public static JSONObject getFirstObject(JSONArray key) {
        if (key == null || key.length() <= 0) return null;
        JSONObject firstObj = key.optJSONObject(0);
        if (firstObj == null) return null;
        return firstObj.optJSONObject(decrypt_string.decrypt(new int[] {52265, 95, 72, 69, 92, 76, 90}));
    }
}

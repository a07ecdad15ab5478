/*
 * Wraps a JSONObject and reads one nested string from it by fixed keys. fromString returns null
 * for empty or malformed text, while fromJson wraps any object, even null, which getName and
 * toString answer with fixed fallback strings.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHolder {
    public JSONObject json;

    public String getName() {
        JSONObject loadUrl = json == null ? null : json.optJSONObject(decrypt_string.decrypt(new int[]{1135, 31, 10, 29, 9, 0, 29, 2, 14, 1, 12, 10, 48, 5, 28}));
        // Falls back to a fixed string when the JSON or the nested object is absent; a missing
        // inner key gives an empty string from optString.
        return loadUrl != null ? loadUrl.optString(decrypt_string.decrypt(new int[]{45622, 67, 68, 90})) : decrypt_string.decrypt(new int[]{32563});
    }

    @Override
    public String toString()
    {
        return json == null ? decrypt_string.decrypt(new int[]{19890}) : json.toString();
    }

    public static JsonHolder fromString(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return fromJson(jsonObject);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JsonHolder fromJson(JSONObject jsonObject) {
        JsonHolder result = new JsonHolder();
        // Stores the given reference, so later changes to that object show through this holder.
        result.json = jsonObject;
        return result;
    }
}

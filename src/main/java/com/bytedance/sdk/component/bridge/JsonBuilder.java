/*
 * Collects key/value pairs through chained put calls and turns them into one JSON object string
 * with toJson.
 */
package com.bytedance.sdk.component.bridge;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBuilder {
    /**
     * A concurrent map, so the key order in the output is not fixed, and a repeated key keeps only
     * its last value.
     */
    private final Map<String, Object> params = new ConcurrentHashMap<>();

    private JsonBuilder() {

    }

    public static JsonBuilder create() {
        return new JsonBuilder();
    }


    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                object.put(entry.getKey(), entry.getValue());
            }
            return object.toString();
        } catch (JSONException e) {
            // If any put into the JSONObject fails, the partly built object is dropped and a fixed
            // decoded string is returned instead.
            return decrypt_string.decrypt(new int[]{5347});
        }
    }

    public JsonBuilder put(String key, Object value) {
        boolean empty;
        // Pairs with a null or empty key or a null value are skipped. For example, put("a", null)
        // leaves the map unchanged but still returns this, so chaining goes on.
        if (!TextUtils.isEmpty(key) && value != null) {
            empty = false;
        } else {
            empty = true;
        }

        if (!empty) {
            params.put(key, value);
        }

        return this;
    }
}

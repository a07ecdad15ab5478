/*
 * Converts between JSON text and objects. Targets that are JSONObject, and values that are
 * JSONObject or JSONArray, are handled directly, and every other type goes to the wrapped Codec.
 * Parsed input and serialized output both pass through validateJson, which checks the first and
 * last characters against fixed markers.
 */
package com.bytedance.sdk.component.bridge;

import com.common.decrypt_string;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter {
    private Codec converter;

    private JsonConverter(Codec imp) {
        this.converter = imp;
    }

    public static JsonConverter of(Codec codec) {
        return new JsonConverter(codec);
    }

    public <T> T fromJson(String json, Type typeToken) throws JSONException {
        validateJson(json);

        // Any Class target that is JSONObject or a subclass of it is built with new JSONObject, so
        // the Codec is not consulted for it.
        if (typeToken.equals(JSONObject.class)
                || typeToken instanceof Class && JSONObject.class.isAssignableFrom((Class<?>) typeToken)) {
            return (T) new JSONObject(json);
        } else {
            return converter.deserialize(json, typeToken);
        }
    }

    public <T> String toJson(T object) {
        String result;

        // A null object yields a fixed string and skips validation.
        if (object == null) {
            result = decrypt_string.decrypt(new int[]{23014, 157, 155});
        } else {
            if (object instanceof JSONObject || object instanceof JSONArray) {
                result = object.toString();
            } else {
                result = converter.serialize(object);
            }

            validateJson(result);
        }

        return result;
    }

    /**
     * A mismatch is handed to BridgeLog.rethrowIfEnabled, so whether the caller sees an
     * IllegalArgumentException depends on that switch; if it does not throw, conversion continues
     * with the unchecked text.
     */
    private static void validateJson(String s) {
        if (!s.startsWith(decrypt_string.decrypt(new int[]{34205, 230})) || !s.endsWith(decrypt_string.decrypt(new int[]{9209, 132}))) {
            BridgeLog.rethrowIfEnabled(new IllegalArgumentException(decrypt_string.decrypt(new int[]{9055, 15, 62, 45, 62, 50, 127, 54, 44, 127, 49, 48, 43, 127, 62, 51, 51, 48, 40, 58, 59, 127, 43, 48, 127, 61, 58, 127, 19, 54, 44, 43, 127, 48, 45, 127, 21, 12, 16, 17, 30, 45, 45, 62, 38, 115, 127, 45, 62, 40, 12, 43, 45, 54, 49, 56, 101, 85, 127}) + s));
        }
    }
}

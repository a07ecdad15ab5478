// Stand-in for the ad SDK component library's StringEncoder (outside code, not in this source).
// Encodes stored and sent text as Base64 of its UTF-8 bytes and decodes it back.
package com.bytedance.sdk.component.utils;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class StringEncoder {
    public static String encode(String text) {
        if (text == null) return null;
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encode(JSONObject json) {
        return json == null ? null : encode(json.toString());
    }

    public static String decode(String encoded) {
        if (encoded == null) return null;
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // The encoded text wrapped as a request body.
    public static JSONObject encodeToJson(String text) {
        JSONObject body = new JSONObject();
        try {
            body.put("message", encode(text));
        } catch (JSONException ignored) {
        }
        return body;
    }
}

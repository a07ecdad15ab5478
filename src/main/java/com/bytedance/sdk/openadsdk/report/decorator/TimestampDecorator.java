/*
 * Decorator that first lets the next decorator in the chain fill the JSON, then writes the current
 * wall-clock time in milliseconds under a decrypted key.
 */
package com.bytedance.sdk.openadsdk.report.decorator;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class TimestampDecorator implements JsonDecorator {
    public JsonDecorator next;

    @Override
    public void decorate(JSONObject json) throws JSONException {
        // The next decorator runs first, so if it wrote the same key, this timestamp overwrites
        // its value; a null next ends the chain here.
        if (next != null) {
            next.decorate(json);
        }

        long time = System.currentTimeMillis();

        json.put(decrypt_string.decrypt(new int[]{6357, 176, 163, 176, 187, 161, 138, 161, 166}), time);
    }
}

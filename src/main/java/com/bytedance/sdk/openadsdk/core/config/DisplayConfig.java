/*
 * Carries a display type, width, height and enabled flag that are parsed from JSON text or a JSON
 * object and written back to JSON text by toString. parse handles the string form and delegates to
 * fromJson. Both return null instead of throwing when the input is absent or malformed, so callers
 * must null-check the result.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.nb;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class DisplayConfig {

    private boolean enabled;
    private int height;
    private int width;
    private int type;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getType() {
        return type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            object.put(decrypt_string.decrypt(new int[]{63216,149,136,128,153,130,149,175,148,145,137,131}), getType());
            object.put(decrypt_string.decrypt(new int[]{64767,147,144,152,160,147,154,137,154,147}), getHeight());
            object.put(decrypt_string.decrypt(new int[]{15451,54,58,35,4,40,50,33,62}), getWidth());
            object.put(decrypt_string.decrypt(new int[]{28220,85,79,99,83,76,89,82}), isEnabled());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public static DisplayConfig parse(String displayConfig) {
        // Null or empty text returns null without attempting to parse.
        if (TextUtils.isEmpty(displayConfig)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(displayConfig);
            return DisplayConfig.fromJson(jsonObject);
        } catch (JSONException e) {
            String errorMsg = decrypt_string.decrypt(new int[]{61003,59,42,57,56,46,107,45,42,34,39,46,47,113}) + e;
            nb.ut(decrypt_string.decrypt(new int[]{61686,181,186,153,145,181,153,152,144,159,145}), errorMsg);
        }
        return null;

    }

    public static DisplayConfig fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        DisplayConfig displayConfig = new DisplayConfig();
        // optInt returns 0 for a missing or non-numeric key, so absent type and dimensions come
        // out as 0 and enabled as false rather than failing.
        displayConfig.setType(jsonObject.optInt(decrypt_string.decrypt(new int[]{60983,82,79,71,94,69,82,104,83,86,78,68})));
        displayConfig.setHeight(jsonObject.optInt(decrypt_string.decrypt(new int[]{7227,87,84,92,100,87,94,77,94,87})));
        displayConfig.setWidth(jsonObject.optInt(decrypt_string.decrypt(new int[]{1263,130,142,151,176,156,134,149,138})));
        displayConfig.setEnabled(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{11089,56,34,14,62,33,52,63})));
        return displayConfig;
    }


}

/*
 * Parses a report or template configuration holding a mode, a priority, a timeout in milliseconds,
 * and a content string with an expiry time. The content and expiry arrive inside a nested JSON
 * object that is itself stored as a string. The static helpers read these values through
 * AdInfo.getAdTemplateConfig and fall back to 0, null or false when the wrapper or its config is
 * absent. toJson writes the values back, nesting content and expiry only when content is
 * non-empty.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportConfig {

    public int mode;
    public long expireTime;
    /**
     * Defaults to 100 both here and as the optLong fallback, so a null argument and a missing key
     * give the same value.
     */
    public long timeoutMs = 100;
    public int priority;
    public String content;

    public ReportConfig(JSONObject data) {
        if (data == null) return;
        this.mode = data.optInt(decrypt_string.decrypt(new int[] {2760, 184, 186, 173, 164, 167, 169, 172, 151, 188, 177, 184, 173}));
        this.priority = data.optInt(decrypt_string.decrypt(new int[] {27105, 145, 147, 132, 141, 142, 128, 133, 190, 131, 132, 137, 128, 151, 136, 142, 147}), 0);
        this.timeoutMs = data.optLong(decrypt_string.decrypt(new int[] {20749, 96, 104, 96, 98, 127, 116, 82, 97, 100, 96, 100, 121}), 100L);
        try {
            String contentString = data.optString(decrypt_string.decrypt(new int[] {43693, 193, 204, 195, 201, 196, 195, 202, 242, 221, 204, 202, 200, 242, 221, 223, 200, 193, 194, 204, 201, 242, 206, 194, 195, 203, 196, 202}));
            // An empty or missing nested string returns early, leaving content null and expireTime
            // 0.
            if (TextUtils.isEmpty(contentString)) return;
            // If this string is not valid JSON the exception is caught below, and content and
            // expireTime keep their defaults.
            JSONObject contentJson = new JSONObject(contentString);
            this.content = contentJson.optString(decrypt_string.decrypt(new int[] {29538, 1, 10, 3, 12, 12, 7, 14, 61, 12, 3, 15, 7}));
            this.expireTime = contentJson.optLong(decrypt_string.decrypt(new int[] {28798, 12, 27, 13, 17, 11, 12, 29, 27, 61, 17, 11, 16, 10}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0, not the default of 100, when the wrapper or its config is missing.
     */
    public static long getTimeout(AdInfo adWrapper) {
        if (adWrapper == null || adWrapper.getAdTemplateConfig() == null) {
            return 0;
        }
        return adWrapper.getAdTemplateConfig().timeoutMs;
    }

    public static boolean isEnabled(AdInfo adWrapper) {
        // Needs mode exactly 1 and a priority of zero or more; for example, mode 1 with priority
        // -1 gives false.
        return adWrapper != null && adWrapper.getAdTemplateConfig() != null && adWrapper.getAdTemplateConfig().mode == 1 && adWrapper.getAdTemplateConfig().priority >= 0;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(decrypt_string.decrypt(new int[] {61052, 12, 14, 25, 16, 19, 29, 24, 35, 8, 5, 12, 25}), this.mode);
            json.put(decrypt_string.decrypt(new int[] {13552, 128, 130, 149, 156, 159, 145, 148, 175, 146, 149, 152, 145, 134, 153, 159, 130}), this.priority);
            json.put(decrypt_string.decrypt(new int[] {34824, 101, 109, 101, 103, 122, 113, 87, 100, 97, 101, 97, 124}), this.timeoutMs);
            // Returns early with only the three top-level keys, so the nested object is written
            // only when content is present.
            if (TextUtils.isEmpty(this.content)) return json;
            JSONObject contentJson = new JSONObject();
            contentJson.put(decrypt_string.decrypt(new int[] {16175, 76, 71, 78, 65, 65, 74, 67, 112, 65, 78, 66, 74}), this.content);
            contentJson.put(decrypt_string.decrypt(new int[] {48711, 53, 34, 52, 40, 50, 53, 36, 34, 4, 40, 50, 41, 51}), this.expireTime);
            // Stores the nested values as a JSONObject, while the constructor reads that key with
            // optString and parses the result.
            json.put(decrypt_string.decrypt(new int[] {28080, 220, 209, 222, 212, 217, 222, 215, 239, 192, 209, 215, 213, 239, 192, 194, 213, 220, 223, 209, 212, 239, 211, 223, 222, 214, 217, 215}), contentJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static String getContent(AdInfo adWrapper) {
        if (adWrapper == null || adWrapper.getAdTemplateConfig() == null) {
            return null;
        }
        return adWrapper.getAdTemplateConfig().content;
    }
}

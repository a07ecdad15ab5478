/*
 * Parses an ad's switch settings (an enabled flag, a skippable flag, a count and an interval) from
 * one nested JSON section. Static getters fetch the parsed instance via AdSettings2.getExtra.
 * isAllowed combines the enabled flag with the ad's cache level, source type, interaction type and
 * video id to decide eligibility. toJson writes the four values back under a nested key.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSwitchConfig {
    private boolean enabled;
    private int interval;
    private int count;
    private boolean skippable;

    /**
     * info must not be null, because it is dereferenced before any check. A missing nested section
     * leaves both flags false and both ints 0.
     */
    public AdSwitchConfig(JSONObject info) {
        JSONObject json = info.optJSONObject(decrypt_string.decrypt(new int[]{57274, 205, 211, 212, 222, 213, 205, 229, 214, 219, 212, 222, 211, 212, 221}));
        if (json == null) {
            return;
        }

        enabled = json.optBoolean(decrypt_string.decrypt(new int[]{53777, 114, 112, 127, 78, 123, 100, 124, 97, 78, 101, 126, 78, 125, 112, 127, 117, 120, 127, 118}), false);
        skippable = json.optBoolean(decrypt_string.decrypt(new int[]{58250, 233, 235, 228, 213, 233, 230, 227, 233, 225, 213, 254, 229, 213, 230, 235, 228, 238, 227, 228, 237}), false);
        count = json.optInt(decrypt_string.decrypt(new int[]{15268, 197, 209, 208, 203, 251, 208, 203, 251, 200, 197, 202, 192, 205, 202, 195, 251, 208, 221, 212, 193}), 0);
        interval = json.optInt(decrypt_string.decrypt(new int[]{24666, 59, 47, 46, 53, 5, 46, 53, 5, 54, 59, 52, 62, 51, 52, 61, 5, 46, 51, 55, 63}), 0);
    }

    /**
     * For a null ad, returns a constant decoded by decrypt_string without calling into AdInfo;
     * otherwise returns the ad's video id.
     */
    public static String getSourceId(AdInfo ad) {
        if (ad == null) {
            return decrypt_string.decrypt(new int[]{62582});
        }
        return ad.getVideoId();
    }

    public static int getCount(AdInfo ad) {
        AdSwitchConfig config = AdSettings2.getExtra(ad);
        if (config == null) {
            return 0;
        }
        return config.count;
    }

    public static int getInterval(AdInfo ad) {
        AdSwitchConfig config = AdSettings2.getExtra(ad);
        if (config == null) {
            return 0;
        }
        return config.interval;
    }

    public static boolean isSkippable(AdInfo ad) {
        AdSwitchConfig config = AdSettings2.getExtra(ad);
        if (config == null) {
            return false;
        }
        return config.skippable;
    }

    /**
     * A null out is ignored. A JSONException from put is logged with its message, and out is left
     * without the nested entry, since out.put is the last step.
     */
    public void toJson(JSONObject out) {
        if (out == null) {
            return;
        }

        JSONObject json = new JSONObject();
        String key = decrypt_string.decrypt(new int[]{23696, 243, 241, 254, 207, 250, 229, 253, 224, 207, 228, 255, 207, 252, 241, 254, 244, 249, 254, 247});
        try {
            json.put(key, enabled);
            key = decrypt_string.decrypt(new int[]{57044, 183, 181, 186, 139, 183, 184, 189, 183, 191, 139, 160, 187, 139, 184, 181, 186, 176, 189, 186, 179});
            json.put(key, skippable);
            key = decrypt_string.decrypt(new int[]{51706, 155, 143, 142, 149, 165, 142, 149, 165, 150, 155, 148, 158, 147, 148, 157, 165, 142, 131, 138, 159});
            json.put(key, count);
            key = decrypt_string.decrypt(new int[]{37261, 236, 248, 249, 226, 210, 249, 226, 210, 225, 236, 227, 233, 228, 227, 234, 210, 249, 228, 224, 232});
            json.put(key, interval);

            key = decrypt_string.decrypt(new int[]{52828, 43, 53, 50, 56, 51, 43, 3, 48, 61, 50, 56, 53, 50, 59});
            out.put(key, json);
        } catch (JSONException e) {
            LogUtils.e(decrypt_string.decrypt(new int[]{24433, 1, 16, 3, 2, 20, 81, 27, 2, 30, 31, 75}) + e.getMessage());
        }

    }

    /**
     * Checks run in order, and the first failing one returns false: config present and enabled;
     * cache level not 1; at cache level 2, a source type other than 3 or 7; interaction type 5 or
     * 15; and a non-empty video id. For example, cache level 2, source type 4, interaction type 15
     * and a non-empty video id give true. The same inputs with source type 7 give false.
     */
    public static boolean isAllowed(AdInfo ad) {
        AdSwitchConfig config = AdSettings2.getExtra(ad);
        if (config == null) {
            return false;
        }

        if (!config.enabled) {
            return false;
        }

        if (ad.getCacheLevel() == 1) {
            return false;
        }

        if (ad.getCacheLevel() == 2 && ad.getAdSourceType() == 3) {
            return false;
        }

        if (ad.getCacheLevel() == 2 && ad.getAdSourceType() == 7) {
            return false;
        }

        int type = ad.getInteractionType();
        if (type != 5 && type != 15) {
            return false;
        }

        String url = getSourceId(ad);
        return !TextUtils.isEmpty(url);
    }
}

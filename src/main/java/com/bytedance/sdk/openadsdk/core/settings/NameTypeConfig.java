/*
 * Reads a name and an integer type from a nested JSON section, using the instance returned by
 * AdInfo.getBannerStyle(). From these it answers whether an ad has a non-empty name and which type
 * it carries. toJson writes both values back under a nested key.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONObject;

public class NameTypeConfig {
    private int type;
    private String name;

    /**
     * A null info or a missing section leaves name null and type 0.
     */
    public NameTypeConfig(JSONObject info) {
        if (info == null) {
            return;
        }

        JSONObject json = info.optJSONObject(decrypt_string.decrypt(new int[]{44510, 189, 178, 177, 171, 186, 129, 185, 191, 179, 187, 129, 183, 176, 184, 177}));
        if (json != null) {
            name = json.optString(decrypt_string.decrypt(new int[]{30308, 7, 8, 11, 17, 0, 59, 3, 5, 9, 1, 59, 17, 22, 8}));
            type = json.optInt(decrypt_string.decrypt(new int[]{21532, 127, 112, 115, 105, 120, 67, 123, 125, 113, 121, 67, 104, 101, 108, 121}));
        }
    }

    private static NameTypeConfig getConfig(AdInfo ad) {
        if (ad == null) {
            return null;
        }
        return ad.getBannerStyle();
    }

    /**
     * Both type checks require a non-empty name. So an ad with no config is neither type one nor
     * type zero, even though getType reports 0 for it.
     */
    public static boolean isTypeOne(AdInfo ad) {
        return hasName(ad) && getType(ad) == 1;
    }

    private static int getType(AdInfo ad) {
        NameTypeConfig config = getConfig(ad);
        if (config == null) {
            return 0;
        } else {
            return config.type;
        }
    }

    public static boolean isTypeZero(AdInfo ad) {
        return hasName(ad) && getType(ad) == 0;
    }

    /**
     * Without a config, returns a constant decoded by decrypt_string. With a config whose section
     * was missing, it returns null.
     */
    public static String getName(AdInfo ad) {
        NameTypeConfig config = getConfig(ad);
        if (config == null) {
            return decrypt_string.decrypt(new int[]{2591});
        }
        return config.name;
    }

    /**
     * out is not checked for null: any exception, including one from a null out, is caught and its
     * stack trace printed. A null name leaves no name entry, because org.json removes a key put
     * with a null value.
     */
    public void toJson(JSONObject out) {
        JSONObject json = new JSONObject();

        try {
            String key = decrypt_string.decrypt(new int[]{50126, 173, 162, 161, 187, 170, 145, 169, 175, 163, 171, 145, 187, 188, 162});
            json.put(key, name);
            key = decrypt_string.decrypt(new int[]{34358, 85, 90, 89, 67, 82, 105, 81, 87, 91, 83, 105, 66, 79, 70, 83});
            json.put(key, type);
            key = decrypt_string.decrypt(new int[]{41531, 88, 87, 84, 78, 95, 100, 92, 90, 86, 94, 100, 82, 85, 93, 84});
            out.put(key, json);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean hasName(AdInfo ad) {
        NameTypeConfig config = getConfig(ad);
        if (config == null) {
            return false;
        }
        return !TextUtils.isEmpty(config.name);
    }
}

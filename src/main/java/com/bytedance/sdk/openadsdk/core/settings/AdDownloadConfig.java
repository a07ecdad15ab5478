/*
 * Parses an ad's download-prompt settings from one nested JSON section and exposes them through
 * static getters. The getters reach the parsed instance via AdInfo.getAdCloseInfo(). The instance
 * is enabled only when that section exists, and only then does toJson write the fields back under
 * a nested key. When the ad or its config is absent, the getters fall back to 0, false or a
 * constant decoded by decrypt_string, so callers need not handle a missing config themselves.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.common.decrypt_string;

import org.json.JSONObject;

public class AdDownloadConfig {
    private boolean enabled;
    private int timeout;
    private String title;
    private int width;
    private int height;
    private String packageName;
    private String downloadUrl;
    private String iconUrl;
    private String desc;
    private int position;
    private int clickArea;
    private int closeDelay;
    private int skipDelay;

    /**
     * A null JSON or a missing nested section returns early. That leaves enabled false and every
     * field at its Java default, so isEnabled() and toJson() treat the object as empty.
     */
    public AdDownloadConfig(JSONObject json) {
        if (json == null) {
            return;
        }

        JSONObject config = json.optJSONObject(decrypt_string.decrypt(new int[]{53044, 88, 93, 66, 81, 107, 85, 80}));
        if (config == null) {
            return;
        }
        // Set before any field is read, so the presence of the section alone marks the config
        // enabled, even if every key inside it is missing.
        enabled = true;

        // Routed through setTimeout so the stored value is clamped. A missing key gives 60, which
        // is also what out-of-range values become.
        setTimeout(config.optInt(decrypt_string.decrypt(new int[]{55385, 53, 48, 47, 60, 6, 42, 49, 54, 46, 6, 45, 48, 52, 60}), 60));
        title = config.optString(decrypt_string.decrypt(new int[]{21053, 81, 84, 75, 88, 98, 92, 72, 73, 85, 82, 79, 98, 83, 84, 94, 86, 83, 92, 80, 88}));
        // Width and height default to -1 here when their keys are absent. The static getters
        // return 0 when no config exists at all, so callers can tell a missing key from a missing
        // config.
        width = config.optInt(decrypt_string.decrypt(new int[]{41549, 33, 36, 59, 40, 18, 44, 56, 57, 37, 34, 63, 18, 43, 34, 33, 33, 34, 58, 40, 63, 18, 46, 34, 56, 35, 57}), -1);
        height = config.optInt(decrypt_string.decrypt(new int[]{46754, 206, 203, 212, 199, 253, 213, 195, 214, 193, 202, 253, 193, 205, 215, 204, 214}), -1);

        // optString returns an empty string rather than null for missing keys, so these four
        // strings are non-null once the section is present.
        packageName = config.optString(decrypt_string.decrypt(new int[]{2748, 208, 213, 202, 217, 227, 216, 217, 207, 223, 206, 213, 204, 200, 213, 211, 210}));
        downloadUrl = config.optString(decrypt_string.decrypt(new int[]{60883, 191, 186, 165, 182, 140, 181, 182, 182, 183, 140, 166, 161, 191}));
        iconUrl = config.optString(decrypt_string.decrypt(new int[]{40494, 66, 71, 88, 75, 113, 77, 65, 88, 75, 92, 113, 71, 67, 79, 73, 75, 113, 91, 92, 66}));
        desc = config.optString(decrypt_string.decrypt(new int[]{39324, 240, 245, 234, 249, 195, 253, 234, 253, 232, 253, 238, 195, 233, 238, 240}));

        // These four ints default to 0 when their keys are absent.
        position = config.optInt(decrypt_string.decrypt(new int[]{12723, 223, 218, 197, 214, 236, 210, 197, 210, 199, 210, 193, 236, 196, 218, 215, 199, 219}));
        clickArea = config.optInt(decrypt_string.decrypt(new int[]{50724, 72, 77, 82, 65, 123, 69, 82, 69, 80, 69, 86, 123, 76, 65, 77, 67, 76, 80}));
        closeDelay = config.optInt(decrypt_string.decrypt(new int[]{27630, 130, 135, 152, 139, 177, 141, 129, 152, 139, 156, 177, 153, 135, 138, 154, 134}));
        skipDelay = config.optInt(decrypt_string.decrypt(new int[]{30897, 221, 216, 199, 212, 238, 210, 222, 199, 212, 195, 238, 217, 212, 216, 214, 217, 197}));
    }


    ////////////////////////////////////////////////////////////
    //
    // 静态接口
    //
    ///////////////////////////////////////////////////////////

    public static String getDownloadUrl(AdInfo ad) {
        // Each static getter follows this shape: resolve the config through getConfig, then return
        // its field, or a fixed default when there is none.
        AdDownloadConfig config = getConfig(ad);
        if (config == null) {
            return decrypt_string.decrypt(new int[]{30184});
        }
        return config.downloadUrl;
    }

    /**
     * Single lookup point for every static getter. A null ad returns null without touching AdInfo.
     */
    private static AdDownloadConfig getConfig(AdInfo ad) {
        if (ad == null) {
            return null;
        }
        return ad.getAdCloseInfo();
    }

    public static String getTitle(AdInfo ad) {
        AdDownloadConfig config = getConfig(ad);
        if (config == null) {
            return decrypt_string.decrypt(new int[]{23291});
        }
        return config.title;
    }

    public static int getPosition(AdInfo ad) {
        AdDownloadConfig config = getConfig(ad);
        if (config == null) {
            return 0;
        }
        return config.position;
    }

    public static int getCloseDelay(AdInfo ad) {
        AdDownloadConfig config = getConfig(ad);
        if (config == null) {
            return 0;
        }
        return config.closeDelay;
    }

    public static String getDesc(AdInfo ad) {
        AdDownloadConfig config = getConfig(ad);
        if (config == null) {
            return decrypt_string.decrypt(new int[]{17374});
        }
        return config.desc;
    }

    public static int getSkipDelay(AdInfo ad) {
        AdDownloadConfig config = getConfig(ad);
        if (config == null) {
            return 0;
        }
        return config.skipDelay;
    }

    public static String getPackageName(AdInfo ad) {
        AdDownloadConfig config = getConfig(ad);
        if (config == null) {
            return decrypt_string.decrypt(new int[]{5971});
        }
        return config.packageName;
    }

    public static String getIconUrl(AdInfo ad) {
        AdDownloadConfig config = getConfig(ad);
        if (config == null) {
            return decrypt_string.decrypt(new int[]{5747});
        }
        return config.iconUrl;
    }

    public static int getWidth(AdInfo ad) {
        AdDownloadConfig config = getConfig(ad);
        if (config == null) {
            return 0;
        }
        return config.width;
    }

    public static int getHeight(AdInfo ad) {
        AdDownloadConfig config = getConfig(ad);
        if (config == null) {
            return 0;
        }
        return config.height;
    }

    public static int getIconWidth(AdInfo ad) {
        // Icon dimensions are not stored separately. They reuse the width and height, including
        // the -1 default when those keys were missing.
        return getWidth(ad);
    }

    public static int getIconHeight(AdInfo ad) {
        return getHeight(ad);
    }

    /**
     * This config carries no image url or button text, so both read as unset.
     */
    public static String getImageUrl(AdInfo ad) {
        return null;
    }

    public static String getButtonText(AdInfo ad) {
        return null;
    }

    /**
     * With a config, returns the clamped value, which lies between 1 and 300. With no config,
     * returns 0, which is outside that range.
     */
    public static int getTimeout(AdInfo ad) {
        AdDownloadConfig config = getConfig(ad);
        if (config == null) {
            return 0;
        }
        return config.timeout;
    }

    public static int getClickArea(AdInfo ad) {
        AdDownloadConfig config = getConfig(ad);
        if (config == null) {
            return 0;
        }
        return config.clickArea;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Values from 1 to 300 are kept; anything else, including 0 and negatives, becomes 60. For
     * example, 0 gives 60, 120 stays 120, and 301 gives 60.
     */
    public void setTimeout(int t) {
        if (t < 1 || t > 300) {
            timeout = 60;
        } else {
            timeout = t;
        }
    }

    public void toJson(JSONObject info) {
        // A disabled config writes nothing, so info gains no nested entry for an ad whose settings
        // lacked the section.
        if (!enabled) {
            return;
        }

        try {
            // Fields are collected into a fresh object and attached to info only at the end, so an
            // exception part way through leaves info unchanged.
            JSONObject json = new JSONObject();
            String key = decrypt_string.decrypt(new int[]{7517, 49, 52, 43, 56, 2, 46, 53, 50, 42, 2, 41, 52, 48, 56});
            json.put(key, timeout);
            key = decrypt_string.decrypt(new int[]{20496, 124, 121, 102, 117, 79, 113, 101, 100, 120, 127, 98, 79, 126, 121, 115, 123, 126, 113, 125, 117});
            json.put(key, title);
            key = decrypt_string.decrypt(new int[]{58967, 59, 62, 33, 50, 8, 54, 34, 35, 63, 56, 37, 8, 49, 56, 59, 59, 56, 32, 50, 37, 8, 52, 56, 34, 57, 35});
            json.put(key, width);
            key = decrypt_string.decrypt(new int[]{40709, 105, 108, 115, 96, 90, 114, 100, 113, 102, 109, 90, 102, 106, 112, 107, 113});
            json.put(key, height);
            key = decrypt_string.decrypt(new int[]{8999, 75, 78, 81, 66, 120, 67, 66, 84, 68, 85, 78, 87, 83, 78, 72, 73});
            json.put(key, packageName);
            key = decrypt_string.decrypt(new int[]{29877, 217, 220, 195, 208, 234, 211, 208, 208, 209, 234, 192, 199, 217});
            json.put(key, downloadUrl);
            key = decrypt_string.decrypt(new int[]{37511, 235, 238, 241, 226, 216, 228, 232, 241, 226, 245, 216, 238, 234, 230, 224, 226, 216, 242, 245, 235});
            json.put(key, iconUrl);
            key = decrypt_string.decrypt(new int[]{45374, 82, 87, 72, 91, 97, 95, 72, 95, 74, 95, 76, 97, 75, 76, 82});
            json.put(key, desc);
            key = decrypt_string.decrypt(new int[]{42248, 100, 97, 126, 109, 87, 107, 103, 126, 109, 122, 87, 127, 97, 108, 124, 96});
            json.put(key, closeDelay);
            key = decrypt_string.decrypt(new int[]{32089, 53, 48, 47, 60, 6, 58, 54, 47, 60, 43, 6, 49, 60, 48, 62, 49, 45});
            json.put(key, skipDelay);
            key = decrypt_string.decrypt(new int[]{11346, 62, 59, 36, 55, 13, 51, 36, 51, 38, 51, 32, 13, 37, 59, 54, 38, 58});
            json.put(key, position);
            key = decrypt_string.decrypt(new int[]{44459, 199, 194, 221, 206, 244, 202, 221, 202, 223, 202, 217, 244, 195, 206, 194, 204, 195, 223});
            json.put(key, clickArea);

            key = decrypt_string.decrypt(new int[]{9472, 108, 105, 118, 101, 95, 97, 100});
            // Any existing entry under this key in info is replaced.
            info.put(key, json);
        } catch (Exception ignore) { }
    }

    /**
     * False both when there is no config and when the config was parsed without its nested
     * section.
     */
    public static boolean isEnabled(AdInfo ad) {
        AdDownloadConfig config = getConfig(ad);
        if (config == null) {
            return false;
        }
        return config.isEnabled();
    }
}

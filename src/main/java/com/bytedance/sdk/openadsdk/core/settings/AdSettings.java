/*
 * Parses one ad's settings block from JSON, normalizing the mode, and exposes it through static
 * queries keyed by an AdInfo. Each static query fetches the instance through getSettings and
 * returns a neutral value (false, 0 or null) when the ad or its settings are missing. isValid,
 * which needs a nonzero mode and a non-empty title, gates several other checks. fillJson writes
 * the fields back out, with the detail fields in a nested object.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONObject;

public class AdSettings {
    // Allowed domains collected from the domain rules, read by AdUtils.
    public static final java.util.Set<String> pendingUrls = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private boolean enabled;
    private int priority;
    private int mode = 0;
    private String title;
    private int styleType;
    private int interactionType;
    private String deepLink;
    private String fallbackUrl;
    private int targetType;
    private int actionType;

    public AdSettings(JSONObject adSettingsData) {
        // A null object leaves every field at its default, including mode 0, so isValid later
        // returns false.
        if (adSettingsData == null) {
            return;
        }

        this.mode = adSettingsData.optInt(decrypt_string.decrypt(new int[]{34075, 105, 126, 108, 122, 105, 127, 68, 121, 105, 116, 108, 104, 126, 68, 111, 98, 107, 126}), 0);
        // Only 0 to 3 are accepted and anything else becomes 0. After the remap below, a stored
        // mode is 0, 1 or 3: for example 5 becomes 0 and 2 becomes 3.
        if (this.mode < 0 || this.mode > 3) {
            this.mode = 0;
        }

        // mode 2 is handled as mode 3
        if (this.mode == 2) {
            this.mode = 3;
        }

        JSONObject detailData = adSettingsData.optJSONObject(decrypt_string.decrypt(new int[]{16457, 45, 32, 59, 44, 42, 61, 22, 37, 40, 39, 45, 32, 39, 46, 22, 57, 40, 46, 44, 22, 32, 39, 47, 38}));
        // Without the detail object only mode is set; title stays null and the numeric fields stay
        // 0.
        if (detailData != null) {
            // optString gives an empty string for a missing key, which makes isValid return false.
            this.title = detailData.optString(decrypt_string.decrypt(new int[]{41105, 245, 248, 227, 244, 242, 229, 206, 253, 240, 255, 245, 248, 255, 246, 206, 228, 227, 253}));
            this.priority = detailData.optInt(decrypt_string.decrypt(new int[]{38784, 228, 233, 243, 240, 236, 225, 249, 223, 228, 245, 242, 225, 244, 233, 239, 238}), 0);
            this.styleType = detailData.optInt(decrypt_string.decrypt(new int[]{4703, 60, 51, 48, 44, 58, 0, 43, 54, 50, 58}), 0);
            // No default is passed here or for targetType and interactionType, so a missing key
            // reads as 0.
            this.actionType = detailData.optInt(decrypt_string.decrypt(new int[]{13082, 106, 123, 125, 127, 69, 110, 99, 106, 127}));
            this.targetType = detailData.optInt(decrypt_string.decrypt(new int[]{15708, 47, 52, 51, 43, 3, 40, 37, 44, 57}));
            this.enabled = detailData.optBoolean(decrypt_string.decrypt(new int[]{22472, 161, 187, 151, 164, 169, 166, 172, 161, 166, 175, 151, 191, 161, 188, 160, 151, 187, 167, 189, 166, 172}), false);
            JSONObject deepLinkObj = detailData.optJSONObject(decrypt_string.decrypt(new int[]{26964, 38, 49, 35, 53, 38, 48, 11, 54, 38, 59, 35, 39, 49, 11, 54, 53, 58, 58, 49, 38}));
            // Without the nested link object both link fields stay null and buildTemplateInfo
            // returns null.
            if (deepLinkObj != null) {
                this.deepLink = deepLinkObj.optString(decrypt_string.decrypt(new int[]{27779, 246, 228, 230, 237, 220, 246, 241, 239}));
                this.fallbackUrl = deepLinkObj.optString(decrypt_string.decrypt(new int[]{18429, 136, 154, 152, 147, 162, 144, 153, 200}));
            }
            this.interactionType = detailData.optInt(decrypt_string.decrypt(new int[]{62620, 255, 240, 243, 239, 249, 195, 254, 232, 242, 195, 236, 243, 239, 245, 232, 245, 243, 242}));
        }
    }

    private static AdSettings getSettings(AdInfo ad) {
        // Single lookup shared by every static query; a null ad gives null.
        if (ad == null) return null;
        return ad.getAdSource();
    }

    public void fillJson(JSONObject adSettingsData) {
        String modeKey = decrypt_string.decrypt(new int[]{49331, 193, 214, 196, 210, 193, 215, 236, 209, 193, 220, 196, 192, 214, 236, 199, 202, 195, 214});
        try {
            // The mode is written in its own try block, so a failure here does not stop the detail
            // object from being built.
            adSettingsData.put(modeKey, mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject detailData = new JSONObject();
        try {
            // With Android's org.json, putting a null value removes the key, so null title or link
            // fields are left out of the output.
            detailData.put(decrypt_string.decrypt(new int[]{14698, 14, 3, 24, 15, 9, 30, 53, 6, 11, 4, 14, 3, 4, 13, 53, 31, 24, 6}), title);
            detailData.put(decrypt_string.decrypt(new int[]{10440, 172, 161, 187, 184, 164, 169, 177, 151, 172, 189, 186, 169, 188, 161, 167, 166}), priority);
            detailData.put(decrypt_string.decrypt(new int[]{25510, 197, 202, 201, 213, 195, 249, 210, 207, 203, 195}), styleType);
            detailData.put(decrypt_string.decrypt(new int[]{47933, 77, 92, 90, 88, 98, 73, 68, 77, 88}), actionType);
            detailData.put(decrypt_string.decrypt(new int[]{37296, 195, 216, 223, 199, 239, 196, 201, 192, 213}), targetType);
            detailData.put(decrypt_string.decrypt(new int[]{49848, 219, 212, 215, 203, 221, 231, 218, 204, 214, 231, 200, 215, 203, 209, 204, 209, 215, 214}), interactionType);
            detailData.put(decrypt_string.decrypt(new int[]{40017, 56, 34, 14, 61, 48, 63, 53, 56, 63, 54, 14, 38, 56, 37, 57, 14, 34, 62, 36, 63, 53}), enabled);
            JSONObject extraData = new JSONObject();
            extraData.put(decrypt_string.decrypt(new int[]{63967, 170, 184, 186, 177, 128, 170, 173, 179}), deepLink);
            extraData.put(decrypt_string.decrypt(new int[]{31515, 110, 124, 126, 117, 68, 118, 127, 46}), fallbackUrl);
            detailData.put(decrypt_string.decrypt(new int[]{43210, 184, 175, 189, 171, 184, 174, 149, 168, 184, 165, 189, 185, 175, 149, 168, 171, 164, 164, 175, 184}), extraData);
            // Attached only after all detail fields are put, so an exception earlier in this block
            // leaves adSettingsData without the detail object.
            adSettingsData.put(decrypt_string.decrypt(new int[]{6904, 156, 145, 138, 157, 155, 140, 167, 148, 153, 150, 156, 145, 150, 159, 167, 136, 153, 159, 157, 167, 145, 150, 158, 151}), detailData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isValid(AdInfo ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) return false;

        // Requires both a nonzero mode and a non-empty title; a null or empty title fails.
        return getMode(ad) != 0 && !TextUtils.isEmpty(settings.title);
    }

    public static boolean isEnabled(AdInfo ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) return false;
        return settings.enabled;
    }

    public static boolean isDownloadTarget(AdInfo ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) return false;
        return settings.targetType == 3;
    }

    public static boolean isDeepLinkType(AdInfo ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) return false;
        return settings.interactionType == 2;
    }

    public static boolean isDirectPlay(AdInfo ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) return false;
        // Mode 1 with action type 1; unlike isSpecialMode, this does not also require isValid.
        return settings.mode == 1 && settings.actionType == 1;
    }

    public static int getStyleType(AdInfo ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) return 0;
        // Negative values are clamped to 0, as in getPriority.
        if (settings.styleType < 0) return 0;
        return settings.styleType;
    }

    public static com.bytedance.sdk.openadsdk.core.ugeno.template2.TemplateConfig buildTemplateInfo(AdInfo ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) return null;
        // A template is built only for a non-empty deep link, which serves as both URL and key;
        // the fallback URL is passed as is and may be empty or null.
        if (!TextUtils.isEmpty(settings.deepLink)) {
            com.bytedance.sdk.openadsdk.core.ugeno.template2.TemplateConfig templateInfo = new com.bytedance.sdk.openadsdk.core.ugeno.template2.TemplateConfig();
            templateInfo.setUrl(settings.deepLink);
            templateInfo.setFallbackUrl(settings.fallbackUrl);
            templateInfo.setKey(settings.deepLink);
            return templateInfo;
        }
        return null;
    }

    public static int getPriority(AdInfo ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) return 0;
        if (settings.priority < 0) return 0;
        return settings.priority;
    }

    public static int getInteractionType(AdInfo ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) return 0;
        return settings.interactionType;
    }

    public static boolean isInteractionTypeOne(AdInfo ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) return false;
        return settings.interactionType == 1;
    }

    public static String getTitle(AdInfo ad) {
        AdSettings settings = getSettings(ad);
        // Fallback used only when settings are missing; an ad that has settings can still return
        // an empty or null title.
        if (settings == null) return decrypt_string.decrypt(new int[]{54822});
        return settings.title;
    }

    public static int getMode(AdInfo ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) return 0;
        return settings.mode;
    }

    public static boolean isSpecialMode(AdInfo ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) return false;
        // With mode 1, passing isValid reduces to having a non-empty title.
        if (!isValid(ad)) return false;
        return settings.mode == 1 && settings.actionType == 2;
    }

    public static boolean isEnabledWithTitle(AdInfo ad) {
        if (isValid(ad)) {
            return isEnabled(ad);
        }
        return false;
    }

    public static boolean isModeThreeWithTitle(AdInfo ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) return false;
        // Because an input mode of 2 is stored as 3, this also holds for settings whose JSON gave
        // 2.
        return getMode(ad) == 3 && isValid(ad);
    }

    /**
     * These settings hold no value for the three flags below, so each answers false.
     */
    public static boolean canAutoStartPlayable(AdInfo ad) {
        return false;
    }

    public static boolean isLazyLoad(AdInfo ad) {
        return false;
    }

    public static boolean isPlayableDisabled(AdInfo ad) {
        return false;
    }

}

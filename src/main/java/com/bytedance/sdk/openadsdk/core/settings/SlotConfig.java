/*
 * Parses per-ad slot settings from a JSON object and serves them through static accessors that
 * take an AdInfo. The constructor first sets defaults, then reads two nested objects and a set of
 * top-level keys. Each static getter gets the SlotConfig through getConfig, which calls
 * ad.getNativeAd(), and returns a fixed fallback when the ad or its config is null. fillJson
 * writes the fields back into a JSON object with the same nesting the constructor reads. The two
 * status checks clamp the status field in place, so later reads and later fillJson output see the
 * corrected value.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class SlotConfig {
    private int status;
    private int videoStyle;
    private int skipEnabled;
    private int closeDelay;
    private int countdownSeconds;
    private int retryCount;
    private int sourceType;
    /**
     * Stays -1 unless a value is supplied; getCacheLimit turns any negative value into 0, so -1
     * acts as "no limit configured".
     */
    private int cacheLimit;
    private int showStyle;
    private String adName;
    private int downloadMode;
    private String description;
    private String sourceId;
    private boolean silent;
    private boolean showExtra;
    private int templateType;
    private String title;
    private int autoPlay;
    private String deepLink;
    /**
     * Holds only 0, 1 or 2, because it is set from parseSourceType rather than read as a raw int.
     */
    private int platformType;
    private String clickUrl;
    private boolean enableCache;
    private boolean enabled;
    private int feedbackType;
    private boolean enableAd;
    private boolean thirdParty;
    /**
     * The constructor sets no value before its null check, so a null root leaves 0 here, while a
     * parsed root without the key gives 1.
     */
    private int dataVersion;
    private int oneShotType;
    private String appPackage;
    private String url;

    /**
     * The preset defaults let a null root still produce a usable object. Fields not preset (the
     * strings, enableAd, enableCache, dataVersion and others) keep Java defaults of null, false or
     * 0 in that case.
     */
    public SlotConfig(JSONObject root) {
        this.status = 0;
        this.videoStyle = 0;
        this.skipEnabled = 0;
        this.closeDelay = 10;
        this.countdownSeconds = 10;
        this.retryCount = 0;
        this.cacheLimit = -1;
        this.showStyle = 0;
        this.downloadMode = 0;
        this.silent = false;
        this.platformType = 0;
        this.autoPlay = 0;

        // An early return keeps only the preset values above; nothing from the JSON sections below
        // is read.
        if (root == null) {
            return;
        }

        // When this nested object is absent, none of its fields are read. enableAd then stays
        // false, even though its optBoolean fallback below is true.
        JSONObject renderInfo = root.optJSONObject(decrypt_string.decrypt(new int[]{30060, 28, 0, 13, 21, 13, 14, 0, 9}));
        // Shared fallback for the optString reads below when a key is missing.
        String defaultStr = decrypt_string.decrypt(new int[]{17727});

        if (renderInfo != null) {
            this.adName = renderInfo.optString(decrypt_string.decrypt(new int[]{20420, 180, 168, 165, 189, 165, 166, 168, 161, 155, 177, 182, 168}), defaultStr);
            this.description = renderInfo.optString(decrypt_string.decrypt(new int[]{59083, 187, 167, 170, 178, 170, 169, 167, 174, 148, 175, 164, 188, 165, 167, 164, 170, 175, 148, 190, 185, 167}), defaultStr);
            this.templateType = renderInfo.optInt(decrypt_string.decrypt(new int[]{51721, 121, 101, 104, 112, 104, 107, 101, 108, 86, 102, 123, 96, 108, 103, 125, 104, 125, 96, 102, 103}), 0);
            this.videoStyle = renderInfo.optInt(decrypt_string.decrypt(new int[]{38127, 159, 131, 142, 150, 142, 141, 131, 138, 176, 142, 154, 155, 128, 176, 140, 128, 129, 153, 138, 157, 155}), 0);
            this.skipEnabled = renderInfo.optInt(decrypt_string.decrypt(new int[]{40338, 226, 254, 243, 235, 243, 240, 254, 247, 205, 240, 243, 241, 249, 231, 226, 205, 247, 252, 243, 240, 254, 247}), 0);
            // The fallback of 10 matches the preset, so a missing key and an absent object give
            // the same close delay.
            this.closeDelay = renderInfo.optInt(decrypt_string.decrypt(new int[]{59576, 200, 212, 217, 193, 217, 218, 212, 221, 231, 207, 221, 218, 206, 209, 221, 207, 231, 204, 209, 213, 221, 215, 205, 204}), 10);
            this.countdownSeconds = renderInfo.optInt(decrypt_string.decrypt(new int[]{39833, 233, 245, 248, 224, 248, 251, 245, 252, 198, 243, 234, 198, 237, 240, 244, 252, 246, 236, 237}), 10);
            this.autoPlay = renderInfo.optInt(decrypt_string.decrypt(new int[]{33418, 227, 249, 213, 250, 230, 235, 243, 213, 253, 227, 254, 226, 213, 238, 229, 253, 228, 230, 229, 235, 238}), 0);
            // True is the fallback only when the render object exists but lacks this key.
            this.enableAd = renderInfo.optBoolean(decrypt_string.decrypt(new int[]{20068, 5, 8, 8, 11, 19, 59, 11, 20, 1, 10, 59, 20, 8, 5, 29, 5, 6, 8, 1, 59, 8, 5, 10, 0, 13, 10, 3, 59, 20, 5, 3, 1}), true);
            this.enableCache = renderInfo.optBoolean(decrypt_string.decrypt(new int[]{48142, 103, 125, 81, 126, 98, 111, 119, 81, 121, 103, 122, 102, 81, 121, 111, 122, 109, 102, 103, 96, 105}), false);

            JSONObject extraInfo = renderInfo.optJSONObject(decrypt_string.decrypt(new int[]{62015, 79, 83, 94, 70, 94, 93, 83, 90, 96, 73, 86, 91, 90, 80}));
            if (extraInfo != null) {
                // optString without a fallback yields an empty string for a missing key, so title
                // and url are empty rather than null when this object exists.
                this.title = extraInfo.optString(decrypt_string.decrypt(new int[]{42, 92, 67, 78, 79, 69, 117, 95, 88, 70}));
                this.url = extraInfo.optString(decrypt_string.decrypt(new int[]{64881, 3, 20, 2, 30, 29, 4, 5, 24, 30, 31}));
            }
        }

        // Dialog fields come from an inner object of this section, but showExtra is read straight
        // from the section. It is still set when the inner object is missing.
        JSONObject installerConfig = root.optJSONObject(decrypt_string.decrypt(new int[]{50575, 255, 227, 238, 246, 238, 237, 227, 234, 208, 236, 224, 226, 226, 224, 225}));
        if (installerConfig != null) {
            JSONObject dialogInfo = installerConfig.optJSONObject(decrypt_string.decrypt(new int[]{10270, 114, 113, 127, 122, 119, 112, 121, 65, 110, 127, 121, 123}));
            if (dialogInfo != null) {
                this.feedbackType = dialogInfo.optInt(decrypt_string.decrypt(new int[]{42787, 74, 69, 124, 83, 79, 66, 90, 66, 65, 79, 70, 124, 79, 76, 66, 71, 74, 77, 68, 124, 80, 75, 76, 84}), 0);
                this.oneShotType = dialogInfo.optInt(decrypt_string.decrypt(new int[]{16370, 128, 151, 159, 157, 132, 151, 173, 158, 157, 147, 150, 155, 156, 149, 173, 130, 147, 149, 151, 173, 134, 139, 130, 151}), 0);
                // Converts a string field into 0, 1 or 2; see parseSourceType.
                this.platformType = parseSourceType(dialogInfo);
                this.clickUrl = dialogInfo.optString(decrypt_string.decrypt(new int[]{29611, 219, 199, 202, 210, 202, 201, 199, 206, 244, 199, 196, 202, 207, 194, 197, 204, 244, 194, 198, 204, 244, 222, 217, 199}), defaultStr);
                this.deepLink = dialogInfo.optString(decrypt_string.decrypt(new int[]{43029, 101, 121, 116, 108, 116, 119, 121, 112, 74, 121, 122, 116, 113, 124, 123, 114, 74, 124, 118, 122, 123, 74, 96, 103, 121}), defaultStr);
                this.appPackage = dialogInfo.optString(decrypt_string.decrypt(new int[]{32798, 110, 114, 127, 103, 127, 124, 114, 123, 65, 114, 113, 127, 122, 119, 112, 121, 65, 106, 119, 110, 109}), defaultStr);
            }
            this.showExtra = installerConfig.optBoolean(decrypt_string.decrypt(new int[]{36367, 102, 124, 80, 127, 99, 110, 118, 110, 109, 99, 106, 80, 123, 96, 127, 80, 127, 125, 102, 96, 125, 102, 123, 118}), false);
        }

        // A missing key gives false, which makes isValid false for this ad.
        this.enabled = root.optBoolean(decrypt_string.decrypt(new int[]{14160, 57, 35, 15, 32, 60, 49, 41, 49, 50, 60, 53}));
        this.sourceType = root.optInt(decrypt_string.decrypt(new int[]{48563, 195, 223, 210, 202, 210, 209, 223, 214, 236, 199, 202, 195, 214}), 0);
        this.sourceId = root.optString(decrypt_string.decrypt(new int[]{28771, 19, 15, 2, 26, 2, 1, 15, 6, 60, 16, 23, 26, 15, 6}));
        this.retryCount = root.optInt(decrypt_string.decrypt(new int[]{8377, 201, 213, 216, 192, 216, 219, 213, 220, 230, 221, 204, 203, 216, 205, 208, 214, 215, 230, 205, 208, 212, 220}), 0);
        // -1 is the fallback here, unlike the 0 used by most other int reads.
        this.cacheLimit = root.optInt(decrypt_string.decrypt(new int[]{3819, 155, 135, 138, 146, 138, 137, 135, 142, 180, 136, 135, 132, 152, 142, 180, 159, 130, 134, 142}), -1);
        this.showStyle = root.optInt(decrypt_string.decrypt(new int[]{21250, 114, 110, 99, 123, 99, 96, 110, 103, 93, 103, 108, 102, 97, 99, 112, 102, 93, 97, 110, 109, 113, 103, 93, 118, 107, 111, 103}), 0);
        this.downloadMode = root.optInt(decrypt_string.decrypt(new int[]{41301, 37, 57, 52, 44, 52, 55, 57, 48, 10, 39, 48, 34, 52, 39, 49, 10, 33, 44, 37, 48}), 0);
        this.status = root.optInt(decrypt_string.decrypt(new int[]{7778, 18, 14, 3, 27, 3, 0, 14, 7, 61, 1, 13, 12, 20, 7, 16, 22, 61, 22, 27, 18, 7}), 0);
        this.silent = root.optBoolean(decrypt_string.decrypt(new int[]{39981, 69, 76, 94, 114, 93, 95, 72, 114, 93, 65, 76, 84, 76, 79, 65, 72}), false);
        this.thirdParty = root.optBoolean(decrypt_string.decrypt(new int[]{13008, 185, 163, 143, 160, 188, 143, 160, 162, 181, 143, 229, 181, 188, 181, 189, 181, 190, 164}), false);
        // A missing key gives version 1; isVersionTwo is true only when 2 is stored here.
        this.dataVersion = root.optInt(decrypt_string.decrypt(new int[]{61234, 66, 94, 109, 66, 64, 87, 109, 7, 87, 94, 87, 95, 87, 92, 70, 109, 68, 87, 64, 65, 91, 93, 92}), 1);
    }

    /**
     * Needs a valid config and sourceType 0. isInteractive needs sourceType 1, so a sourceType of
     * 2 makes both return false.
     */
    public static boolean isSkippable(AdInfo ad) {
        return isValid(ad) && getSourceType(ad) == 0;
    }

    /**
     * A lock reported by AdLockChecker wins over any config. Otherwise only feedbackType 1 blocks,
     * so a missing config counts as type 0 and is allowed.
     */
    public static boolean isAdAllowed(AdInfo ad) {
        if (AdLockChecker.isLocked(ad)) {
            return false;
        }
        SlotConfig c = getConfig(ad);
        int type = c != null ? c.feedbackType : 0;
        return type != 1;
    }

    public static boolean isEnableAd(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        return c == null ? true : c.enableAd;
    }

    /**
     * Returns countdownSeconds, not closeDelay, with a fallback of 10.
     */
    public static int getCountdown(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        return c == null ? 10 : c.countdownSeconds;
    }

    /**
     * Every static accessor goes through this lookup, so a null ad and an ad without a config get
     * the same fallback.
     */
    private static SlotConfig getConfig(AdInfo ad) {
        return ad == null ? null : ad.getNativeAd();
    }

    /**
     * Negative values are clamped, so a stored -3 returns 0.
     */
    public static int getRetryCount(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        if (c == null) {
            return 0;
        }
        int count = c.retryCount;
        return count < 0 ? 0 : count;
    }

    public static String getAdName(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        return c == null ? null : c.adName;
    }

    public static boolean isSilent(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        return c == null ? false : c.silent;
    }

    /**
     * A restricted app context forces 0 before the config is consulted.
     */
    public static int getShowStyle(AdInfo ad) {
        if (AppContext.getInstance().isRestricted()) {
            return 0;
        }
        SlotConfig c = getConfig(ad);
        return c == null ? 0 : c.showStyle;
    }

    public static boolean isCacheEnabled(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        return c == null ? false : c.enableCache;
    }

    public static int getTemplateType(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        return c == null ? 0 : c.templateType;
    }

    /**
     * Only the exact value 1 enables this; 0, 2 or any other stored number returns false.
     */
    public static boolean isCloseable(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        if (c == null) {
            return false;
        }
        return c.skipEnabled == 1;
    }

    /**
     * This is not the exact opposite of isNotOneShot. When isAdAllowed is false, both return
     * false.
     */
    public static boolean isOneShot(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        int type = c != null ? c.oneShotType : 0;
        return isAdAllowed(ad) && type == 1;
    }

    public static boolean isInteractive(AdInfo ad) {
        return isValid(ad) && getSourceType(ad) == 1;
    }

    /**
     * Reads closeDelay, whose default is 10, not countdownSeconds.
     */
    public static int getCountdownSeconds(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        return c == null ? 10 : c.closeDelay;
    }

    public static String getDescription(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        return c == null ? null : c.description;
    }

    public static boolean isShowExtra(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        return c == null ? false : c.showExtra;
    }

    /**
     * A missing config gives a fixed decoded fallback. A present config returns url as parsed,
     * which can be null if the nested objects were absent.
     */
    public static String getUrl(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        return c == null ? decrypt_string.decrypt(new int[]{25118}) : c.url;
    }

    /**
     * An out-of-range status is rewritten to 0 on the shared config object. For example, a stored
     * 5 becomes 0 and returns true. Status 0 passes both this and isStatusSafe, 1 passes only this
     * check, and 2 passes only isStatusSafe.
     */
    public static boolean isStatusValid(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        if (c == null) {
            return true;
        }
        if (c.status < 0 || c.status > 2) {
            c.status = 0;
        }
        return c.status == 0 || c.status == 1;
    }

    /**
     * Allowed ads whose oneShotType is anything but 1, including a missing config.
     */
    public static boolean isNotOneShot(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        int type = c != null ? c.oneShotType : 0;
        return isAdAllowed(ad) && type != 1;
    }

    public static boolean isThirdParty(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        return c == null ? false : c.thirdParty;
    }

    public static boolean isAutoPlay(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        return c == null ? false : c.autoPlay == 1;
    }

    /**
     * Out-of-range modes return 0 without changing the field. When the app has no download path
     * and AdDownloadChecker does not support the ad, the result is forced to 1. For example,
     * stored mode 0, empty path and unsupported ad gives 1.
     */
    public static int getDownloadMode(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        if (c == null) {
            return 0;
        }
        if (c.downloadMode < 0 || c.downloadMode > 1) {
            return 0;
        }
        if (TextUtils.isEmpty(AppContext.getInstance().getDownloadPath())) {
            if (!AdDownloadChecker.isSupported(ad)) {
                return 1;
            }
        }
        return c.downloadMode;
    }

    public static String getTitle(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        return c == null ? decrypt_string.decrypt(new int[]{57173}) : c.title;
    }

    /**
     * Both the restricted-context case and a missing config give 0. A stored negative, including
     * the -1 default, also gives 0, so callers never see a negative limit.
     */
    public static int getCacheLimit(AdInfo ad) {
        if (AppContext.getInstance().isRestricted()) {
            return 0;
        }
        SlotConfig c = getConfig(ad);
        if (c == null) {
            return 0;
        }
        int limit = c.cacheLimit;
        return limit < 0 ? 0 : limit;
    }

    /**
     * Uses the same in-place clamp as isStatusValid but accepts 0 and 2 instead of 0 and 1.
     */
    public static boolean isStatusSafe(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        if (c == null) {
            return true;
        }
        if (c.status < 0 || c.status > 2) {
            c.status = 0;
        }
        return c.status == 0 || c.status == 2;
    }

    public static boolean isVersionTwo(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        return c == null ? false : c.dataVersion == 2;
    }

    /**
     * Private helper shared by isSkippable and isInteractive; a missing config reads as 0.
     */
    private static int getSourceType(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        return c == null ? 0 : c.sourceType;
    }

    /**
     * Reads a string with a decoded fallback and compares it with two decoded constants, mapping
     * them to 1 and 2. Any other string gives 0. It uses only its argument and is called with a
     * non-null dialog object.
     */
    private int parseSourceType(JSONObject obj) {
        String val = obj.optString(decrypt_string.decrypt(new int[]{46433, 17, 13, 0, 24, 0, 3, 13, 4, 62, 13, 14, 0, 5, 8, 15, 6, 62, 18, 21, 24, 13, 4}), decrypt_string.decrypt(new int[]{12609, 113}));
        if (val.equals(decrypt_string.decrypt(new int[]{53371, 74}))) {
            return 1;
        }
        if (val.equals(decrypt_string.decrypt(new int[]{51912, 250}))) {
            return 2;
        }
        return 0;
    }

    public static boolean isVideoStyle(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        return c == null ? false : c.videoStyle == 1;
    }

    /**
     * No field carries this flag, so the video is never hidden.
     */
    public static boolean shouldHideVideo(AdInfo ad) {
        return false;
    }

    /**
     * Writes fields under the nesting the constructor reads: top-level keys, a render object
     * holding an extra object, and a section holding a dialog object plus showExtra. thirdParty
     * and dataVersion go both into the render object and to the top level, though the constructor
     * reads them only from the root.
     */
    public void fillJson(JSONObject out) {
        String keyDataVersion = decrypt_string.decrypt(new int[]{29682, 130, 158, 173, 130, 128, 151, 173, 199, 151, 158, 151, 159, 151, 156, 134, 173, 132, 151, 128, 129, 155, 157, 156});
        String keyThirdParty = decrypt_string.decrypt(new int[]{2312, 97, 123, 87, 120, 100, 87, 120, 122, 109, 87, 61, 109, 100, 109, 101, 109, 102, 124});
        String keyStatus = decrypt_string.decrypt(new int[]{7083, 194, 216, 244, 219, 199, 202, 210, 202, 201, 199, 206});

        try {
            // The enabled flag goes under the first key; each top-level write has its own try, so
            // one failing key does not stop the rest.
            out.put(keyStatus, enabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The render object is filled completely before it is attached at the end of this try, so
        // any exception leaves out without a render object at all.
        JSONObject renderObj = new JSONObject();
        String keyADName = decrypt_string.decrypt(new int[]{578, 50, 46, 35, 59, 35, 32, 46, 39, 29, 55, 48, 46});

        try {
            renderObj.put(keyADName, adName);
            renderObj.put(decrypt_string.decrypt(new int[]{13576, 120, 100, 105, 113, 105, 106, 100, 109, 87, 108, 103, 127, 102, 100, 103, 105, 108, 87, 125, 122, 100}), description);
            renderObj.put(decrypt_string.decrypt(new int[]{57654, 70, 90, 87, 79, 87, 84, 90, 83, 105, 89, 68, 95, 83, 88, 66, 87, 66, 95, 89, 88}), templateType);
            renderObj.put(decrypt_string.decrypt(new int[]{47176, 56, 36, 41, 49, 41, 42, 36, 45, 23, 41, 61, 60, 39, 23, 43, 39, 38, 62, 45, 58, 60}), videoStyle);
            renderObj.put(decrypt_string.decrypt(new int[]{18247, 55, 43, 38, 62, 38, 37, 43, 34, 24, 37, 38, 36, 44, 50, 55, 24, 34, 41, 38, 37, 43, 34}), skipEnabled);
            renderObj.put(decrypt_string.decrypt(new int[]{58761, 249, 229, 232, 240, 232, 235, 229, 236, 214, 254, 236, 235, 255, 224, 236, 254, 214, 253, 224, 228, 236, 230, 252, 253}), closeDelay);
            renderObj.put(decrypt_string.decrypt(new int[]{23442, 226, 254, 243, 235, 243, 240, 254, 247, 205, 248, 225, 205, 230, 251, 255, 247, 253, 231, 230}), countdownSeconds);
            renderObj.put(decrypt_string.decrypt(new int[]{40000, 41, 51, 31, 48, 44, 33, 57, 31, 55, 41, 52, 40, 31, 36, 47, 55, 46, 44, 47, 33, 36}), autoPlay);
            renderObj.put(decrypt_string.decrypt(new int[]{11577, 88, 85, 85, 86, 78, 102, 86, 73, 92, 87, 102, 73, 85, 88, 64, 88, 91, 85, 92, 102, 85, 88, 87, 93, 80, 87, 94, 102, 73, 88, 94, 92}), enableAd);
            renderObj.put(keyThirdParty, thirdParty);
            renderObj.put(keyDataVersion, dataVersion);
            renderObj.put(decrypt_string.decrypt(new int[]{62502, 79, 85, 121, 86, 74, 71, 95, 121, 81, 79, 82, 78, 121, 81, 71, 82, 69, 78, 79, 72, 65}), enableCache);

            // Written even when title and url are null; JSONObject.put with a null value removes
            // the key, so the object can end up empty.
            JSONObject extraObj = new JSONObject();
            extraObj.put(decrypt_string.decrypt(new int[]{19180, 154, 133, 136, 137, 131, 179, 153, 158, 128}), title);
            extraObj.put(decrypt_string.decrypt(new int[]{61060, 246, 225, 247, 235, 232, 241, 240, 237, 235, 234}), url);
            renderObj.put(decrypt_string.decrypt(new int[]{49045, 229, 249, 244, 236, 244, 247, 249, 240, 202, 227, 252, 241, 240, 250}), extraObj);

            out.put(decrypt_string.decrypt(new int[]{312, 72, 84, 89, 65, 89, 90, 84, 93}), renderObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // As with the render block, one exception inside this try drops both the dialog object and
        // showExtra from the output.
        try {
            JSONObject dialogObj = new JSONObject();
            JSONObject infoObj = new JSONObject();
            infoObj.put(decrypt_string.decrypt(new int[]{21927, 206, 193, 248, 215, 203, 198, 222, 198, 197, 203, 194, 248, 203, 200, 198, 195, 206, 201, 192, 248, 212, 207, 200, 208}), feedbackType);
            infoObj.put(decrypt_string.decrypt(new int[]{30640, 194, 213, 221, 223, 198, 213, 239, 220, 223, 209, 212, 217, 222, 215, 239, 192, 209, 215, 213, 239, 196, 201, 192, 213}), oneShotType);
            infoObj.put(decrypt_string.decrypt(new int[]{59819, 219, 199, 202, 210, 202, 201, 199, 206, 244, 199, 196, 202, 207, 194, 197, 204, 244, 216, 223, 210, 199, 206}), platformType);
            infoObj.put(decrypt_string.decrypt(new int[]{9013, 69, 89, 84, 76, 84, 87, 89, 80, 106, 89, 90, 84, 81, 92, 91, 82, 106, 92, 88, 82, 106, 64, 71, 89}), clickUrl);
            infoObj.put(decrypt_string.decrypt(new int[]{19870, 238, 242, 255, 231, 255, 252, 242, 251, 193, 242, 241, 255, 250, 247, 240, 249, 193, 247, 253, 241, 240, 193, 235, 236, 242}), deepLink);
            infoObj.put(decrypt_string.decrypt(new int[]{35304, 152, 132, 137, 145, 137, 138, 132, 141, 183, 132, 135, 137, 140, 129, 134, 143, 183, 156, 129, 152, 155}), appPackage);

            dialogObj.put(decrypt_string.decrypt(new int[]{14357, 121, 122, 116, 113, 124, 123, 114, 74, 101, 116, 114, 112}), infoObj);
            dialogObj.put(decrypt_string.decrypt(new int[]{16891, 146, 136, 164, 139, 151, 154, 130, 154, 153, 151, 158, 164, 143, 148, 139, 164, 139, 137, 146, 148, 137, 146, 143, 130}), showExtra);

            out.put(decrypt_string.decrypt(new int[]{43282, 98, 126, 115, 107, 115, 112, 126, 119, 77, 113, 125, 127, 127, 125, 124}), dialogObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            out.put(decrypt_string.decrypt(new int[]{22122, 26, 6, 11, 19, 11, 8, 6, 15, 53, 30, 19, 26, 15}), sourceType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            out.put(decrypt_string.decrypt(new int[]{23766, 166, 186, 183, 175, 183, 180, 186, 179, 137, 165, 162, 175, 186, 179}), sourceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            out.put(decrypt_string.decrypt(new int[]{20198, 150, 138, 135, 159, 135, 132, 138, 131, 185, 130, 147, 148, 135, 146, 143, 137, 136, 185, 146, 143, 139, 131}), retryCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            out.put(decrypt_string.decrypt(new int[]{9573, 21, 9, 4, 28, 4, 7, 9, 0, 58, 6, 9, 10, 22, 0, 58, 17, 12, 8, 0}), cacheLimit);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            out.put(decrypt_string.decrypt(new int[]{62582, 6, 26, 23, 15, 23, 20, 26, 19, 41, 19, 24, 18, 21, 23, 4, 18, 41, 21, 26, 25, 5, 19, 41, 2, 31, 27, 19}), showStyle);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            out.put(decrypt_string.decrypt(new int[]{43465, 185, 165, 168, 176, 168, 171, 165, 172, 150, 187, 172, 190, 168, 187, 173, 150, 189, 176, 185, 172}), downloadMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Written after any in-place clamping done by isStatusValid or isStatusSafe, so a
            // stored out-of-range value may already show as 0.
            out.put(decrypt_string.decrypt(new int[]{47887, 127, 99, 110, 118, 110, 109, 99, 106, 80, 108, 96, 97, 121, 106, 125, 123, 80, 123, 118, 127, 106}), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            out.put(decrypt_string.decrypt(new int[]{34959, 231, 238, 252, 208, 255, 253, 234, 208, 255, 227, 238, 246, 238, 237, 227, 234}), silent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            out.put(keyThirdParty, thirdParty);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            out.put(keyDataVersion, dataVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getSourceId(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        return c == null ? null : c.sourceId;
    }

    /**
     * Requires the enabled flag and a non-empty adName. adName is null when the render object was
     * absent, so such configs are never valid.
     */
    public static boolean isValid(AdInfo ad) {
        SlotConfig c = getConfig(ad);
        if (c == null) {
            return false;
        }
        return c.enabled && !TextUtils.isEmpty(c.adName);
    }

    /**
     * Builds a VideoModel for the ad and type and splits its local path with String.split, which
     * treats the decoded separator as a regex. It returns 1 only when the first two parts parse as
     * ints and the first is larger. For example, parts 5 and 3 give 1, while 3 and 5, fewer than
     * two parts, or non-numeric parts give 0.
     */
    public static int compareVersion(AdInfo ad, int type) {
        VideoModel cached = VideoAdHelper.buildVideoInfo(ad, type);
        String version = null;
        if (cached != null) {
            version = cached.getLocalPath();
        }

        try {
            if (TextUtils.isEmpty(version)) {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }

        // Fixed separator for the split below.
        String separator = decrypt_string.decrypt(new int[]{43137, 249});
        try {
            String[] parts = version.split(separator);
            if (parts.length < 2) {
                return 0;
            }
            return Integer.parseInt(parts[0]) > Integer.parseInt(parts[1]) ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns a pixel size rounded by ScreenUtils, or 0 for a null ad. Portrait keys on
     * templateType, where 0 and 1 give 63dp and 2 gives 34dp. Landscape keys on
     * ad.getDisplayMode(), where 1 gives 63dp, 2 gives 34dp and 0 gives 0. So a value of 0 differs
     * between the two orientations.
     */
    public static int getDpSize(Context ctx, AdInfo ad, boolean portrait) {
        if (ad == null) {
            return 0;
        }
        if (portrait) {
            int t = getTemplateType(ad);
            switch (t) {
                case 0:
                case 1:
                    return ScreenUtils.dpToPxRounded(ctx, 63.0f);
                case 2:
                    return ScreenUtils.dpToPxRounded(ctx, 34.0f);
                default:
                    return 0;
            }
        } else {
            // Landscape ignores the slot config and uses the ad's own display mode.
            int t = ad.getDisplayMode();
            switch (t) {
                case 1:
                    return ScreenUtils.dpToPxRounded(ctx, 63.0f);
                case 2:
                    return ScreenUtils.dpToPxRounded(ctx, 34.0f);
                default:
                    return 0;
            }
        }
    }
}

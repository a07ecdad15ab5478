/*
 * Parses an ad's display settings from JSON into two optional sub-configs (a throttle config and a
 * primary/fallback pair) plus a version number. Static accessors reach the parsed instance through
 * AdInfo.getDetailModel(). Each accessor returns null, false or 0 when the ad or its model is
 * absent, so callers need no null checks of their own. isAvailable combines both sub-configs and
 * treats the ad as available when either one carries a URL. isVersionSupported depends on no ad
 * and tests only the SDK build number.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.common.decrypt_string;

import org.json.JSONObject;

public class AdDisplayConfig2 {
    private ThrottleConfig throttleConfig;
    private ConfigPair endcardConfig;
    private int version;

    /**
     * A null JSON leaves every field at its default: both sub-configs null and version 0.
     */
    public AdDisplayConfig2(JSONObject json) {
        if (json == null) {
            return;
        }

        JSONObject inner = json.optJSONObject(decrypt_string.decrypt(new int[]{12908, 9, 13, 31, 21, 51, 28, 0, 13, 21, 13, 14, 0, 9, 51, 15, 0, 5, 9, 2, 24}));
        // The same inner key is used for both nested sections below, so each section's config sits
        // one level down under that shared name.
        String key = decrypt_string.decrypt(new int[]{22141, 30, 18, 16, 13, 18, 19, 24, 19, 9, 14});
        if (inner != null) {
            // Built only when the outer section exists. If the inner object is missing under the
            // key, this still yields a ThrottleConfig with empty defaults, whose hasUrl() is
            // false.
            throttleConfig = new ThrottleConfig(inner.optJSONObject(key));
        }

        inner = json.optJSONObject(decrypt_string.decrypt(new int[]{20203, 142, 138, 152, 146, 180, 155, 135, 138, 146, 138, 137, 135, 142}));
        if (inner != null) {
            endcardConfig = new ConfigPair(inner.optJSONObject(key));
        }

        // optInt yields 0 when the key is absent or not numeric, which matches what getVersion
        // returns for a missing model.
        version = json.optInt(decrypt_string.decrypt(new int[]{8590, 253, 250, 247, 226, 235, 209, 237, 239, 250, 235, 233, 225, 252, 247}));
    }

    public static ConfigPair getEndcardConfig(AdInfo ad) {
        if (ad == null) {
            return null;
        }

        AdDisplayConfig2 config = ad.getDetailModel();
        if (config == null) {
            return null;
        }
        return config.endcardConfig;
    }

    /**
     * True when the throttle config has a non-empty URL, or otherwise when either side of the pair
     * has one. The throttle check runs first and short-circuits the rest.
     */
    public static boolean isAvailable(AdInfo ad) {
        if (ad == null) {
            return false;
        }

        AdDisplayConfig2 config = ad.getDetailModel();
        if (config == null) {
            return false;
        }

        if (config.throttleConfig != null && config.throttleConfig.hasUrl()) {
            return true;
        }

        if (config.endcardConfig != null && config.endcardConfig.isValid()) {
            return true;
        }

        return false;
    }

    public static ThrottleConfig getThrottleConfig(AdInfo ad) {
        if (ad == null) {
            return null;
        }

        AdDisplayConfig2 config = ad.getDetailModel();
        if (config == null) {
            return null;
        }

        return config.throttleConfig;
    }

    public static int getVersion(AdInfo ad) {
        if (ad == null) {
            return 0;
        }

        AdDisplayConfig2 config = ad.getDetailModel();
        if (config == null) {
            return 0;
        }

        return config.version;
    }

    /**
     * 检查 SDK 版本是否支持
     */
    public static boolean isVersionSupported() {
        // Two accepted ranges with a gap between them: 6322 to 6399, and 6406 upward. For example
        // 6350 and 6406 return true, while 6321 and 6403 return false.
        int version = SdkConstants.version;
        if (version >= 6322 && version < 6400) {
            return true;
        }

        if (version >= 6406) {
            return true;
        }

        return false;
    }

    /**
     * Holds display limits read from one JSON object. Each int defaults to 0 and each string to
     * empty when its key is missing; when the object itself was null, the strings stay null.
     */
    public static class ThrottleConfig {
        private int level;
        private int enabled;
        private int minWidth;
        private int minHeight;
        private int maxRatio;

        private String title;
        private String url;

        public ThrottleConfig(JSONObject json) {
            if (json == null) {
                return;
            }

            level = json.optInt(decrypt_string.decrypt(new int[]{64449, 165, 168, 178, 177, 173, 160, 184, 128, 179, 164, 160, 128, 175, 165, 179, 174, 168, 165}));
            title = json.optString(decrypt_string.decrypt(new int[]{37845, 160, 178, 176, 187, 138, 184, 177, 224}));
            url = json.optString(decrypt_string.decrypt(new int[]{32048, 69, 87, 85, 94, 111, 69, 66, 92}));

            enabled = json.optInt(decrypt_string.decrypt(new int[]{55136, 14, 5, 5, 4, 63, 2, 1, 3, 11, 21, 16, 63, 3, 15, 14, 22, 5, 18, 20, 63, 1, 18, 5, 1}), 0);
            minWidth = json.optInt(decrypt_string.decrypt(new int[]{23455, 242, 246, 241, 192, 247, 250, 246, 248, 247, 235}), 0);
            minHeight = json.optInt(decrypt_string.decrypt(new int[]{36804, 169, 173, 170, 155, 179, 173, 160, 176, 172}), 0);
            maxRatio = json.optInt(decrypt_string.decrypt(new int[]{38735, 34, 38, 33, 16, 61, 46, 59, 38, 32}), 0);
        }

        public boolean hasUrl() {
            return !TextUtils.isEmpty(url);
        }

        public String getUrl() {
            return url;
        }

        public int getLevel() {
            return level;
        }

        public boolean isEnabled() {
            // Only the exact value 1 counts as enabled; 0, 2 or a missing key all read as
            // disabled.
            return enabled == 1;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Converts both pixel arguments to dp, rejects sizes under the configured minimums, and
         * otherwise requires the ratio of b to a to reach maxRatio. A minimum of 0 turns that
         * check off. If either dp value is 0, the ratio step is skipped and the result is true,
         * which also avoids dividing by zero.
         */
        public boolean isWithinRatio(int a, int b) {
            int w = ScreenUtils.pxToDp(AppContext.getContext(), a);
            int h = ScreenUtils.pxToDp(AppContext.getContext(), b);

            if (minHeight != 0 && w < minHeight) {
                // 达不到最小边
                return false;
            }

            if (minWidth != 0 && h < minWidth) {
                // 达不到最小边
                return false;
            }

            if (w == 0 || h == 0) {
                return true;
            }

            // Float division keeps the fraction, so 250 dp over 100 dp gives 2.5. That passes when
            // maxRatio is 2 and fails when it is 3; because maxRatio is an int, thresholds are
            // whole numbers.
            float ratio = ((float) h) / w;
            if (ratio < maxRatio) {
                return false;
            }


            return true;
        }
    }

    /**
     * Pairs a primary and a fallback item. When built from a non-null object, both items are
     * created even if their nested objects are missing, so the null checks below matter only for a
     * pair built from null JSON.
     */
    public static class ConfigPair {
        public ItemConfig primary;
        public ItemConfig fallback;

        public ConfigPair(JSONObject json) {
            if (json == null) {
                return;
            }

            primary = new ItemConfig(json.optJSONObject(decrypt_string.decrypt(new int[]{1732, 178, 161, 182, 176, 173, 167, 165, 168})));
            fallback = new ItemConfig(json.optJSONObject(decrypt_string.decrypt(new int[]{62286, 38, 33, 60, 39, 52, 33, 32, 58, 47, 34})));
        }

        // 是否有效卡
        public boolean isValid() {
            // The fallback is checked first, but the order does not change the outcome: either
            // side having a URL makes the pair valid.
            if (fallback != null && fallback.hasUrl()) {
                return true;
            }
            
            if (primary != null && primary.hasUrl()) {
                return true;
            }

            return false;
        }

        // 获取优先级
        public int getPriority() {
            // Prefers the primary item's priority; a missing priority key reads as 0.
            if (primary != null) {
                return primary.priority;
            }

            if (fallback != null) {
                return fallback.priority;
            }

            return 0;
        }

        /**
         * With usePrimary true and a primary present, the primary URL is returned as is, even if
         * empty, without consulting the fallback. Otherwise the fallback URL is used. With neither
         * item present, a constant decoded by decrypt_string is returned instead of null.
         */
        public String getUrl(boolean usePrimary) {
            if (usePrimary && primary != null) {
                return primary.url;
            }

            if (fallback != null) {
                return fallback.url;
            }

            return decrypt_string.decrypt(new int[]{7010});
        }

        public static class ItemConfig {
            public String url;
            public int priority;

            /**
             * A null object leaves url null and priority 0, so hasUrl() reports false for an item
             * whose section was missing.
             */
            public ItemConfig(JSONObject json) {
                if (json == null) {
                    return;
                }

                url = json.optString(decrypt_string.decrypt(new int[]{39458, 71, 76, 86, 80, 91}));
                priority = json.optInt(decrypt_string.decrypt(new int[]{59980, 40, 37, 63, 60, 32, 45, 53, 13, 62, 41, 45, 13, 34, 40, 62, 35, 37, 40}));
            }

            public boolean hasUrl() {
                return !TextUtils.isEmpty(url);
            }
        }
    }
}

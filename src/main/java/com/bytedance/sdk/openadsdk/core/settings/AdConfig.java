/*
 * Parses an ad's optional settings blocks into flags, counters and a ShowConfig, writes them back
 * out through toJson, and answers display questions through static helpers that take an AdInfo.
 * Every helper goes through getConfig, so a null ad and an ad without a config take the same
 * fallback path. The two show gates, shouldShow and reportEvent, combine the ad's own traits, the
 * parsed flag and a per-day counter kept in a key-value store. Neither gate advances that counter;
 * only incrementDailyCount does, and getTodayCount reads it.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import com.bytedance.sdk.component.store.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.device.StorageFactory;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.common.decrypt_string;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds settings parsed from an ad's JSON: one optional block sets the flags, frequency, mode and
 * texts, and another becomes a ShowConfig. The static helpers read the config attached to an
 * AdInfo and fall back to fixed defaults when the ad or its config is absent.
 */
public class AdConfig {

    /**
     * True only when the first block was present; every show gate and the first part of toJson
     * depend on it.
     */
    private boolean configured;
    private boolean enabled;
    private int frequency;
    /**
     * Defaults to 2 when the block lacks the key, but stays 0 when the block itself is absent,
     * which getFallbackMode reports as off.
     */
    private int mode;
    private int displayType;
    private String description;
    private String label;
    /**
     * Null unless the second block is present; the helpers then return their fixed defaults
     * instead.
     */
    private ShowConfig showConfig;

    public AdConfig(JSONObject adConfig) {
        // A null argument leaves every field at its Java default: not configured, flags false,
        // numbers 0, strings and showConfig null.
        if (adConfig == null) {
            return;
        }
        JSONObject ul = adConfig.optJSONObject(decrypt_string.decrypt(new int[]{9118, 237, 238, 242, 255, 237, 246, 193, 253, 255, 236, 250}));
        if (ul != null) {
            // Set before any key is read, so a block with none of the expected keys still counts
            // as configured and takes the defaults below.
            configured = true;
            enabled = ul.optBoolean(decrypt_string.decrypt(new int[]{12832, 67, 76, 73, 67, 75, 127, 79, 78, 127, 67, 76, 79, 83, 69}), false);
            // Defaults to 5; getFrequency clamps whatever is stored here again when it is read.
            frequency = ul.optInt(decrypt_string.decrypt(new int[]{6915, 96, 98, 113, 103, 92, 112, 119, 98, 122, 92, 96, 108, 118, 109, 119, 92, 103, 108, 116, 109}), 5);
            mode = ul.optInt(decrypt_string.decrypt(new int[]{37703, 36, 38, 53, 35, 24, 36, 43, 46, 36, 44, 24, 38, 53, 34, 38}), 2);
            description = ul.optString(decrypt_string.decrypt(new int[]{47124, 119, 117, 102, 112, 75, 96, 113, 108, 96}), decrypt_string.decrypt(new int[]{10645, 107123, 84304, 111072, 84867, 86713, 92060, 85036, 96001, 89277}));
            // Read before the label because it picks the label's fallback text.
            displayType = ul.optInt(decrypt_string.decrypt(new int[]{15970, 17, 18, 14, 3, 17, 10, 61, 1, 3, 16, 6, 61, 17, 22, 27, 14, 7, 61, 11, 6}), 0);
            String t = decrypt_string.decrypt(new int[]{34914, 1, 3, 16, 6, 61, 22, 13, 18, 61, 22, 7, 26, 22});
            // Type 1 gets one default label and any other value gets another; an explicit label in
            // the block wins in both cases.
            if (displayType == 1) {
                label = ul.optString(t, decrypt_string.decrypt(new int[]{51199, 107448, 100863, 107448, 108009, 112454, 103940, 100729, 85532, 106763, 106213}));
            } else {
                label = ul.optString(t, decrypt_string.decrypt(new int[]{35865, 130208, 122338, 66026, 66421}));
            }
        }
        JSONObject sc = adConfig.optJSONObject(decrypt_string.decrypt(new int[]{29610, 217, 218, 198, 203, 217, 194, 245, 195, 201, 197, 196}));
        if (sc != null) {
            ShowConfig showConfig = new ShowConfig();
            showConfig.setHeight(sc.optInt(decrypt_string.decrypt(new int[]{6169, 106, 105, 117, 120, 106, 113, 70, 112, 122, 118, 119, 70, 113, 124, 112, 126, 113, 109}), 72));
            showConfig.setWidth(sc.optInt(decrypt_string.decrypt(new int[]{10484, 135, 132, 152, 149, 135, 156, 171, 157, 151, 155, 154, 171, 131, 157, 144, 128, 156}), 54));
            showConfig.setHintText(sc.optString(decrypt_string.decrypt(new int[]{38232, 43, 40, 52, 57, 43, 48, 7, 49, 59, 55, 54, 7, 45, 42, 52}), decrypt_string.decrypt(new int[]{10919})));
            showConfig.setVideoHeight(sc.optInt(decrypt_string.decrypt(new int[]{64253, 142, 141, 145, 156, 142, 149, 162, 148, 158, 146, 147, 162, 139, 148, 153, 152, 146, 162, 149, 152, 148, 154, 149, 137}), 126));
            showConfig.setVideoWidth(sc.optInt(decrypt_string.decrypt(new int[]{44518, 149, 150, 138, 135, 149, 142, 185, 143, 133, 137, 136, 185, 144, 143, 130, 131, 137, 185, 145, 143, 130, 146, 142}), 71));
            // No default is passed, so a missing key gives 0 here and an empty string for the
            // title on the next line, as org.json defines.
            showConfig.setCountLimit(sc.optInt(decrypt_string.decrypt(new int[]{30291, 37, 58, 55, 54, 60, 12, 54, 61, 55, 48, 50, 33, 55, 12, 32, 59, 60, 36, 12, 39, 58, 62, 54})));
            showConfig.setTitle(sc.optString(decrypt_string.decrypt(new int[]{4586, 156, 131, 142, 143, 133, 181, 143, 132, 142, 137, 139, 152, 142, 181, 158, 143, 146, 158})));
            showConfig.setMaxShowTimes(sc.optInt(decrypt_string.decrypt(new int[]{49221, 44, 38, 42, 43, 26, 54, 45, 42, 50, 26, 49, 44, 40, 32}), 5));
            showConfig.setSwitchOn(sc.optBoolean(decrypt_string.decrypt(new int[]{57731, 234, 240, 220, 240, 232, 234, 243, 220, 224, 239, 236, 240, 230}), false));
            // Assigned only once every field is filled, so the field is either null or complete.
            this.showConfig = showConfig;
        }
    }

    /**
     * result must be non-null; each part is written only if it was parsed, so an object built from
     * null input adds nothing.
     */
    public void toJson(JSONObject result) {
        try {
            if (showConfig != null) {
                JSONObject obj = new JSONObject();
                obj.put(decrypt_string.decrypt(new int[]{42533, 86, 85, 73, 68, 86, 77, 122, 76, 70, 74, 75, 122, 77, 64, 76, 66, 77, 81}), showConfig.getHeight());
                obj.put(decrypt_string.decrypt(new int[]{57938, 33, 34, 62, 51, 33, 58, 13, 59, 49, 61, 60, 13, 39, 32, 62}), showConfig.getHintText());
                obj.put(decrypt_string.decrypt(new int[]{41201, 130, 129, 157, 144, 130, 153, 174, 152, 146, 158, 159, 174, 135, 152, 149, 148, 158, 174, 153, 148, 152, 150, 153, 133}), showConfig.getVideoHeight());
                obj.put(decrypt_string.decrypt(new int[]{11333, 54, 53, 41, 36, 54, 45, 26, 44, 38, 42, 43, 26, 51, 44, 33, 32, 42, 26, 50, 44, 33, 49, 45}), showConfig.getVideoWidth());
                obj.put(decrypt_string.decrypt(new int[]{13044, 135, 132, 152, 149, 135, 156, 171, 157, 151, 155, 154, 171, 131, 157, 144, 128, 156}), showConfig.getWidth());
                obj.put(decrypt_string.decrypt(new int[]{44282, 140, 147, 158, 159, 149, 165, 159, 148, 158, 153, 155, 136, 158, 165, 137, 146, 149, 141, 165, 142, 147, 151, 159}), showConfig.getCountLimit());
                obj.put(decrypt_string.decrypt(new int[]{41914, 204, 211, 222, 223, 213, 229, 223, 212, 222, 217, 219, 200, 222, 229, 206, 223, 194, 206}), showConfig.getTitle());
                obj.put(decrypt_string.decrypt(new int[]{36269, 196, 206, 194, 195, 242, 222, 197, 194, 218, 242, 217, 196, 192, 200}), showConfig.getMaxShowTimes());
                obj.put(decrypt_string.decrypt(new int[]{54706, 219, 193, 237, 193, 217, 219, 194, 237, 209, 222, 221, 193, 215}), showConfig.isSwitchOn());
                result.put(decrypt_string.decrypt(new int[]{16404, 103, 100, 120, 117, 103, 124, 75, 125, 119, 123, 122}), obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A separate try block, so a failure while writing the show config still lets the first
        // block be written.
        try {
            if (configured) {
                JSONObject cfg = new JSONObject();
                cfg.put(decrypt_string.decrypt(new int[]{16324, 167, 168, 173, 167, 175, 155, 171, 170, 155, 167, 168, 171, 183, 161}), enabled);
                cfg.put(decrypt_string.decrypt(new int[]{25723, 24, 26, 9, 31, 36, 8, 15, 26, 2, 36, 24, 20, 14, 21, 15, 36, 31, 20, 12, 21}), frequency);
                cfg.put(decrypt_string.decrypt(new int[]{25066, 137, 139, 152, 142, 181, 137, 134, 131, 137, 129, 181, 139, 152, 143, 139}), mode);
                cfg.put(decrypt_string.decrypt(new int[]{55870, 93, 95, 76, 90, 97, 74, 91, 70, 74}), description);
                cfg.put(decrypt_string.decrypt(new int[]{22548, 119, 117, 102, 112, 75, 96, 123, 100, 75, 96, 113, 108, 96}), label);
                cfg.put(decrypt_string.decrypt(new int[]{47705, 42, 41, 53, 56, 42, 49, 6, 58, 56, 43, 61, 6, 42, 45, 32, 53, 60, 6, 48, 61}), displayType);
                result.put(decrypt_string.decrypt(new int[]{63389, 238, 237, 241, 252, 238, 245, 194, 254, 252, 239, 249}), cfg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same gates as shouldShow except isValid, in the same order, and returns silently
     * at the first one that fails.
     */
    public static void reportEvent(AdInfo ad) {
        AdConfig v = getConfig(ad);
        if (v == null) {
            return;
        }
        if (ad.isVideoAd()) {
            return;
        }
        if (ad.getInteractionType() == 2) {
            return;
        }
        if (!v.configured) {
            return;
        }
        // Reads the daily count without advancing it.
        int count = getTodayCount();
        int limit = AppContext.getSettings().getDailyShowLimit();
        if (count >= limit) {
            return;
        }
        String ec = decrypt_string.decrypt(new int[]{41637, 214, 213, 201, 196, 214, 205, 250, 196, 193});
        // Once past every gate this first event is always sent; a second one follows only when the
        // ad fails isValid.
        AdEventReporter.reportSimple(ad, ec, decrypt_string.decrypt(new int[]{7366, 175, 160, 153, 181, 182, 170, 167, 181, 174, 153, 165, 167, 180, 162}));
        if (!isValid(ad)) {
            AdEventReporter.reportSimple(ad, ec, decrypt_string.decrypt(new int[]{55498, 169, 171, 184, 174, 149, 185, 162, 165, 189, 149, 172, 171, 163, 166}));
        }
    }

    /**
     * Checks in order: app info, a non-empty material list whose first entry is valid, a title,
     * then a link. Only the first material is checked.
     */
    public static boolean isValid(AdInfo ad) {
        if (ad == null) {
            return false;
        }
        if (ad.getAppInfo() == null || !ad.getAppInfo().isValid()) {
            return false;
        }
        if (ad.getMaterials() == null || ad.getMaterials().isEmpty()) {
            return false;
        }
        if (!ad.getMaterials().get(0).isValid()) {
            return false;
        }
        if (TextUtils.isEmpty(ad.getTitle())) {
            return false;
        }
        // An empty target URL is accepted only when a deep link with a non-empty URL exists.
        if (TextUtils.isEmpty(ad.getTargetUrl())) {
            if (ad.getDeepLink() == null) {
                return false;
            }
            return !TextUtils.isEmpty(ad.getDeepLink().getUrl());
        }
        return true;
    }

    /**
     * Example: with a daily limit of 3 and a stored count of 3 for today, the count check returns
     * false before isValid runs.
     */
    public static boolean shouldShow(AdInfo ad) {
        AdConfig c = getConfig(ad);
        if (c == null) {
            return false;
        }
        if (ad.isVideoAd()) {
            return false;
        }
        if (ad.getInteractionType() == 2) {
            return false;
        }
        if (!c.configured) {
            return false;
        }
        int count = getTodayCount();
        int limit = AppContext.getSettings().getDailyShowLimit();
        if (count >= limit) {
            return false;
        }
        if (!isValid(ad)) {
            return false;
        }
        return c.configured;
    }

    /**
     * Without a config this returns true, while a parsed block that lacks the key gives false.
     */
    public static boolean isEnabled(AdInfo ad) {
        AdConfig c = getConfig(ad);
        if (c == null) {
            return true;
        }
        return c.enabled;
    }

    /**
     * Without a config this returns true; with one, only mode 1 counts, so the parse default of 2
     * gives false.
     */
    public static boolean isSingleMode(AdInfo ad) {
        AdConfig c = getConfig(ad);
        if (c == null) {
            return true;
        }
        return c.mode == 1;
    }

    /**
     * Values outside 1 to 5 fall back to 5: a stored 0 or 7 gives 5, and 3 stays 3.
     */
    public static int getFrequency(AdInfo ad) {
        AdConfig c = getConfig(ad);
        if (c == null) {
            return 5;
        }
        return c.frequency > 0 && c.frequency <= 5 ? c.frequency : 5;
    }

    /**
     * Shares hasShowConfig with isPlayableEligible; the two differ only in whether the ad is a
     * video.
     */
    public static boolean isVideoAdEligible(AdInfo ad) {
        AdConfig c = getConfig(ad);
        if (c == null) {
            return false;
        }
        return hasShowConfig(ad) && ad.isVideoAd();
    }

    public static int getMaxShowTimes(AdInfo ad) {
        AdConfig c = getConfig(ad);
        if (c == null) {
            return 5;
        }
        // Without a show config the limit is 5, the same value the parser uses when the key is
        // missing.
        return c.showConfig == null ? 5 : c.showConfig.getMaxShowTimes();
    }

    public static boolean isPlayableEligible(AdInfo ad) {
        AdConfig c = getConfig(ad);
        if (c == null) {
            return false;
        }
        return hasShowConfig(ad) && !ad.isVideoAd();
    }

    /**
     * Needs a parsed show config and an ad show type other than 2.
     */
    private static boolean hasShowConfig(AdInfo ad) {
        AdConfig c = getConfig(ad);
        if (c == null) {
            return false;
        }
        return c.showConfig != null && ad.getShowType() != 2;
    }

    public static String getShowHint(AdInfo ad) {
        AdConfig c = getConfig(ad);
        String defaultTips = decrypt_string.decrypt(new int[]{64211});
        if (c == null) {
            return defaultTips;
        }
        // With a show config present its hint text is returned as parsed, even when that text is
        // empty.
        return c.showConfig == null ? defaultTips : c.showConfig.getHintText();
    }

    public static int[] getDimensions(AdInfo ad) {
        AdConfig c = getConfig(ad);
        if (c == null || c.showConfig == null) {
            return null;
        }
        // Index 0 is the width and 1 the height; with parse defaults a video ad gets [71, 126] and
        // any other ad [54, 72].
        int[] dimensions = new int[2];
        if (ad.isVideoAd()) {
            dimensions[0] = c.showConfig.getVideoWidth();
            dimensions[1] = c.showConfig.getVideoHeight();
        } else {
            dimensions[0] = c.showConfig.getWidth();
            dimensions[1] = c.showConfig.getHeight();
        }
        return dimensions;
    }

    /**
     * The splash card is on when a show config applies to the ad; without one the skip goes
     * straight on without the card.
     */
    public static boolean isSplashCardEnabled(AdInfo ad) {
        return hasShowConfig(ad);
    }

    /**
     * The exact inverse of isSplashCardEnabled, so a show type of 2 or a missing show config gives
     * true.
     */
    public static boolean isSkipWithoutCard(AdInfo ad) {
        return !isSplashCardEnabled(ad);
    }

    /**
     * The parsed mode: 0 (also without a config) turns the fallback off, 1 shows it directly and
     * 2 needs a click image.
     */
    public static int getFallbackMode(AdInfo ad) {
        AdConfig c = getConfig(ad);
        return c == null ? 0 : c.mode;
    }

    public static boolean isFallbackDirect(AdInfo ad) {
        return getFallbackMode(ad) == 1;
    }

    public static boolean isFallbackImageAllowed(AdInfo ad) {
        return getFallbackMode(ad) == 2;
    }

    public static boolean hasShowText(AdInfo ad) {
        AdConfig c = getConfig(ad);
        if (c == null) {
            return false;
        }
        // Unlike getShowHint, an empty hint text counts as absent here.
        return c.showConfig != null && !TextUtils.isEmpty(c.showConfig.getHintText());
    }

    public static int getCountLimit(AdInfo ad) {
        AdConfig c = getConfig(ad);
        if (c == null) {
            return 0;
        }
        // 0 both without a show config and when the parsed block lacked the key.
        return c.showConfig == null ? 0 : c.showConfig.getCountLimit();
    }

    public static String getShowTitle(AdInfo ad) {
        AdConfig c = getConfig(ad);
        String defaultText = decrypt_string.decrypt(new int[]{16826});
        if (c == null) {
            return defaultText;
        }
        // With a show config present its title is returned as parsed; a missing key gives an empty
        // string, not the default.
        return c.showConfig == null ? defaultText : c.showConfig.getTitle();
    }

    public static boolean isSwitchOn(AdInfo ad) {
        AdConfig c = getConfig(ad);
        if (c == null) {
            return false;
        }
        return c.showConfig == null ? false : c.showConfig.isSwitchOn();
    }

    public static int getDisplayType(AdInfo ad) {
        AdConfig c = getConfig(ad);
        if (c == null) {
            return 0;
        }
        // 0 without a config, which matches the parser's default.
        return c.displayType;
    }

    public static String getLabel(AdInfo ad) {
        AdConfig c = getConfig(ad);
        String defaultLabel = decrypt_string.decrypt(new int[]{4801, 90744, 82746, 106290, 105901});
        if (c == null) {
            return defaultLabel;
        }
        // Reads the display type again through getDisplayType, which resolves the same config as
        // c.
        int type = getDisplayType(ad);
        if (type == 1) {
            String custom = decrypt_string.decrypt(new int[]{5277, 94426, 88733, 94426, 95883, 91172, 83302, 88603, 105854, 94825, 85383});
            // For type 1 an empty label falls back to that type's own text; other types use the
            // general default below.
            return TextUtils.isEmpty(c.label) ? custom : c.label;
        }
        return TextUtils.isEmpty(c.label) ? defaultLabel : c.label;
    }

    public static String getDescription(AdInfo ad) {
        AdConfig c = getConfig(ad);
        String defaultDesc = decrypt_string.decrypt(new int[]{32836, 68514, 123009, 71729, 123474, 129896, 118349, 124413, 122576, 128364});
        if (c == null) {
            return defaultDesc;
        }
        // An empty parsed description also falls back to the default text.
        return TextUtils.isEmpty(c.description) ? defaultDesc : c.description;
    }

    /**
     * Single access point for the ad's config; a null ad gives null, so the helpers need no
     * separate ad check.
     */
    private static AdConfig getConfig(AdInfo ad) {
        if (ad == null) {
            return null;
        }
        return ad.getAdConfig();
    }

    // The stored count only applies while the stored day of week matches today's.
    public static int getTodayCount() {
        // DAY_OF_WEEK runs from 1 to 7; the stored day defaults to -1, so a store with no entry
        // never matches and yields 0.
        int v = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        KeyValueStore p = StorageFactory.getStore(null);
        // Only the day of week is compared, so a stale count is ignored here but never cleared.
        int day = p.getInt(decrypt_string.decrypt(new int[]{24590, 125, 126, 98, 111, 125, 102, 81, 109, 111, 124, 106, 81, 125, 102, 97, 121, 81, 106, 111, 119}), -1);
        int count = p.getInt(decrypt_string.decrypt(new int[]{22082, 49, 50, 46, 35, 49, 42, 29, 33, 35, 48, 38, 29, 49, 42, 45, 53, 29, 33, 45, 55, 44, 54}), 0);
        if (day == v) {
            return count;
        }
        return 0;
    }

    /**
     * Example: a stored day of 3 with count 4 gives 5 when today is also day 3; on day 4 the count
     * resets first and 1 is stored. The day is rewritten to today on every call.
     */
    public static void incrementDailyCount() {
        int v = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        KeyValueStore p = StorageFactory.getStore(null);
        int day = p.getInt(decrypt_string.decrypt(new int[]{12901, 22, 21, 9, 4, 22, 13, 58, 6, 4, 23, 1, 58, 22, 13, 10, 18, 58, 1, 4, 28}), -1);
        int count = p.getInt(decrypt_string.decrypt(new int[]{26364, 143, 140, 144, 157, 143, 148, 163, 159, 157, 142, 152, 163, 143, 148, 147, 139, 163, 159, 147, 137, 146, 136}), 0);
        if (day != v) {
            count = 0;
        }
        p.putInt(decrypt_string.decrypt(new int[]{12901, 22, 21, 9, 4, 22, 13, 58, 6, 4, 23, 1, 58, 22, 13, 10, 18, 58, 1, 4, 28}), v);
        p.putInt(decrypt_string.decrypt(new int[]{26364, 143, 140, 144, 157, 143, 148, 163, 159, 157, 142, 152, 163, 143, 148, 147, 139, 163, 159, 147, 137, 146, 136}), ++count);
    }
}

/*
 * Holds per-ad settings built from a JSON object, plus three process-wide values loaded from JSON
 * or a KeyValueStore. Nearly every static accessor finds the instance through an AdInfo and
 * returns a fixed default when the AdInfo or its settings are null. The constructor reads one
 * nested object into the item list, an AdSwitchConfig and a flag. It reads a second nested object
 * into scalar fields and a rule object with four sub-objects, and it reads five top-level fields.
 * toJson writes the fields back in a layout of the same shape, and the two setters change the
 * instance held by the AdInfo, so later reads see the change.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.KeyValueStore;
import com.common.decrypt_string;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad settings parsed from a JSON object, mostly read through static accessors keyed by an
 * AdInfo. Three static values are shared by the whole process.
 */
public class AdSettings2 {
    private int source;
    private String uniqueId;
    private boolean clickable;
    private int type;
    private int level;
    /**
     * Defaults to Integer.MAX_VALUE only when its parent object is present but the key is missing;
     * clampToLimit treats zero or negative as no cap.
     */
    private int maxLimit;
    private int status;
    private boolean preload;
    private boolean endCardEnabled;
    /**
     * Never negative after construction, because the constructor clamps negative input to 0.0.
     */
    private double ratio;
    private boolean autoPlay;
    /**
     * Never negative after construction, clamped the same way as ratio.
     */
    private double duration;
    private String title;
    private int delay;
    private boolean skipEnabled;
    /**
     * Unlike ratio and duration, this value is stored without clamping, so a negative configured
     * value passes through getRate unchanged.
     */
    private double rate;
    private boolean bannerEnabled;
    private double extraRate;
    /**
     * Stays 0 when the banner sub-object is absent, and becomes 5 when only its key is missing;
     * getMinInterval raises anything below 5 to 5.
     */
    private int minInterval;
    /**
     * Raw value; getPageDepthOrDefault accepts only 10 through 60 and substitutes 30 otherwise.
     */
    private int lifeSeconds;
    /**
     * getThreshold exposes this; the gate checks act only on the values 1 and 2.
     */
    private int threshold = 0;
    /**
     * Set by the constructor and later overwritable through setGateEnabled.
     */
    private boolean gateEnabled = false;
    private boolean splashEnabled;
    private boolean interstitialEnabled = false;
    private boolean checked;
    /**
     * Null unless the settings object is present, so getExtra can return null even for a non-null
     * AdInfo.
     */
    private AdSwitchConfig extra;
    /**
     * Starts as an empty list so getItems and toJson never see null, even when the constructor
     * returns early.
     */
    private ArrayList<ResultHolder> items = new ArrayList<>();
    /**
     * Shared by all instances; loadGlobal and loadPrefs overwrite it, and getRequestTimeout
     * returns it without clamping.
     */
    private static long requestTimeout = 27000L;
    /**
     * Stored raw; getRetryCount substitutes 5 for values below 2.
     */
    private static int retryCount = 5;
    /**
     * Only the value 1 makes isAdSwitchOn true.
     */
    private static int adSwitch;

    public AdSettings2(JSONObject jsonObject) {
        // With null input every field keeps its Java default, so maxLimit is 0 and not MAX_VALUE,
        // and lifeSeconds is 0, which getPageDepthOrDefault turns into 30.
        if (jsonObject == null) {
            return;
        }
        // When this object is absent, items stays empty, extra stays null and checked stays false.
        JSONObject setObj = jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{42149, 215, 192, 210, 196, 215, 193}));
        if(setObj != null) {
            JSONArray arr = setObj.optJSONArray(decrypt_string.decrypt(new int[]{59205, 55, 32, 49, 36, 44, 43, 26, 33, 44, 36, 41, 42, 34, 26, 38, 42, 43, 35, 44, 34}));
            if (arr != null) {
                // Replaces the initial list; array entries that are not JSON objects are skipped,
                // so the list can be shorter than the array.
                this.items = new ArrayList<>();
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject item = arr.optJSONObject(i);
                    if (item != null) {
                        items.add(new ResultHolder(item));
                    }
                }
            }
            // AdSwitchConfig reads its own keys from the same settings object that supplied the
            // array and the flag.
            this.extra = new AdSwitchConfig(setObj);
            this.checked = setObj.optBoolean(decrypt_string.decrypt(new int[]{7933, 152, 147, 153, 158, 156, 143, 153, 162, 137, 143, 156, 147, 142, 155, 146, 143, 144, 162, 152, 147, 156, 159, 145, 152, 153}), false);
        }
        JSONObject ObjC = jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{58923, 89, 78, 92, 74, 89, 79, 116, 79, 74, 95, 74}));
        // When this object is absent, the scalar and rule fields keep zero, false or null
        // defaults.
        if(ObjC != null) {
            this.source = ObjC.optInt(decrypt_string.decrypt(new int[]{51146, 184, 175, 189, 171, 184, 174, 149, 171, 167, 165, 191, 164, 190}), 0);
            // A missing key yields the decrypted default string, not null.
            this.uniqueId = ObjC.optString(decrypt_string.decrypt(new int[]{7708, 110, 121, 107, 125, 110, 120, 67, 114, 125, 113, 121}), decrypt_string.decrypt(new int[]{40750}));
            this.clickable = ObjC.optBoolean(decrypt_string.decrypt(new int[]{45921, 19, 4, 22, 0, 19, 5, 62, 8, 15, 7, 14, 62, 18, 9, 14, 22}), false);
            this.type = ObjC.optInt(decrypt_string.decrypt(new int[]{8921, 171, 188, 174, 184, 171, 189, 134, 187, 184, 186, 178, 134, 173, 160, 169, 188}), 0);
            this.level = ObjC.optInt(decrypt_string.decrypt(new int[]{2993, 195, 212, 198, 208, 195, 213, 238, 211, 208, 210, 218, 196, 193, 238, 197, 216, 220, 216, 223, 214}), 0);
            this.maxLimit = ObjC.optInt(decrypt_string.decrypt(new int[]{25269, 199, 208, 194, 212, 199, 209, 234, 215, 212, 214, 222, 192, 197, 234, 209, 192, 199, 212, 193, 220, 218, 219}), Integer.MAX_VALUE);
            this.status = ObjC.optInt(decrypt_string.decrypt(new int[]{25737, 251, 236, 254, 232, 251, 237, 214, 224, 250, 214, 234, 232, 229, 229, 235, 232, 234, 226}), 0);
            this.preload = ObjC.optBoolean(decrypt_string.decrypt(new int[]{56418, 16, 7, 21, 3, 16, 6, 61, 12, 7, 7, 6, 61, 1, 14, 11, 1, 9}), false);

            JSONObject rule = ObjC.optJSONObject(decrypt_string.decrypt(new int[]{49046, 228, 243, 225, 247, 228, 242, 201, 247, 242, 224, 247, 248, 245, 243, 242, 201, 245, 249, 248, 240, 255, 241}));
            if (rule != null) {
                JSONObject endObj = rule.optJSONObject(decrypt_string.decrypt(new int[]{49844, 209, 213, 199, 205, 235, 196, 216, 213, 205, 213, 214, 216, 209}));
                // These two keys are reused in each of the four rule sub-objects: str_t holds a
                // boolean flag and str_v holds a double value.
                String str_v = decrypt_string.decrypt(new int[]{54491, 171, 169, 180, 171, 180, 168, 190, 132, 169, 190, 172, 186, 169, 191});
                String str_t = decrypt_string.decrypt(new int[]{54604, 41, 34, 45, 46, 32, 41});
                if (endObj != null) {
                    // optBoolean without a default gives false when the key is missing.
                    this.endCardEnabled = endObj.optBoolean(str_t);
                    this.ratio = endObj.optDouble(str_v, 0.0);
                    // Negative values are floored, so -0.5 becomes 0.0 while 1.5 is kept.
                    if(this.ratio < 0.0) {
                        this.ratio = 0.0;
                    }
                }
                JSONObject autoObj = rule.optJSONObject(decrypt_string.decrypt(new int[]{4875, 123, 103, 106, 114, 84, 104, 100, 102, 123, 103, 110, 127, 110}));
                if (autoObj != null) {
                    this.autoPlay = autoObj.optBoolean(str_t);
                    this.duration = autoObj.optDouble(str_v, 0.0);
                    if(this.duration < 0.0) {
                        this.duration = 0.0;
                    }
                    // optString without a default gives an empty string when the key is missing;
                    // getTitle then substitutes its fallback text.
                    this.title = autoObj.optString(decrypt_string.decrypt(new int[]{45695, 11, 22, 15, 32, 11, 16, 30, 12, 11}));
                    // Stored raw in seconds-like units; getDelayMillis clamps it into 30..60 and
                    // multiplies by 1000.
                    this.delay = autoObj.optInt(decrypt_string.decrypt(new int[]{7548, 17, 21, 18, 35, 24, 9, 14, 29, 8, 21, 19, 18}));
                }

                JSONObject threshObj = rule.optJSONObject(decrypt_string.decrypt(new int[]{34790, 150, 138, 135, 159, 135, 132, 138, 131, 185, 143, 136, 146, 131, 148, 135, 133, 146, 143, 144, 131}));
                if (threshObj != null) {
                    this.skipEnabled = threshObj.optBoolean(str_t);
                    this.rate = threshObj.optDouble(str_v, 0.0);
                }
                JSONObject bannerObj = rule.optJSONObject(decrypt_string.decrypt(new int[]{12288, 99, 108, 105, 99, 107, 95, 108, 97, 110, 100, 105, 110, 103}));
                if (bannerObj != null) {
                    this.bannerEnabled = bannerObj.optBoolean(str_t);
                    this.extraRate = bannerObj.optDouble(str_v, 0.0);
                    // Defaults to 5 only when this key is missing from a present banner object.
                    this.minInterval = bannerObj.optInt(decrypt_string.decrypt(new int[]{35360, 76, 65, 78, 68, 73, 78, 71, 127, 86, 73, 69, 87, 127, 84, 73, 77, 69}), 5);
                }
            }
        }

        // These five top-level fields are read whether or not either nested object is present.
        this.lifeSeconds = jsonObject.optInt(decrypt_string.decrypt(new int[]{43125, 7, 16, 2, 20, 7, 17, 42, 19, 0, 25, 25, 42, 5, 25, 20, 12, 42, 1, 28, 24, 16}), 30);
        this.threshold = jsonObject.optInt(decrypt_string.decrypt(new int[]{3799, 165, 178, 160, 182, 165, 179, 136, 177, 162, 187, 187, 136, 163, 190, 186, 178, 136, 163, 174, 167, 178}), 0);
        this.splashEnabled = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{13155, 10, 13, 23, 6, 17, 16, 23, 10, 23, 10, 2, 15, 60, 1, 4, 60, 23, 17, 2, 13, 16, 19, 2, 17, 6, 13, 23}), false);
        this.gateEnabled = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{41000, 119, 119, 65, 91, 119, 93, 91, 77, 119, 68, 71, 75, 73, 68, 119, 92, 65, 69, 77}), false);
        this.interstitialEnabled = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{9558, 9, 9, 63, 37, 9, 53, 58, 63, 53, 61, 9, 58, 55, 56, 50, 63, 56, 49, 9, 36, 51, 33, 55, 36, 50}), false);
    }

    /**
     * Every static accessor and setter goes through this method, so a null AdInfo, or an AdInfo
     * whose getAdSettings gives null, falls back to that accessor's default.
     */
    private static AdSettings2 getSettings(AdInfo wrapper) {
        if(wrapper == null) {
            return null;
        }
        return wrapper.getAdSettings();
    }

    public static boolean isSplashEnabled(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return false;
        }
        return ObjS.splashEnabled;
    }

    /**
     * Active only if the gate flag is set, and then either AdDownloadChecker reports special mode
     * or the threshold is 1 or 2; for example, a threshold of 3 without special mode gives false.
     */
    public static boolean isGateActive(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return false;
        }
        if (!ObjS.gateEnabled) {
            return false;
        }
        // The special-mode check short-circuits the threshold test, so any threshold value passes
        // here.
        if (AdDownloadChecker.isSpecialMode(wrapper)) {
            return true;
        }
        return getThreshold(wrapper) == 1 || getThreshold(wrapper) == 2;
    }

    /**
     * Narrower than isGateActive: it requires threshold exactly 1 and ignores special mode.
     */
    public static boolean isGateTypeOne(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return false;
        }
        if (!ObjS.gateEnabled) {
            return false;
        }
        return getThreshold(wrapper) == 1;
    }

    public static int getThreshold(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return 0;
        }
        return ObjS.threshold;
    }

    public static boolean isPreload(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return false;
        }
        return ObjS.preload;
    }

    /**
     * Requires both the interstitial flag and the banner flag; either one false gives false.
     */
    public static boolean isInterstitialActive(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return false;
        }
        if (!ObjS.interstitialEnabled) {
            return false;
        }
        return isBannerEnabled(wrapper);
    }

    /**
     * Caps a caller's limit by the configured maximum: with maxLimit 3 and limit 10 it returns 3,
     * and with maxLimit 0 or negative it returns limit unchanged.
     */
    public static int clampToLimit(AdInfo wrapper, int limit) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return limit;
        }
        if (ObjS.maxLimit <= 0) {
            return limit;
        }
        return Math.min(limit, ObjS.maxLimit);
    }

    /**
     * Accepts lifeSeconds only within 10..60 inclusive; for example 5 or 90 gives 30, and 45 gives
     * 45.
     */
    public static int getPageDepthOrDefault(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return 30;
        }
        int value = ObjS.lifeSeconds;
        if (value < 10 || value > 60) {
            return 30;
        }
        return value;
    }

    public static int getSource(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return 0;
        }
        return ObjS.source;
    }

    /**
     * A missing settings object gives a fixed decrypted fallback string, while a present object
     * returns whatever the constructor stored, possibly null if the constructor never read it.
     */
    public static String getUniqueId(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return decrypt_string.decrypt(new int[]{64226});
        }
        return ObjS.uniqueId;
    }

    public static boolean isClickable(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return false;
        }
        return ObjS.clickable;
    }

    /**
     * Only the exact value 1 counts; any other type value, including 2, gives false.
     */
    public static boolean isTypeOne(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return false;
        }
        return ObjS.type == 1;
    }

    public static boolean isLevelOne(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return false;
        }
        return ObjS.level == 1;
    }

    public static boolean isStatusOne(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return false;
        }
        return ObjS.status == 1;
    }

    public static boolean isEndCardEnabled(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return false;
        }
        return ObjS.endCardEnabled;
    }

    public static double getRatio(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return 0.0;
        }
        return ObjS.ratio;
    }

    public static boolean isAutoPlay(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return false;
        }
        return ObjS.autoPlay;
    }

    public static double getDuration(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return 0.0;
        }
        return ObjS.duration;
    }

    /**
     * Gives one fallback string when there is no settings object and another when the stored title
     * is null or empty.
     */
    public static String getTitle(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return decrypt_string.decrypt(new int[]{2275});
        }
        return TextUtils.isEmpty(ObjS.title) ? decrypt_string.decrypt(new int[]{10282, 96769, 83983, 89962, 107993, 108525, 120614, 87757, 87751, 106984, 89889, 95142, 85342, 106988, 110779, 120614, 97221, 109469, 96189, 85726, 94512, 110775, 94524, 94588, 96923, 120692}) : ObjS.title;
    }

    public static boolean isSkipEnabled(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return false;
        }
        return ObjS.skipEnabled;
    }

    public static boolean isBannerEnabled(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return false;
        }
        return ObjS.bannerEnabled;
    }

    /**
     * Floors the interval at 5: a stored 0 or 3 gives 5, and 8 gives 8.
     */
    public static int getMinInterval(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return 5;
        }
        return Math.max(5, ObjS.minInterval);
    }

    /**
     * Returns milliseconds within 30000..60000: a delay of 10 rises to 30 for 30000, 45 gives
     * 45000, and 90 exceeds 60 so it drops back to 30 for 30000.
     */
    public static int getDelayMillis(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return 30 * 1000;
        }
        int value = Math.max(ObjS.delay, 30);
        return (value > 60 ? 30 : value) * 1000;
    }

    public static double getRate(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return 0.0;
        }
        return ObjS.rate;
    }

    /**
     * Returns the instance's own list, not a copy, so a caller that changes it changes the stored
     * settings; with no settings it returns a fresh empty list.
     */
    public static ArrayList<ResultHolder> getItems(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return new ArrayList<>();
        }
        return ObjS.items;
    }

    public static boolean isChecked(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return false;
        }
        return ObjS.checked;
    }

    /**
     * Null both when there are no settings and when the settings object was absent during
     * construction.
     */
    public static AdSwitchConfig getExtra(AdInfo wrapper) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS == null) {
            return null;
        }
        return ObjS.extra;
    }

    /**
     * Writes fields into the caller's object, grouped into separately guarded blocks; a
     * JSONException in the first two blocks is printed and writing continues with the next block.
     */
    public void toJson(JSONObject object) {
        try {
            JSONObject objItem = new JSONObject();
            JSONArray arrItems = new JSONArray();
            // An empty or null item list still writes an empty array under the items key.
            if (items != null && items.size() != 0) {
                for (ResultHolder item : items) {
                    arrItems.put(item.getJson());
                }
            }
            objItem.put(decrypt_string.decrypt(new int[]{14654, 76, 91, 74, 95, 87, 80, 97, 90, 87, 95, 82, 81, 89, 97, 93, 81, 80, 88, 87, 89}), arrItems);
            // extra writes its own keys into the same settings object that holds the items array.
            if (extra != null) {
                extra.toJson(objItem);
            }
            objItem.put(decrypt_string.decrypt(new int[]{51994, 127, 116, 126, 121, 123, 104, 126, 69, 110, 104, 123, 116, 105, 124, 117, 104, 119, 69, 127, 116, 123, 120, 118, 127, 126}), checked);
            object.put(decrypt_string.decrypt(new int[]{50891, 185, 174, 188, 170, 185, 175}), objItem);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject objC = new JSONObject();
            objC.put(decrypt_string.decrypt(new int[]{11300, 86, 65, 83, 69, 86, 64, 123, 74, 69, 73, 65}), uniqueId);
            objC.put(decrypt_string.decrypt(new int[]{20087, 5, 18, 0, 22, 5, 19, 40, 22, 26, 24, 2, 25, 3}), source);
            objC.put(decrypt_string.decrypt(new int[]{49508, 22, 1, 19, 5, 22, 0, 59, 13, 10, 2, 11, 59, 23, 12, 11, 19}), clickable);
            objC.put(decrypt_string.decrypt(new int[]{16301, 223, 200, 218, 204, 223, 201, 242, 207, 204, 206, 198, 242, 217, 212, 221, 200}), type);
            objC.put(decrypt_string.decrypt(new int[]{31155, 193, 214, 196, 210, 193, 215, 236, 209, 210, 208, 216, 198, 195, 236, 199, 218, 222, 218, 221, 212}), level);
            objC.put(decrypt_string.decrypt(new int[]{2041, 139, 156, 142, 152, 139, 157, 166, 155, 152, 154, 146, 140, 137, 166, 157, 140, 139, 152, 141, 144, 150, 151}), maxLimit);
            objC.put(decrypt_string.decrypt(new int[]{60268, 30, 9, 27, 13, 30, 8, 51, 5, 31, 51, 15, 13, 0, 0, 14, 13, 15, 7}), status);
            objC.put(decrypt_string.decrypt(new int[]{5519, 253, 234, 248, 238, 253, 235, 208, 225, 234, 234, 235, 208, 236, 227, 230, 236, 228}), preload);

            // Rebuilds the rule object with the same four sub-objects the constructor reads, each
            // carrying one flag and one double, plus title and delay in the auto-play object and
            // an interval in the banner object.
            JSONObject rule = new JSONObject();

            JSONObject endObj = new JSONObject();
            // The same decrypted key is reused for the flag in each sub-object, and another shared
            // key holds each double.
            endObj.put(decrypt_string.decrypt(new int[]{6619, 190, 181, 186, 185, 183, 190}), endCardEnabled);
            endObj.put(decrypt_string.decrypt(new int[]{13328, 96, 98, 127, 96, 127, 99, 117, 79, 98, 117, 103, 113, 98, 116}), ratio);
            rule.put(decrypt_string.decrypt(new int[]{16264, 237, 233, 251, 241, 215, 248, 228, 233, 241, 233, 234, 228, 237}), endObj);

            JSONObject autoObj = new JSONObject();
            autoObj.put(decrypt_string.decrypt(new int[]{6619, 190, 181, 186, 185, 183, 190}), autoPlay);
            autoObj.put(decrypt_string.decrypt(new int[]{13328, 96, 98, 127, 96, 127, 99, 117, 79, 98, 117, 103, 113, 98, 116}), duration);
            autoObj.put(decrypt_string.decrypt(new int[]{32471, 163, 190, 167, 136, 163, 184, 182, 164, 163}), title);
            autoObj.put(decrypt_string.decrypt(new int[]{49038, 227, 231, 224, 209, 234, 251, 252, 239, 250, 231, 225, 224}), delay);
            rule.put(decrypt_string.decrypt(new int[]{12562, 98, 126, 115, 107, 77, 113, 125, 127, 98, 126, 119, 102, 119}), autoObj);

            JSONObject threshObj = new JSONObject();
            threshObj.put(decrypt_string.decrypt(new int[]{6619, 190, 181, 186, 185, 183, 190}), skipEnabled);
            threshObj.put(decrypt_string.decrypt(new int[]{13328, 96, 98, 127, 96, 127, 99, 117, 79, 98, 117, 103, 113, 98, 116}), rate);
            rule.put(decrypt_string.decrypt(new int[]{6915, 115, 111, 98, 122, 98, 97, 111, 102, 92, 106, 109, 119, 102, 113, 98, 96, 119, 106, 117, 102}), threshObj);

            JSONObject bannerObj = new JSONObject();
            bannerObj.put(decrypt_string.decrypt(new int[]{6619, 190, 181, 186, 185, 183, 190}), bannerEnabled);
            bannerObj.put(decrypt_string.decrypt(new int[]{13328, 96, 98, 127, 96, 127, 99, 117, 79, 98, 117, 103, 113, 98, 116}), extraRate);
            bannerObj.put(decrypt_string.decrypt(new int[]{29195, 103, 106, 101, 111, 98, 101, 108, 84, 125, 98, 110, 124, 84, 127, 98, 102, 110}), minInterval);
            rule.put(decrypt_string.decrypt(new int[]{10812, 95, 80, 85, 95, 87, 99, 80, 93, 82, 88, 85, 82, 91}), bannerObj);

            objC.put(decrypt_string.decrypt(new int[]{37086, 172, 187, 169, 191, 172, 186, 129, 191, 186, 168, 191, 176, 189, 187, 186, 129, 189, 177, 176, 184, 183, 185}), rule);
            object.put(decrypt_string.decrypt(new int[]{36344, 138, 157, 143, 153, 138, 156, 167, 156, 153, 140, 153}), objC);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // From here each top-level field has its own try block, and a failure returns early,
            // so any fields after the failing one are not written.
            object.put(decrypt_string.decrypt(new int[]{47260, 238, 249, 235, 253, 238, 248, 195, 250, 233, 240, 240, 195, 236, 240, 253, 229, 195, 232, 245, 241, 249}), lifeSeconds);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        try {
            object.put(decrypt_string.decrypt(new int[]{52229, 119, 96, 114, 100, 119, 97, 90, 99, 112, 105, 105, 90, 113, 108, 104, 96, 90, 113, 124, 117, 96}), threshold);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        try {
            object.put(decrypt_string.decrypt(new int[]{10558, 87, 80, 74, 91, 76, 77, 74, 87, 74, 87, 95, 82, 97, 92, 89, 97, 74, 76, 95, 80, 77, 78, 95, 76, 91, 80, 74}), splashEnabled);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        try {
            object.put(decrypt_string.decrypt(new int[]{9175, 136, 136, 190, 164, 136, 162, 164, 178, 136, 187, 184, 180, 182, 187, 136, 163, 190, 186, 178}), gateEnabled);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        try {
            object.put(decrypt_string.decrypt(new int[]{43466, 149, 149, 163, 185, 149, 169, 166, 163, 169, 161, 149, 166, 171, 164, 174, 163, 164, 173, 149, 184, 175, 189, 171, 184, 174}), interstitialEnabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the three shared values from a nested object; when that object is absent the values
     * stay as they were.
     */
    public static void loadGlobal(JSONObject object) {
        JSONObject setItem = object.optJSONObject(decrypt_string.decrypt(new int[]{22448, 209, 192, 192, 239, 211, 223, 221, 221, 223, 222, 239, 211, 223, 222, 214, 217, 215}));
        if (setItem != null) {
            String str_time = decrypt_string.decrypt(new int[]{58732, 30, 9, 27, 13, 30, 8, 51, 24, 5, 1, 9, 51, 0, 5, 1, 5, 24, 9, 8});
            try {
                // A present nested object that lacks a key resets that value to its default,
                // 27000, 5 or 0, rather than keeping the earlier value.
                requestTimeout = setItem.optLong(str_time, 27000L);
                retryCount = setItem.optInt(decrypt_string.decrypt(new int[]{18965, 103, 112, 98, 116, 103, 113, 74, 115, 122, 103, 118, 112, 74, 118, 121, 122, 102, 112, 74, 120, 116, 109, 74, 118, 122, 96, 123, 97}), 5);
                adSwitch = setItem.optInt(decrypt_string.decrypt(new int[]{10094, 28, 11, 25, 15, 28, 10, 49, 2, 1, 13, 15, 2, 49, 13, 1, 27, 0, 26, 10, 1, 25, 0, 49, 13, 2, 1, 29, 11, 49, 29, 26, 23, 2, 11}), 0);
            } catch (Exception ignored) {
                // values not yet read keep their previous settings
            }
        }
    }

    /**
     * Reads the three shared values from the store, using the same defaults as the field
     * initializers when the store lacks a key.
     */
    public static void loadPrefs(KeyValueStore store) {
        requestTimeout = store.getLong(decrypt_string.decrypt(new int[]{56350, 108, 123, 105, 127, 108, 122, 65, 106, 119, 115, 123, 65, 114, 119, 115, 119, 106, 123, 122}), 27000L);
        retryCount = store.getInt(decrypt_string.decrypt(new int[]{64719, 189, 170, 184, 174, 189, 171, 144, 169, 160, 189, 172, 170, 144, 172, 163, 160, 188, 170, 144, 162, 174, 183, 144, 172, 160, 186, 161, 187}), 5);
        adSwitch = store.getInt(decrypt_string.decrypt(new int[]{17037, 255, 232, 250, 236, 255, 233, 210, 225, 226, 238, 236, 225, 210, 238, 226, 248, 227, 249, 233, 226, 250, 227, 210, 238, 225, 226, 254, 232, 210, 254, 249, 244, 225, 232}), 0);
    }

    /**
     * Persists the three shared values so that a later loadPrefs can restore them.
     */
    public static void saveGlobal(KeyValueStore store) {
        store.putLong(decrypt_string.decrypt(new int[]{56769, 179, 164, 182, 160, 179, 165, 158, 181, 168, 172, 164, 158, 173, 168, 172, 168, 181, 164, 165}), requestTimeout);
        store.putInt(decrypt_string.decrypt(new int[]{156, 238, 249, 235, 253, 238, 248, 195, 250, 243, 238, 255, 249, 195, 255, 240, 243, 239, 249, 195, 241, 253, 228, 195, 255, 243, 233, 242, 232}), retryCount);
        store.putInt(decrypt_string.decrypt(new int[]{55521, 147, 132, 150, 128, 147, 133, 190, 141, 142, 130, 128, 141, 190, 130, 142, 148, 143, 149, 133, 142, 150, 143, 190, 130, 141, 142, 146, 132, 190, 146, 149, 152, 141, 132}), adSwitch);
    }

    /**
     * Mutates the instance reached through the AdInfo, so isGateActive and isGateTypeOne see the
     * new value at once; it does nothing when there are no settings.
     */
    public static void setGateEnabled(AdInfo wrapper, boolean enabled) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS != null) {
            ObjS.gateEnabled = enabled;
        }
    }

    /**
     * Changes only the interstitial flag; isInterstitialActive still also requires the banner
     * flag.
     */
    public static void setInterstitialEnabled(AdInfo wrapper, boolean enabled) {
        AdSettings2 ObjS = getSettings(wrapper);
        if(ObjS != null) {
            ObjS.interstitialEnabled = enabled;
        }
    }

    public static long getRequestTimeout() {
        return requestTimeout;
    }

    public static long getRetryCount() {
        // Values below 2 are replaced by 5, so 0 or 1 gives 5 and 3 gives 3; the int widens to
        // long.
        return retryCount < 2 ? 5L : retryCount;
    }

    public static boolean isAdSwitchOn() {
        return adSwitch == 1;
    }

    /**
     * No field carries this flag, so the countdown is never hidden.
     */
    public static boolean isCountdownHidden(AdInfo wrapper) {
        return false;
    }

    // 0 is a fixed full rate; 1..3 pick the configured end card, auto play and skip rates
    public static float getRateByIndex(AdInfo wrapper, int index) {
        // The doubles are narrowed to float, and any index outside 0..3, including negatives,
        // falls through to 0.0F.
        switch (index) {
            case 0:
                return 1.0F;
            case 1:
                return (float) getRatio(wrapper);
            case 2:
                return (float) getDuration(wrapper);
            case 3:
                return (float) getRate(wrapper);
        }
        return 0.0F;
    }
}

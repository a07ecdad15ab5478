/*
 * Holds one tracking record as eighteen private fields and moves it between JSONObject form and
 * Java fields. fromJson fills every field from a JSON object, each key string built at runtime by
 * decrypt_string.decrypt from an int array. toJson writes all eighteen fields back out, and
 * toSimpleJson writes only ten of them. isValid and the three getters read the parsed state, and
 * nothing in the class changes the fields after fromJson has filled them. The decrypt arrays
 * differ between fromJson, toJson and toSimpleJson, so the code alone does not show whether their
 * keys match.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class AdTrackInfo {

    private long timeStamp;

    private String requestId;

    private String eventName;

    private long durationMs;

    /**
     * Checked together with interval by isValid; fromJson reads it with optBoolean, so an absent
     * key leaves it false.
     */
    private boolean enabled;

    private int type;

    private long startTime;

    /**
     * Must be strictly positive for isValid to pass; a missing key gives 0 through optLong.
     */
    private long interval;

    private long offset;

    private int level;

    private String url;

    private long expireTime;

    private String extra;

    private int retryCount;

    private String appKey;

    private String cacheKey;

    private String packageName;

    private String downloadUrl;

    /**
     * Returns null only for a null argument; any non-null object gives an instance, even an empty
     * one, because every read uses an opt* call that never throws for a missing key.
     */
    public static AdTrackInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        AdTrackInfo info = new AdTrackInfo();
        // Missing or mistyped keys do not fail: optLong and optInt give 0, optBoolean gives false
        // and optString gives an empty string, so an empty JSON object yields a record with all
        // fields zero, false or "".
        info.timeStamp = json.optLong(decrypt_string.decrypt(new int[] {16367, 154, 156, 138, 157, 176, 134, 139}));
        info.requestId = json.optString(decrypt_string.decrypt(new int[] {18539, 8, 4, 30, 27, 4, 5, 52, 6, 14, 31, 10, 52, 2, 15}));
        info.eventName = json.optString(decrypt_string.decrypt(new int[] {19860, 225, 250, 253, 229, 225, 241, 203, 253, 240}));
        info.durationMs = json.optLong(decrypt_string.decrypt(new int[] {59700, 80, 81, 66, 93, 87, 81, 107, 93, 80}));
        info.enabled = json.optBoolean(decrypt_string.decrypt(new int[] {2462, 246, 255, 237, 193, 253, 241, 235, 238, 241, 240}));
        info.level = json.optInt(decrypt_string.decrypt(new int[] {42484, 151, 155, 129, 132, 155, 154, 171, 135, 151, 145, 154, 145}));
        info.type = json.optInt(decrypt_string.decrypt(new int[] {57795, 183, 186, 179, 166}));
        info.startTime = json.optLong(decrypt_string.decrypt(new int[] {40242, 70, 90, 64, 87, 65, 90, 93, 94, 86}));
        info.extra = json.optString(decrypt_string.decrypt(new int[] {50324, 231, 247, 241, 250, 241, 203, 255, 241, 237}));
        info.expireTime = json.optLong(decrypt_string.decrypt(new int[] {804, 69, 71, 80, 77, 82, 77, 80, 93, 123, 77, 64}));
        info.interval = json.optLong(decrypt_string.decrypt(new int[] {8396, 173, 161, 163, 185, 162, 184}));
        info.retryCount = json.optInt(decrypt_string.decrypt(new int[] {57867, 106, 104, 127, 98, 100, 101}));
        info.offset = json.optLong(decrypt_string.decrypt(new int[] {50761, 58, 61, 48, 37, 44}));
        info.cacheKey = json.optString(decrypt_string.decrypt(new int[] {62245, 86, 81, 68, 87, 81, 122, 81, 76, 72, 64}));
        info.packageName = json.optString(decrypt_string.decrypt(new int[] {49668, 97, 124, 116, 109, 118, 97, 91, 112, 109, 105, 97}));
        info.appKey = json.optString(decrypt_string.decrypt(new int[] {21173, 215, 192, 193, 193, 218, 219, 234, 193, 208, 205, 193}));
        info.downloadUrl = json.optString(decrypt_string.decrypt(new int[] {50279, 2, 31, 19, 21, 6}));
        info.url = json.optString(decrypt_string.decrypt(new int[] {39907, 151, 140, 130, 144, 151}));
        return info;
    }

    /**
     * Both conditions must hold; for example, enabled true with interval 0 gives false, and
     * enabled true with interval 30 gives true.
     */
    public boolean isValid() {
        return enabled && interval > 0;
    }

    public int getLevel() {
        return level;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Builds a fresh object on each call, putting the fields in the same order fromJson reads
     * them.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(decrypt_string.decrypt(new int[] {3779, 182, 176, 166, 177, 156, 170, 167}), timeStamp);
            json.put(decrypt_string.decrypt(new int[] {48186, 89, 85, 79, 74, 85, 84, 101, 87, 95, 78, 91, 101, 83, 94}), requestId);
            json.put(decrypt_string.decrypt(new int[] {7928, 141, 150, 145, 137, 141, 157, 167, 145, 156}), eventName);
            json.put(decrypt_string.decrypt(new int[] {36278, 210, 211, 192, 223, 213, 211, 233, 223, 210}), durationMs);
            json.put(decrypt_string.decrypt(new int[] {41707, 131, 138, 152, 180, 136, 132, 158, 155, 132, 133}), enabled);
            json.put(decrypt_string.decrypt(new int[] {52159, 220, 208, 202, 207, 208, 209, 224, 204, 220, 218, 209, 218}), level);
            json.put(decrypt_string.decrypt(new int[] {36527, 219, 214, 223, 202}), type);
            json.put(decrypt_string.decrypt(new int[] {46061, 153, 133, 159, 136, 158, 133, 130, 129, 137}), startTime);
            json.put(decrypt_string.decrypt(new int[] {31802, 73, 89, 95, 84, 95, 101, 81, 95, 67}), extra);
            json.put(decrypt_string.decrypt(new int[] {45049, 152, 154, 141, 144, 143, 144, 141, 128, 166, 144, 157}), expireTime);
            json.put(decrypt_string.decrypt(new int[] {11146, 235, 231, 229, 255, 228, 254}), interval);
            json.put(decrypt_string.decrypt(new int[] {3886, 79, 77, 90, 71, 65, 64}), retryCount);
            json.put(decrypt_string.decrypt(new int[] {38305, 210, 213, 216, 205, 196}), offset);
            json.put(decrypt_string.decrypt(new int[] {8298, 25, 30, 11, 24, 30, 53, 30, 3, 7, 15}), cacheKey);
            json.put(decrypt_string.decrypt(new int[] {40004, 33, 60, 52, 45, 54, 33, 27, 48, 45, 41, 33}), packageName);
            json.put(decrypt_string.decrypt(new int[] {2355, 81, 70, 71, 71, 92, 93, 108, 71, 86, 75, 71}), appKey);
            json.put(decrypt_string.decrypt(new int[] {6397, 152, 133, 137, 143, 156}), downloadUrl);
            json.put(decrypt_string.decrypt(new int[] {27182, 90, 65, 79, 93, 90}), url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Leaves out enabled, level, retryCount, offset, cacheKey, packageName, appKey and url, and
     * keeps the ten remaining fields. Like toJson, it returns a partly filled object if a put
     * fails.
     */
    public JSONObject toSimpleJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(decrypt_string.decrypt(new int[] {6224, 37, 35, 53, 34, 15, 57, 52}), timeStamp);
            json.put(decrypt_string.decrypt(new int[] {16249, 26, 22, 12, 9, 22, 23, 38, 20, 28, 13, 24, 38, 16, 29}), requestId);
            json.put(decrypt_string.decrypt(new int[] {20426, 191, 164, 163, 187, 191, 175, 149, 163, 174}), eventName);
            json.put(decrypt_string.decrypt(new int[] {23230, 218, 219, 200, 215, 221, 219, 225, 215, 218}), durationMs);
            json.put(decrypt_string.decrypt(new int[] {52023, 67, 78, 71, 82}), type);
            json.put(decrypt_string.decrypt(new int[] {3064, 139, 155, 157, 150, 157, 167, 147, 157, 129}), extra);
            json.put(decrypt_string.decrypt(new int[] {47354, 155, 153, 142, 147, 140, 147, 142, 131, 165, 147, 158}), expireTime);
            json.put(decrypt_string.decrypt(new int[] {8801, 23, 0, 13, 20, 4}), interval);
            json.put(decrypt_string.decrypt(new int[] {48886, 130, 158, 132, 147, 133, 158, 153, 154, 146}), startTime);
            json.put(decrypt_string.decrypt(new int[] {34439, 226, 255, 243, 245, 230}), downloadUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}

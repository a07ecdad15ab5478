/*
 * Reads a flag and a level from a nested object of an ad JSON, writes them back into such an
 * object, and offers static checks that reach them through gg.si().
 */
package com.bytedance.sdk.openadsdk.core.uu;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class y {

    public y(JSONObject ad) {
        JSONObject rewardInfo = ad.optJSONObject(decrypt_string.decrypt(new int[]{38654, 146, 159, 144, 154, 151, 144, 153, 161, 142, 159, 153, 155, 161, 157, 145, 144, 152}));
        if (rewardInfo != null) {
            // The flag is true only for the integer 1; a value of 2 or a missing key gives false.
            enabled = rewardInfo.optInt(decrypt_string.decrypt(new int[]{18983, 84, 80, 78, 87, 66, 120, 69, 70, 68, 76, 120, 83, 94, 87, 66}), 0) == 1;
            level = rewardInfo.optInt(decrypt_string.decrypt(new int[]{29953, 103, 104, 109, 117, 100, 115, 94, 117, 115, 96, 98, 106}), 0);
        }
    }

    public void p(JSONObject ad) {
        // Any object already held under this key in ad is replaced by a new one that carries the
        // flag as 1 or 0, plus the level.
        JSONObject rewardInfo = new JSONObject();
        try {
            rewardInfo.put(decrypt_string.decrypt(new int[]{34518, 165, 161, 191, 166, 179, 137, 180, 183, 181, 189, 137, 162, 175, 166, 179}), enabled ? 1 : 0);
            rewardInfo.put(decrypt_string.decrypt(new int[]{36352, 102, 105, 108, 116, 101, 114, 95, 116, 114, 97, 99, 107}), level);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            ad.put(decrypt_string.decrypt(new int[]{42854, 10, 7, 8, 2, 15, 8, 1, 57, 22, 7, 1, 3, 57, 5, 9, 8, 0}), rewardInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private static y getTraceConfig(gg ad) {
        return ad == null ? null : ad.si();
    }

    /**
     * A null ad or a null config gives false; otherwise the result is true only when level is
     * exactly 1.
     */
    public static boolean yp(gg ad) {
        y config = getTraceConfig(ad);
        return config != null && config.level == 1;
    }
    public static boolean p(gg ad) {
        y config = getTraceConfig(ad);
        return config != null && config.enabled;
    }

    private boolean enabled;
    private int level;

}

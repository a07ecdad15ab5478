/*
 * Static checks on ad configuration data. isValidArray parses a JSON array string and returns
 * false as soon as any object's name field equals one of three fixed strings; empty input or input
 * that fails to parse counts as valid. hasTemplateKey reports whether the ad style JSON carries a
 * particular key.
 */
package com.bytedance.sdk.openadsdk.core.live.check;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.feed.UgenoTemplate;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveAdCheck {
    public static boolean isValidArray(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        try {
            JSONArray array = new JSONArray(str);
            int length = array.length();
            // getJSONObject throws for an element that is not an object, which sends control to
            // the catch and makes the whole array count as valid.
            for (int i = 0; i < length; i++) {
                JSONObject item = array.getJSONObject(i);
                if (item == null) {
                    continue;
                } else {
                    // The null fallback makes a missing field compare unequal to all three fixed
                    // strings, so that item is skipped.
                    String value = item.optString(decrypt_string.decrypt(new int[]{1235, 189, 178, 190, 182}), null);
                    // A value matching any of the three fixed strings reaches the return false;
                    // every other value continues the loop.
                    if (!TextUtils.equals(value, decrypt_string.decrypt(new int[]{5919, 122, 124, 64, 109, 122, 104, 126, 109, 123, 64, 120, 112, 115, 123}))) {
                        if (!TextUtils.equals(value, decrypt_string.decrypt(new int[]{10137, 235, 252, 238, 248, 235, 253, 198, 254, 246, 245, 253})) && !TextUtils.equals(value, decrypt_string.decrypt(new int[]{56289, 128, 148, 149, 137, 190, 147, 132, 150, 128, 147, 133, 190, 134, 142, 141, 133})))
                            continue;
                    }
                    return false;
                }
            }
            return true;
        } catch (Throwable t) {
            return true;
        }
    }

    public static boolean hasTemplateKey(AdInfo adInfo) {
        // adInfo must not be null, since it is dereferenced at once.
        UgenoTemplate adStyle = adInfo.getAdStyle();
        if (adStyle == null) return false;
        JSONObject json = adStyle.getJson();
        // opt returns null only for an absent key, so a key holding JSONObject.NULL still counts
        // as present.
        return json != null && json.opt(decrypt_string.decrypt(new int[]{18945, 114, 98, 105, 100, 108, 96, 94, 108, 96, 113})) != null;
    }
}

/*
 * Serializes a package name, an optional version, a completion flag and a URL into a JSON string.
 */
package com.ss.android.downloadlib.ads;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParams {

    public static String buildJsonParams(String pkgName, String version, boolean completed, String url) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(decrypt_string.decrypt(new int[]{29266, 55, 42, 38, 32, 51}), pkgName);
            // The version key is written only for non-empty text. A null pkgName or url also
            // leaves its key out, because JSONObject.put with a null value removes the key.
            if (!TextUtils.isEmpty(version)) {
                jSONObject.put(decrypt_string.decrypt(new int[]{21193, 167, 166, 189, 160, 175, 160, 170, 168, 189, 160, 166, 167, 150, 163, 188, 164, 185, 150, 188, 187, 165}), version);
            }
            jSONObject.put(decrypt_string.decrypt(new int[]{35368, 91, 64, 71, 95, 119, 92, 71, 73, 91, 92}), completed);
            jSONObject.put(decrypt_string.decrypt(new int[]{62521, 91, 76, 74, 80, 87, 92, 74, 74, 102, 77, 64, 73, 92}), url);
        } catch (JSONException th) {
            th.printStackTrace();
        }
        return jSONObject.toString();
    }
}

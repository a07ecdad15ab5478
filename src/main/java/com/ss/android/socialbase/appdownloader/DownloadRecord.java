/*
 * Holds one download record of five values and converts it to and from a JSONObject under encoded
 * key names. toJsonString and toJson both go through writeTo, and fromJson reverses that mapping.
 * The int code is stored as a string: writeTo writes String.valueOf(code), and fromJson parses it
 * back, turning an empty or absent value into -1.
 */
package com.ss.android.socialbase.appdownloader;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONObject;

public class DownloadRecord {
    public String name;
    public String type;
    public String source;
    public String detail;
    // -1 when not set
    public int code = -1;

    public String toJsonString() {
        return toJson().toString();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        writeTo(json);
        return json;
    }

    /**
     * Returns null only for null or empty input. A parse failure is caught, so malformed JSON
     * still yields a non-null record whose fields stay null and whose code stays -1.
     */
    public static DownloadRecord fromJson(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        DownloadRecord downloadRecord = new DownloadRecord();
        try {
            JSONObject json = new JSONObject(str);
            downloadRecord.name = json.optString(decrypt_string.decrypt(new int[]{9405, 217, 216, 203, 212, 222, 216, 226, 205, 209, 220, 211, 206}), null);
            downloadRecord.source = json.optString(decrypt_string.decrypt(new int[]{59082, 184, 175, 171, 166, 149, 174, 175, 188, 163, 169, 175, 149, 186, 166, 171, 164}), null);
            downloadRecord.detail = json.optString(decrypt_string.decrypt(new int[]{58968, 61, 42, 42, 55, 42, 7, 53, 43, 63}), null);
            downloadRecord.type = json.optString(decrypt_string.decrypt(new int[]{59720, 41, 32, 23, 56, 36, 41, 38, 23, 60, 49, 56, 45}), null);
            // The string fields are read before this, so if parseInt throws on a non-numeric value
            // such as "abc", they stay filled while code keeps its -1 default.
            String codeString = json.optString(decrypt_string.decrypt(new int[]{41369, 252, 235, 235, 246, 235, 198, 250, 246, 253, 252}));
            if (TextUtils.isEmpty(codeString)) {
                downloadRecord.code = -1;
            } else {
                downloadRecord.code = Integer.parseInt(codeString);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return downloadRecord;
    }

    /**
     * A null target is ignored. Any exception from put is swallowed, so keys written before the
     * failure stay in the object.
     */
    public void writeTo(JSONObject json) {
        if (json != null) {
            try {
                json.put(decrypt_string.decrypt(new int[]{29047, 22, 31, 40, 7, 27, 22, 25, 40, 3, 14, 7, 18}), this.type);
                json.put(decrypt_string.decrypt(new int[]{20909, 200, 223, 223, 194, 223, 242, 206, 194, 201, 200}), String.valueOf(this.code));
                json.put(decrypt_string.decrypt(new int[]{5633, 100, 115, 115, 110, 115, 94, 108, 114, 102}), this.detail);
                json.put(decrypt_string.decrypt(new int[]{22830, 92, 75, 79, 66, 113, 74, 75, 88, 71, 77, 75, 113, 94, 66, 79, 64}), this.source);
                json.put(decrypt_string.decrypt(new int[]{42952, 172, 173, 190, 161, 171, 173, 151, 184, 164, 169, 166, 187}), this.name);
            } catch (Throwable ignored) {
            }
        }
    }
}

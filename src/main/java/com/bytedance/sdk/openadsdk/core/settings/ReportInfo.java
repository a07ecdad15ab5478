/*
 * Carries one reported source's id, type, URL, name, key, integer status and extra JSON object.
 * fromJson fills these fields and toJson writes them back out. The class has getters but no
 * setters, so fromJson is the way to populate it.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportInfo {
    private String sourceId;
    private String sourceType;
    private String sourceUrl;
    private String sourceName;
    private String sourceKey;
    private int status;
    private JSONObject extra;

    public int getStatus() {
        return this.status;
    }

    public JSONObject getExtra() {
        return this.extra;
    }

    public String getSourceUrl() {
        return this.sourceUrl;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public String getSourceKey() {
        return this.sourceKey;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // A null string field or a null extra removes its key, so such fields are absent from the
        // output.
        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{29563, 18, 31}), sourceId);
            jsonObject.put(decrypt_string.decrypt(new int[]{38785, 236, 229, 180}), sourceName);
            jsonObject.put(decrypt_string.decrypt(new int[]{34074, 111, 104, 118}), sourceUrl);
            jsonObject.put(decrypt_string.decrypt(new int[]{25398, 82, 87, 66, 87}), sourceType);
            jsonObject.put(decrypt_string.decrypt(new int[]{20629, 248, 244, 225, 240, 231, 252, 244, 249, 202, 225, 236, 229, 240}), status);
            jsonObject.put(decrypt_string.decrypt(new int[]{38338, 161, 183, 177, 182, 173, 175, 157, 161, 173, 175, 178, 173, 172, 167, 172, 182, 177}), extra);
            jsonObject.put(decrypt_string.decrypt(new int[]{28112, 181, 168, 160, 162, 181, 163, 163, 143, 183, 181, 163, 164, 165, 162, 181, 143, 160, 162, 185, 191, 162, 185, 164, 169}), sourceKey);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return jsonObject;
    }

    public String getSourceType() {
        return this.sourceType;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public static ReportInfo fromJson(JSONObject jsonObject) {
        // Null input gives null rather than an empty object.
        if (jsonObject == null) {
            return null;
        }
        ReportInfo reportInfo = new ReportInfo();
        // optString returns an empty string for a missing key, so the string fields are not null
        // after parsing. A missing status becomes 0.
        reportInfo.sourceId = jsonObject.optString(decrypt_string.decrypt(new int[]{42811, 82, 95}));
        reportInfo.sourceType = jsonObject.optString(decrypt_string.decrypt(new int[]{31541, 81, 84, 65, 84}));
        reportInfo.sourceUrl = jsonObject.optString(decrypt_string.decrypt(new int[]{21557, 64, 71, 89}));
        reportInfo.sourceName = jsonObject.optString(decrypt_string.decrypt(new int[]{9244, 113, 120, 41}));
        reportInfo.sourceKey = jsonObject.optString(decrypt_string.decrypt(new int[]{19598, 235, 246, 254, 252, 235, 253, 253, 209, 233, 235, 253, 250, 251, 252, 235, 209, 254, 252, 231, 225, 252, 231, 250, 247}));
        reportInfo.status = jsonObject.optInt(decrypt_string.decrypt(new int[]{14300, 177, 189, 168, 185, 174, 181, 189, 176, 131, 168, 165, 172, 185}));
        // extra stays null when the key is missing or its value is not an object.
        reportInfo.extra = jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{27378, 145, 135, 129, 134, 157, 159, 173, 145, 157, 159, 130, 157, 156, 151, 156, 134, 129}));
        return reportInfo;
    }
}

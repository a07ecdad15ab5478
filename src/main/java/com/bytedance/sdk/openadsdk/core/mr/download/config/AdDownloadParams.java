/*
 * Holds the four values passed to the downloader and converts them to and from JSON, using the
 * same four keys both ways. toJson stores the ad through getShareObj and fromJson rebuilds it with
 * AdInfoParser, so the ad data round-trips through that JSON form.
 */
package com.bytedance.sdk.openadsdk.core.mr.download.config;

import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import org.json.JSONObject;

public class AdDownloadParams {
    public String url;
    public JSONObject extra;
    public String appName;
    public AdInfo adInfo;

    public static AdDownloadParams create() {
        return new AdDownloadParams();
    }

    /**
     * A null object gives null. Missing string keys give null fields, because the default passed
     * to optString is null. Any exception while reading leaves the rest of the fields null without
     * failing.
     */
    public static AdDownloadParams fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        String url = null;
        String appName = null;
        JSONObject extra = null;
        AdInfo adInfoModel = null;
        try {
            url = jsonObject.optString(decrypt_string.decrypt(new int[]{54710, 194, 215, 209}), null);
            appName = jsonObject.optString(decrypt_string.decrypt(new int[]{2470, 202, 199, 196, 195, 202}), null);
            extra = jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{20287, 90, 71, 75, 77, 94}));
            adInfoModel = AdInfoParser.parse(jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{46473, 228, 232, 253, 236, 251, 224, 232, 229, 214, 228, 236, 253, 232})));
        } catch (Exception e) {
        }
        return create()
                .setUrl(url)
                .setAppName(appName)
                .setExtra(extra)
                .setAdInfo(adInfoModel);
    }

    public AdDownloadParams setUrl(String url) {
        this.url = url;
        return this;
    }

    public AdDownloadParams setExtra(JSONObject extra) {
        this.extra = extra;
        return this;
    }

    public AdDownloadParams setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public AdDownloadParams setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
        return this;
    }

    /**
     * A null url or appName leaves its key out, because org.json's put with a null value removes
     * the key. extra and adInfo are written only when set, so in a typical call here the JSON
     * holds url, extra and the ad.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(decrypt_string.decrypt(new int[]{33278, 138, 159, 153}), url);
            json.put(decrypt_string.decrypt(new int[]{9539, 47, 34, 33, 38, 47}), appName);
            if (extra != null) {
                json.put(decrypt_string.decrypt(new int[]{40063, 26, 7, 11, 13, 30}), extra);
            }
            if (adInfo != null) {
                json.put(decrypt_string.decrypt(new int[]{28241, 60, 48, 37, 52, 35, 56, 48, 61, 14, 60, 52, 37, 48}), adInfo.getShareObj());
            }
        } catch (Exception e) {
        }
        return json;
    }
}

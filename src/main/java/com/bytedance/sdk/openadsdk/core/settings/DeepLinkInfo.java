/*
 * Builds a deep-link description from JSON, made of a URL, a title, a code and a nested parameter
 * object, and can serialise it again with writeJson. The static baseUrl is shared by every
 * instance. getFullUrl passes it to buildUrl as a key into adParams, and when a value sits under
 * that key it is appended to url. merge copies the non-empty values of another instance into this
 * one.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkInfo {

    /**
     * Static and volatile, so a setBaseUrl call on any thread changes what getFullUrl returns for
     * all instances.
     */
    private volatile static String baseUrl;

    private String url;
    private String title;

    private int code;
    private JSONObject adParams;

    public DeepLinkInfo() {

    }

    public static void setBaseUrl(String baseUrl) {
        DeepLinkInfo.baseUrl = baseUrl;
    }

    /**
     * Returns url unchanged when adParams is null, the key is empty or url is null. Otherwise it
     * appends the value found under the key, using a second separator if url already contains the
     * first. For example, url "a" with value "b" gives "a" + first separator + "b".
     */
    private String buildUrl(String urlKey) {
        if (adParams == null || TextUtils.isEmpty(urlKey) || url == null) {
            return url;
        }
        String value = adParams.optString(urlKey);
        if (!TextUtils.isEmpty(value)) {
            String symbol = decrypt_string.decrypt(new int[] {8417, 222});
            if (url.contains(symbol)) {
                symbol = decrypt_string.decrypt(new int[] {14835, 213});
            }
            return url + symbol + value;
        }
        return url;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A null argument leaves url, title and adParams null and code 0. A missing adParams key also
     * leaves adParams null, which turns buildUrl into a plain return of url.
     */
    public DeepLinkInfo(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        setUrl(jsonObject.optString(decrypt_string.decrypt(new int[] {11553, 69, 68, 68, 81, 77, 72, 79, 74, 126, 84, 83, 77})));
        setTitle(jsonObject.optString(decrypt_string.decrypt(new int[] {40182, 144, 151, 154, 154, 148, 151, 149, 157, 169, 131, 132, 154})));
        setCode(jsonObject.optInt(decrypt_string.decrypt(new int[] {48932, 66, 69, 72, 72, 70, 69, 71, 79, 123, 80, 93, 84, 65})));
        this.adParams = jsonObject.optJSONObject(decrypt_string.decrypt(new int[] {512, 97, 100, 100, 111, 110, 95, 112, 97, 114, 97, 109, 115}));
    }

    public int getCode() {
        return code;
    }

    /**
     * Writes the full URL rather than the raw url, then nests the built object under one key of
     * the caller's object, overwriting any value already there.
     */
    public void writeJson(JSONObject info) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(decrypt_string.decrypt(new int[] {62599, 227, 226, 226, 247, 235, 238, 233, 236, 216, 242, 245, 235}), getFullUrl());
            jsonObject.put(decrypt_string.decrypt(new int[] {57626, 124, 123, 118, 118, 120, 123, 121, 113, 69, 111, 104, 118}), getTitle());
            jsonObject.put(decrypt_string.decrypt(new int[] {37973, 51, 52, 57, 57, 55, 52, 54, 62, 10, 33, 44, 37, 48}), getCode());
            jsonObject.put(decrypt_string.decrypt(new int[] {18406, 135, 130, 130, 137, 136, 185, 150, 135, 148, 135, 139, 149}), this.adParams);
            info.put(decrypt_string.decrypt(new int[] {42703, 171, 170, 170, 191, 144, 163, 166, 161, 164}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getTitle() {
        return title;
    }

    public String getFullUrl() {
        return buildUrl(baseUrl);
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Empty strings and a code of 0 count as unset and do not overwrite this object's values. The
     * copied URL is the other instance's full URL, so it already carries any parameter appended
     * from that instance's adParams.
     */
    public void merge(DeepLinkInfo deepLinkInfo) {
        if (deepLinkInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(deepLinkInfo.getFullUrl())) {
            this.setUrl(deepLinkInfo.getFullUrl());
        }
        if (!TextUtils.isEmpty(deepLinkInfo.getTitle())) {
            this.setTitle(deepLinkInfo.getTitle());
        }
        if (deepLinkInfo.getCode() != 0) {
            this.setCode(deepLinkInfo.getCode());
        }
    }

}

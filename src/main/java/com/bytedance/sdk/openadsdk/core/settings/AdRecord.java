/*
 * Holds one record of seven string and int values plus a type code, and converts it to and from a
 * JSONObject. Every key comes at run time from decrypt_string.decrypt rather than a literal. parse
 * builds a fresh instance from JSON, and toJson writes the fields back out; toString just prints
 * what toJson builds. The type field is neither read by parse nor written by toJson, so it is set
 * only through setType and never appears in the JSON form.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import org.json.JSONObject;

public class AdRecord {
    private int interval;
    private String content;
    private String name;
    private String url;
    private int count;
    private String label;
    private String tag;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Builds a new object on each call. If any put throws, the failure is logged and the object is
     * still returned with whatever keys were added before the failure, so callers never see an
     * exception from here.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Each key is decoded again on every call; the integer arrays are opaque input to
            // decrypt_string.decrypt.
            json.put(decrypt_string.decrypt(new int[]{51617, 214, 194, 254, 210, 202, 200, 209, 254, 213, 216, 209, 196}), getInterval());
            json.put(decrypt_string.decrypt(new int[]{54971, 204, 216, 228, 214, 210, 213, 210, 218, 203, 203, 228, 215, 210, 213, 208}), getContent());
            json.put(decrypt_string.decrypt(new int[]{39446, 119, 114, 96, 73, 127, 114}), getUrl());
            json.put(decrypt_string.decrypt(new int[]{44810, 121, 99, 126, 111, 85, 99, 110}), getTag());
            json.put(decrypt_string.decrypt(new int[]{37632, 119, 99, 95, 111, 112, 101, 110, 95, 109, 101, 116, 104, 111, 100}), getCount());
            json.put(decrypt_string.decrypt(new int[]{4430, 57, 45, 17, 35, 39, 32, 39, 47, 62, 62, 17, 61, 42, 37}), getName());
            json.put(decrypt_string.decrypt(new int[]{21871, 24, 12, 48, 14, 31, 31, 6, 11}), getLabel());
        } catch (Throwable e) {
            // The logged text is a decoded prefix followed by the exception message, which may
            // itself be null.
            LogUtils.logFailure(decrypt_string.decrypt(new int[]{56232, 220, 199, 251, 220, 218, 193, 198, 207, 136, 206, 201, 193, 196, 205, 204, 146}) + e.getMessage());
        }
        return json;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Delegates to toJson, so the printed form lacks type and shares toJson's log-and-continue
     * handling of errors.
     */
    @Override
    public String toString() {
        return toJson().toString();
    }

    public String getTag() {
        return tag;
    }

    public int getInterval() {
        return interval;
    }

    public void setLabel(String str) {
        label = str;
    }

    public void setTag(String str) {
        tag = str;
    }

    public void setContent(String title) {
        content = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCount(int num) {
        this.count = num;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns null only for a null argument; any other input always yields a new record, even an
     * empty JSONObject.
     */
    public static AdRecord parse(JSONObject json) {
        if (json == null) {
            return null;
        }

        AdRecord adRecord = new AdRecord();
        try {
            // optInt and optString do not throw for absent keys. A missing int key gives 0 and a
            // missing string key gives an empty string, so a sparse object still produces a usable
            // record.
            adRecord.setInterval(json.optInt(decrypt_string.decrypt(new int[]{17582, 217, 205, 241, 221, 197, 199, 222, 241, 218, 215, 222, 203})));
            adRecord.setContent(json.optString(decrypt_string.decrypt(new int[]{63461, 146, 134, 186, 136, 140, 139, 140, 132, 149, 149, 186, 137, 140, 139, 142})));
            adRecord.setUrl(json.optString(decrypt_string.decrypt(new int[]{48069, 164, 161, 179, 154, 172, 161})));
            adRecord.setTag(json.optString(decrypt_string.decrypt(new int[]{38921, 122, 96, 125, 108, 86, 96, 109})));
            adRecord.setCount(json.optInt(decrypt_string.decrypt(new int[]{54406, 241, 229, 217, 233, 246, 227, 232, 217, 235, 227, 242, 238, 233, 226})));
            adRecord.setName(json.optString(decrypt_string.decrypt(new int[]{36710, 17, 5, 57, 11, 15, 8, 15, 7, 22, 22, 57, 21, 2, 13})));
            adRecord.setLabel(json.optString(decrypt_string.decrypt(new int[]{59846, 177, 165, 153, 167, 182, 182, 175, 162})));
        } catch (Throwable e) {
            // If anything throws mid-parse, the error is logged and the record is returned with
            // the fields set so far; the rest keep their Java defaults (0 or null), and type is
            // always left at 0.
            LogUtils.logFailure(decrypt_string.decrypt(new int[]{25266, 194, 211, 192, 193, 215, 146, 229, 215, 209, 218, 211, 198, 246, 211, 198, 211, 146, 212, 211, 219, 222, 215, 214, 136}) + e.getMessage());
        }

        return adRecord;
    }
}

/*
 * Holds one download's ids, timestamp, package and app names, log extra and URL, and converts them
 * to and from a JSONObject under fixed keys. toJson writes all eight fields. fromJson reads the
 * long fields through AdEventUtils.getLongValue and the strings through optString. updatedAt is
 * volatile, so a write to it is visible to other threads without locking; the other fields have no
 * such guarantee.
 */
package com.ss.android.downloadlib.addownload.model;

import com.common.decrypt_string;
import com.ss.android.downloadlib.ads.AdEventUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadRecord {

    public long id;

    public long adId;

    public long timestamp;

    public String packageName;

    public String appName;

    public String logExtra;

    public String url;

    public volatile long updatedAt;

    /**
     * Leaves every field at its default, 0 or null. fromJson starts from this and fills the fields
     * in.
     */
    public DownloadRecord() {

    }

    /**
     * Sets every field except updatedAt, which stays 0.
     */
    public DownloadRecord(long id, long adId, long timestamp, String packageName, String appName, String logExtra, String url) {
        this.id = id;
        this.adId = adId;
        this.timestamp = timestamp;
        this.packageName = packageName;
        this.appName = appName;
        this.logExtra = logExtra;
        this.url = url;
    }

    /**
     * Returns null for null input or when any read throws. Otherwise it returns a record even if
     * keys are missing, and a missing string key comes back as an empty string rather than null.
     */
    public static DownloadRecord fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        DownloadRecord downloadRecord = new DownloadRecord();
        try {
            downloadRecord.id = AdEventUtils.getLongValue(jsonObject, decrypt_string.decrypt(new int[]{27159,122,83,120,96,121,123,120,118,115,94,115}));
            downloadRecord.adId = AdEventUtils.getLongValue(jsonObject, decrypt_string.decrypt(new int[]{59232,13,33,4,41,4}));
            downloadRecord.timestamp = AdEventUtils.getLongValue(jsonObject, decrypt_string.decrypt(new int[]{3294,179,155,166,170,136,191,178,171,187}));
            downloadRecord.packageName = jsonObject.optString(decrypt_string.decrypt(new int[]{63444,185,132,181,183,191,181,179,177,154,181,185,177}));
            downloadRecord.appName = jsonObject.optString(decrypt_string.decrypt(new int[]{14440,5,41,24,24,38,9,5,13}));
            downloadRecord.logExtra = jsonObject.optString(decrypt_string.decrypt(new int[]{37776,253,220,255,247,213,232,228,226,241}));
            downloadRecord.url = jsonObject.optString(decrypt_string.decrypt(new int[]{6533,232,195,236,233,224,203,228,232,224}));
            downloadRecord.updatedAt = AdEventUtils.getLongValue(jsonObject, decrypt_string.decrypt(new int[]{65166,227,218,231,227,235,221,250,239,227,254}));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return downloadRecord;
    }

    /**
     * Always returns an object. If a put throws, the exception is printed and the fields after it
     * are left out.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(decrypt_string.decrypt(new int[]{47122,127,86,125,101,124,126,125,115,118,91,118}), id);
            object.put(decrypt_string.decrypt(new int[]{13213,240,220,249,212,249}), adId);
            object.put(decrypt_string.decrypt(new int[]{8464,125,85,104,100,70,113,124,101,117}), timestamp);
            object.put(decrypt_string.decrypt(new int[]{44010,135,186,139,137,129,139,141,143,164,139,135,143}), packageName);
            object.put(decrypt_string.decrypt(new int[]{47264,205,225,208,208,238,193,205,197}), appName);
            object.put(decrypt_string.decrypt(new int[]{28394,135,166,133,141,175,146,158,152,139}), logExtra);
            object.put(decrypt_string.decrypt(new int[]{32470,187,144,191,186,179,152,183,187,179}), url);
            object.put(decrypt_string.decrypt(new int[]{59534,227,218,231,227,235,221,250,239,227,254}), updatedAt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}

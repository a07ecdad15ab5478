/*
 * Represents one cache entry made of a JSON body plus metadata, and converts it to and from a JSON
 * string. toJsonString writes the key, body, content type, priority, status and count, and
 * fromJson fills only those same six fields, so file path, size, type, expiration and creation
 * time do not travel through that string. The body can be loaded lazily: an entry built with a key
 * and a CacheFallback has no JSON until getJson asks the fallback to load it from the file path,
 * then keeps the result.
 */
package com.bytedance.sdk.component.av.yp.ut.model;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

import com.bytedance.sdk.component.eventlog.model.CacheEntry;

public class CachedResponse implements CacheEntry {

    public JSONObject json;
    private CacheFallback fallback;
    private String key;
    private String contentType;
    private byte status;
    private byte priority;
    private byte type;
    private String filePath;
    private long fileSize;
    private long createTime;
    private long expiration;
    private int count;

    /**
     * The body is held in memory and there is no fallback, so getJson returns it unchanged.
     */
    public CachedResponse(String key, JSONObject json) {
        this.key = key;
        this.json = json;
    }

    /**
     * fromJson uses this to start from all-default fields before filling the six it reads.
     */
    private CachedResponse() {

    }

    /**
     * Returns null when the text is not valid JSON. Absent members fall back to optInt's 0,
     * optString's empty string and optJSONObject's null.
     */
    public static CacheEntry fromJson(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            int status = jsonObject.optInt(decrypt_string.decrypt(new int[]{10350, 26, 23, 30, 11}));
            int priority = jsonObject.optInt(decrypt_string.decrypt(new int[]{57436, 44, 46, 53, 51, 46, 53, 40, 37}));
            CachedResponse response = new CachedResponse();
            // The byte cast keeps only the low 8 bits, so a stored 300 comes back as 44.
            response.setStatus((byte) status);
            response.setPriority((byte) priority);
            response.setJson(jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{26930, 87, 68, 87, 92, 70})));
            response.setKey(jsonObject.optString(decrypt_string.decrypt(new int[]{28267, 7, 4, 8, 10, 7, 34, 15})));
            response.setContentType(jsonObject.optString(decrypt_string.decrypt(new int[]{2989, 202, 200, 195, 249, 196, 192, 200})));
            response.setCount(jsonObject.optInt(decrypt_string.decrypt(new int[]{14359, 116, 127, 118, 121, 121, 114, 123})));
            return response;
        } catch (JSONException e) {
            // After the stack trace is printed, control falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public synchronized JSONObject getJson() {
        // The load runs only while json is still null, so a null result is retried on the next
        // call, while a non-null result is cached. Synchronization keeps two threads from loading
        // for the same entry at once.
        if (json == null && fallback != null) {
            json = fallback.load(getFilePath());
        }
        return json;
    }

    @Override
    public void setJson(JSONObject json) {
        this.json = json;
    }

    @Override
    public byte getPriority() {
        return priority;
    }

    @Override
    public void setPriority(byte priority) {
        this.priority = priority;
    }

    @Override
    public byte getStatus() {
        return status;
    }

    @Override
    public void setStatus(byte status) {
        this.status = status;
    }

    /**
     * getJson passes this path to fallback.load, so it must be set before the first getJson on a
     * lazily built entry.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public long getExpiration() {
        return expiration;
    }

    @Override
    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    @Override
    public CacheFallback getFallback() {
        return fallback;
    }

    @Override
    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getContentType() {
        return contentType;
    }

    @Override
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toJsonString() {
        // A null or empty key yields null, so keyless entries are never serialized.
        if (!TextUtils.isEmpty(key)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(decrypt_string.decrypt(new int[]{41661, 209, 210, 222, 220, 209, 244, 217}), key);
                // Going through getJson means serializing may trigger the fallback load, and a
                // null body leaves this member out because put with null removes the name.
                jsonObject.put(decrypt_string.decrypt(new int[]{25755, 254, 237, 254, 245, 239}), getJson());
                jsonObject.put(decrypt_string.decrypt(new int[]{2805, 146, 144, 155, 161, 156, 152, 144}), getContentType());
                // The byte values widen to int here and fromJson reads them back with optInt.
                jsonObject.put(decrypt_string.decrypt(new int[]{64560, 64, 66, 89, 95, 66, 89, 68, 73}), priority);
                jsonObject.put(decrypt_string.decrypt(new int[]{54654, 10, 7, 14, 27}), status);
                jsonObject.put(decrypt_string.decrypt(new int[]{18960, 115, 120, 113, 126, 126, 117, 124}), count);
            } catch (Throwable e) {
                // a failed put leaves the remaining fields out
            }
            return jsonObject.toString();
        }
        return null;
    }

    /**
     * Lazy form: json starts null, so the first getJson loads the body through the fallback using
     * the file path.
     */
    public CachedResponse(String key, CacheFallback fallback) {
        this.key = key;
        this.fallback = fallback;
    }
}

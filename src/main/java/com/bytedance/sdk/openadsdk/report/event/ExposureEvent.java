/*
 * Holds the timestamp, duration, count, status and tag of an exposure-style record and writes them
 * into a JSONObject in that order under decrypted keys. It implements JsonSerializable directly,
 * so unlike the BaseEvent subclasses it adds no common fields.
 */
package com.bytedance.sdk.openadsdk.report.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class ExposureEvent implements JsonSerializable {

    private long timestamp;

    private long duration;

    private int count;

    private int status;

    private String tag;

    @Override
    public void fillJson(JSONObject json) {
        // A null target is ignored, so the caller gets no error and no fields.
        if (json == null) {
            return;
        }

        // Writing stops at the first field that fails.
        try {
            json.put(decrypt_string.decrypt(new int[]{22021, 103, 112, 99, 99, 96, 119, 118, 90, 113, 108, 104,
                    96}), timestamp);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        try {
            // duration is written exactly as it was set; the class does not work it out from the
            // timestamp.
            json.put(decrypt_string.decrypt(new int[]{18876, 200, 211, 200, 221, 208, 227, 216, 201, 206, 221,
                    200, 213, 211, 210}), duration);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{60739, 38, 49, 49, 44, 49, 28, 32, 44, 39, 38}), count);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        try {
            // status is passed through as set, and 0 is written when setStatus was never called.
            json.put(decrypt_string.decrypt(new int[]{9243, 126, 99, 111, 105, 122, 68, 126, 105, 105, 116, 105,
                    68, 120, 116, 127, 126}), status);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        try {
            // A null tag makes org.json remove this key instead of writing a null value.
            json.put(decrypt_string.decrypt(new int[]{40088, 253, 234, 234, 247, 234, 199, 245, 253, 235, 235,
                    249, 255, 253}), tag);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

package com.bytedance.sdk.openadsdk.report.event;

import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * Progress event whose start time, end time and count can be set directly through the public
 * fields or through the setters. fillJson writes them under three keys.
 */
public class ProgressEvent implements JsonSerializable {
    public long startTime;
    public long endTime;
    public int count;

    /**
     * The write order is start, then count, then end. A failed put prints its stack trace and
     * skips the keys after it, so a failure on count also drops the end time.
     */
    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{11087, 45, 58, 41, 41, 42, 61, 60, 16, 59, 38, 34, 42}), startTime);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{34700, 238, 249, 234, 234, 233, 254, 255, 211, 239, 227, 249, 226, 248}), count);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{36713, 29, 6, 29, 8, 5, 54, 13, 28, 27, 8, 29, 0, 6, 7}), endTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

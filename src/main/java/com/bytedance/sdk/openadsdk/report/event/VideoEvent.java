/*
 * Video event with public start time, end time, count and level, which can also be set through
 * setters. fillJson writes the four values as keys in that order.
 */
package com.bytedance.sdk.openadsdk.report.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class VideoEvent implements JsonSerializable {
    public long startTime;
    public long endTime;
    public int count;
    public int level;

    /**
     * Sets level to 0, the same value an int field already defaults to.
     */
    public VideoEvent() {
        level = 0;
    }

    /**
     * Each key has its own try block. The first failure prints its stack trace and returns, so
     * only the keys before it are present. A null json is ignored.
     */
    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{15425, 53, 46, 53, 32, 45, 30, 37, 52, 51, 32, 53, 40, 46, 47}), startTime);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{30397, 223, 200, 219, 219, 216, 207, 206, 226, 201, 212, 208, 216}), endTime);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{9393, 211, 195, 212, 208, 218, 238, 195, 212, 208, 194, 222, 223}), count);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{20685, 187, 164, 169, 168, 162, 146, 175, 172, 174, 166, 184, 189}), level);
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

    public void setLevel(int level) {
        this.level = level;
    }
}

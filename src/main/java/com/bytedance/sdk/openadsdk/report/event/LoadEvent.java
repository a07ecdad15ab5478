/*
 * Load event holding start and end times, a count and a level. The values are set through setters
 * and written by fillJson as four keys, in that order.
 */
package com.bytedance.sdk.openadsdk.report.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class LoadEvent implements JsonSerializable {
    private long startTime;
    private long endTime;
    private int count;
    /**
     * Defaults to 0. setLevel stores any int without range checks.
     */
    private int level;

    /**
     * The puts run in order, each guarded separately. The first failure prints its stack trace and
     * stops the method, leaving earlier keys in place and later ones absent. A null json is a
     * no-op.
     */
    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{39796, 22, 1, 18, 18, 17, 6, 7, 43, 0, 29, 25, 17}), startTime);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{46659, 55, 44, 55, 34, 47, 28, 39, 54, 49, 34, 55, 42, 44, 45}), endTime);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{57349, 115, 103, 113, 113, 90, 118, 110, 108, 117, 90, 113, 124, 117, 96}), count);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{50871, 196, 220, 222, 199, 232, 197, 210, 214, 196, 216, 217}), level);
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

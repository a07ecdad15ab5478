/*
 * Error event holding a start time, an end time and a count. The values are set by setters and
 * written by fillJson as three keys, in that order.
 */
package com.bytedance.sdk.openadsdk.report.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class ErrorEvent implements JsonSerializable {
    private long startTime;
    private long endTime;
    /**
     * All three values default to 0 until their setters run. The setters accept any value without
     * checks.
     */
    private int count;

    /**
     * Each put has its own try block. A failure prints the stack trace and returns, so the keys
     * after the failing one are skipped while earlier keys stay. A null json is ignored.
     */
    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{25550, 184, 167, 170, 171, 161, 145, 189, 186, 175, 188, 186, 145, 170, 187, 188, 175, 186, 167, 161, 160}), startTime);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{4763, 237, 242, 255, 254, 244, 196, 248, 250, 248, 243, 254, 196, 232, 242, 225, 254}), endTime);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{48706, 43, 49, 29, 35, 55, 54, 45, 29, 50, 46, 35, 59}), count);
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

/*
 * Holds a session's start time and end time, given through setters, and writes them into a
 * caller's JSONObject under decrypted keys; a time whose setter was never called is written as 0.
 */
package com.bytedance.sdk.openadsdk.report.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class SessionTimeEvent implements JsonSerializable {

    private long startTime;

    private long endTime;

    @Override
    public void fillJson(JSONObject json) {
        // A null target is ignored rather than raising an error.
        if (json == null) {
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{57302, 180, 163, 176, 176, 179, 164, 165, 137, 162, 191,
                    187, 179}), startTime);
        } catch (Throwable e) {
            e.printStackTrace();
            // A failed start-time put returns early, so the end time is not written either.
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{29295, 27, 0, 27, 14, 3, 48, 11, 26, 29, 14, 27, 6, 0, 1}),
                    endTime);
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
}

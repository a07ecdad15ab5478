/*
 * Holds a begin time and a finish time given through setters and writes both into a caller's
 * JSONObject under decrypted keys. A time whose setter was never called is written as 0.
 */
package com.bytedance.sdk.openadsdk.report.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class ElapsedTimeEvent implements JsonSerializable {

    private long beginTime;

    private long finishTime;

    @Override
    public void fillJson(JSONObject json) {
        // A null target is ignored rather than raising an error.
        if (json == null) {
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{18489, 91, 76, 95, 95, 92, 75, 74, 102, 77, 80, 84, 92}),
                    beginTime);
        } catch (Throwable e) {
            e.printStackTrace();
            // If the first put fails, the method returns, so the finish time is not written
            // either.
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{43964, 200, 211, 200, 221, 208, 227, 216, 201, 206, 221,
                    200, 213, 211, 210}), finishTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }
}

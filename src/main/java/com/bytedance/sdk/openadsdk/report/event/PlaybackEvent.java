/*
 * Playback event holding start and end times and a result code. fillJson writes them as three keys
 * in that order.
 */
package com.bytedance.sdk.openadsdk.report.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class PlaybackEvent implements JsonSerializable {
    private long startTime;
    private long endTime;
    /**
     * Explicitly 0, the same as the field default, so an event without setCode reports 0.
     */
    private int code = 0;

    /**
     * Each key is guarded separately. On a failure the stack trace is printed and the remaining
     * keys are skipped. A null json returns at once.
     */
    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{56466, 230, 253, 230, 243, 254, 205, 246, 231, 224, 243, 230, 251, 253, 252}), startTime);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{62007, 85, 66, 81, 81, 82, 69, 68, 104, 67, 94, 90, 82}), endTime);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{31985, 135, 152, 149, 148, 158, 174, 147, 144, 146, 154, 132, 129}), code);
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

    public void setCode(int code) {
        this.code = code;
    }
}

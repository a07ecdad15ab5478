/*
 * Holds one duration value, set by setDuration, and fillJson writes it under a single key. It
 * carries no player fields.
 */
package com.bytedance.sdk.openadsdk.report.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class DurationEvent implements JsonSerializable {
    /**
     * Defaults to 0, so an event filled before setDuration reports 0.
     */
    private long duration;

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{61200, 102, 121, 116, 117, 127, 79, 115, 113, 115, 120, 117, 79, 99, 121, 106, 117}), duration);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}

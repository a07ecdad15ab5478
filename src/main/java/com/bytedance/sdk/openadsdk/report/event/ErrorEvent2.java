/*
 * Collects an error-style record through setters and writes its six fields into a JSONObject in a
 * fixed order, then adds BaseEvent's common fields. Numbers that were never set go out as 0.
 * org.json removes a key when the value put is null, so an unset string leaves its key out instead
 * of failing.
 */
package com.bytedance.sdk.openadsdk.report.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class ErrorEvent2 extends BaseEvent {

    private String eventName;

    private long timestamp;

    private long startTime;

    private int count;

    private String tag;

    private String extra;

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }

        // Writing stops at the first field that fails.
        try {
            // A null eventName makes org.json drop this key rather than throw, so writing carries
            // on with the next field.
            json.put(decrypt_string.decrypt(new int[]{51490, 82, 80, 71, 78, 77, 67, 70, 125, 87, 80, 78}),
                    eventName);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{31051, 59, 57, 46, 39, 36, 42, 47, 20, 56, 34, 49, 46}),
                    timestamp);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{62802, 62, 61, 51, 54, 13, 38, 59, 63, 55}), startTime);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        // count is written as the int it was set to, with no check on its range.
        try {
            json.put(decrypt_string.decrypt(new int[]{1755, 190, 169, 169, 180, 169, 132, 184, 180, 191, 190}),
                    count);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{6622, 187, 172, 172, 177, 172, 129, 179, 187, 173, 173,
                    191, 185, 187}), tag);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{30253, 72, 95, 95, 66, 95, 114, 64, 72, 94, 94, 76, 74, 72,
                    114, 94, 72, 95, 91, 72, 95}), extra);
            // The common fields are added only after all six fields were written, because any
            // earlier failure returns first.
            fillCommonFields(json);
        } catch (Throwable e) {
            // A failure inside fillCommonFields is caught here too, and the six fields already
            // written stay in the JSON.
            e.printStackTrace();
        }
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

/*
 * Holds three string fields of an event, set through setters, and turns them into a JSON object
 * with toJson.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import org.json.JSONObject;

public class EventInfo {
    private String eventName;
    private String eventId;
    private String eventValue;

    public String getEventName() {
        return eventName;
    }

    public String getEventId() {
        return eventId;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // the first failing put stops the remaining ones
        try {
            // JSONObject.put with a null value removes the key, so an unset field is left out of
            // the output rather than written as null.
            jsonObject.put(decrypt_string.decrypt(new int[]{38822, 193, 212, 201, 211, 214, 249, 207, 194}), getEventId());
            jsonObject.put(decrypt_string.decrypt(new int[]{12319, 120, 109, 112, 106, 111, 64, 107, 126, 120}), getEventValue());
            jsonObject.put(decrypt_string.decrypt(new int[]{19265, 34, 32, 51, 37, 30, 53, 32, 38}), getEventName());
        } catch (Exception e) {
            // Errors are only logged, and the partly filled object is still returned.
            LogUtils.e(e.toString());
        }

        return jsonObject;
    }

    public String getEventValue() {
        return eventValue;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }
}

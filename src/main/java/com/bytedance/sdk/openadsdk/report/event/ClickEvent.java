/*
 * Click event holding a url and a time. fillJson writes both under their keys, then adds
 * BaseEvent's common player fields.
 */
package com.bytedance.sdk.openadsdk.report.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class ClickEvent extends BaseEvent {
    private String url;
    private long time;

    public ClickEvent(String url, long time) {
        this.url = url;
        this.time = time;
    }

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }

        // If the url cannot be put, the method returns without writing the time or the common
        // fields. A failure while writing the time skips only the common fields.
        try {
            json.put(decrypt_string.decrypt(new int[]{26421, 69, 71, 80, 89, 90, 84, 81, 106, 64, 71, 89}), url);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{39599, 223, 221, 202, 195, 192, 206, 203, 240, 220, 198, 213, 202}), time);
            fillCommonFields(json);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}

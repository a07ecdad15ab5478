/*
 * Show event holding a url and a time. fillJson writes both, adds one watch value from the
 * player's extras, and finishes with BaseEvent's common fields.
 */
package com.bytedance.sdk.openadsdk.report.event;

import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.common.decrypt_string;

import org.json.JSONObject;

public class ShowEvent extends BaseEvent {
    private String url;
    private long time;

    public ShowEvent(String url, long time) {
        this.url = url;
        this.time = time;
    }

    @Override
    public void fillJson(JSONObject json) {
        // The same key names the entry read from the extras and the entry written into json.
        String extra_watch = decrypt_string.decrypt(new int[]{11395, 241, 246, 237, 220, 247, 226, 240, 232, 220, 238, 234, 239, 239, 240});
        if (json == null) {
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{46064, 128, 130, 149, 156, 159, 145, 148, 175, 133, 130, 156}), url);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{34103, 71, 69, 82, 91, 88, 86, 83, 104, 68, 94, 77, 82}), time);

            // Added only when player info is set. optLong gives 0 when the entry is missing. A
            // null extras object throws, and the catch then skips the common fields while the time
            // stays.
            VideoTask videoTask = getPlayerInfo();
            if (videoTask != null) {
                json.put(extra_watch, videoTask.getExtras().optLong(extra_watch));
            }

            fillCommonFields(json);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}

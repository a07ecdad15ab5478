/*
 * Base class for report events that carry a VideoTask. fillCommonFields copies a shared set of the
 * task's fields into an event's JSON. Subclasses call it from their own fillJson after writing
 * their own keys.
 */
package com.bytedance.sdk.openadsdk.report.event;

import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.common.decrypt_string;

import org.json.JSONObject;

public abstract class BaseEvent implements JsonSerializable {
    /**
     * Stays null until setPlayerInfo runs. While it is null, fillCommonFields adds nothing.
     */
    private VideoTask playerInfo;

    public void setPlayerInfo(VideoTask playerInfo) {
        this.playerInfo = playerInfo;
    }

    public VideoTask getPlayerInfo() {
        return playerInfo;
    }

    public void fillCommonFields(JSONObject json) {
        String extras = decrypt_string.decrypt(new int[]{32486, 150, 135, 133, 141, 135, 129, 131});
        String extra_os = decrypt_string.decrypt(new int[]{29417, 140, 145, 157, 182, 153, 133, 156, 142, 128, 135, 182, 138, 134, 141, 140});
        try {
            VideoTask videoTask = playerInfo;

            if (videoTask == null || json == null) {
                return;
            }

            // If getExtras returns null, the three getter values below are still written. The null
            // dereference that follows is then caught, and the method ends quietly.
            JSONObject extrasJson = videoTask.getExtras();

            // Any failure stops filling the remaining fields.
            json.put(decrypt_string.decrypt(new int[]{47571, 163, 186, 167, 178, 170, 178, 140, 176, 178, 176, 187, 182, 140, 160, 186, 169, 182}), playerInfo.getVersion());
            json.put(decrypt_string.decrypt(new int[]{19165, 173, 180, 169, 188, 164, 188, 130, 190, 178, 185, 184}), playerInfo.getStatusCode());
            json.put(decrypt_string.decrypt(new int[]{37400, 104, 113, 108, 121, 97, 121, 71, 117, 107, 127}), playerInfo.getContentType());
            // The same key is read from the extras and written at the top level. optInt yields 0
            // when the entry is missing or not numeric. optJSONObject yields null when the entry
            // is missing, and put with a null value removes the key.
            json.put(extra_os, extrasJson.optInt(extra_os));
            json.put(extras, extrasJson.optJSONObject(extras));
        } catch (Exception e) {
            return;
        }
    }
}

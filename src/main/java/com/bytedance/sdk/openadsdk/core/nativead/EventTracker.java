/*
 * Tracks ad ids whose report is held back, and sends stats events through the shared
 * StatsDispatcher. addPending registers ids, and reportAndRemove reports each of them at most
 * once. reportAdInfo sends an ad's raw JSON with no pending check. Each report is built lazily
 * inside a RequestTask, whose buildRequest fills EventParams with a fixed type and a JSON event
 * name.
 */
package com.bytedance.sdk.openadsdk.core.nativead;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.stats.StatsDispatcher;
import com.bytedance.sdk.openadsdk.core.stats.params.EventParams;
import com.bytedance.sdk.openadsdk.core.stats.params.JsonConvertible;
import com.bytedance.sdk.openadsdk.stats.task.RequestTask;
import com.common.decrypt_string;

import java.util.HashSet;

import org.json.JSONObject;

public class EventTracker {
    /**
     * Static and shared by all callers; an id stays here until reportAndRemove consumes it.
     */
    public static HashSet<String> pendingIds = new HashSet<>();


    /**
     * Null or empty ids are ignored, so they can never be reported later.
     */
    public static void addPending(String id) {
        if (!TextUtils.isEmpty(id)) {
            pendingIds.add(id);
        }
    }

    /**
     * 通知pending上报，并删除该pending
     */
    public static void reportAndRemove(final String pendingId) {
        // Only ids previously passed to addPending get reported; unknown ids return silently.
        if (TextUtils.isEmpty(pendingId) || !pendingIds.contains(pendingId)) {
            return;
        }
        // Removing before dispatching makes a repeated call a no-op: addPending("a"), then
        // reportAndRemove("a") twice, dispatches one task.
        pendingIds.remove(pendingId);
        StatsDispatcher.getInstance().dispatch(new RequestTask() {
            @Override
            public JsonConvertible buildRequest() throws Exception {
                JSONObject jsonObject = new JSONObject();
                // The event name is a one-key JSON object carrying the pending id.
                jsonObject.put(decrypt_string.decrypt(new int[]{2850, 87, 76, 75, 77, 76, 125, 73, 71, 91}), pendingId);

                return EventParams.newInstance().setType(decrypt_string.decrypt(new int[]{10634, 230, 227, 249, 254, 239, 228, 239, 248, 213, 250, 248, 229, 233, 239, 249, 249, 213, 232, 255, 254, 213, 228, 229, 254, 213, 248, 239, 237, 227, 249, 254, 239, 248})).setEventName(jsonObject.toString());
            }
        }, decrypt_string.decrypt(new int[]{48301, 193, 196, 222, 217, 200, 195, 200, 223, 242, 221, 223, 194, 206, 200, 222, 222, 242, 207, 216, 217, 242, 195, 194, 217, 242, 223, 200, 202, 196, 222, 217, 200, 223}));
    }

    public static void reportAdInfo(final AdInfo adInfo) {
        StatsDispatcher.getInstance().dispatch((new RequestTask() {
            @Override
            public JsonConvertible buildRequest() throws Exception {
                JSONObject jsonObject = new JSONObject();

                // The event name is an empty JSON object, so the ad data travels only in the title
                // field.
                return EventParams.newInstance().setType(decrypt_string.decrypt(new int[]{29221, 73, 76, 86, 81, 64, 75, 64, 87, 122, 85, 87, 74, 70, 64, 86, 86, 122, 71, 80, 81, 122, 75, 74, 122, 68, 65, 68, 85, 81, 64, 87})).setTitle(adInfo.getRawJsonString()).setEventName(jsonObject.toString());
            }
        }), decrypt_string.decrypt(new int[]{58653, 113, 116, 110, 105, 120, 115, 120, 111, 66, 109, 111, 114, 126, 120, 110, 110, 66, 127, 104, 105, 66, 115, 114, 66, 124, 121, 124, 109, 105, 120, 111}));
    }
}

/*
 * Replays the stored events of one type. It loads the saved list for eventType, hands each entry's
 * name and property string to the EventTracker singleton, and then clears that type from the
 * store. Any exception is caught and logged, so failures never leave run().
 */
package com.xiaomi.onetrack.upload;

import com.common.decrypt_string;
import com.xiaomi.onetrack.api.EventTracker;
import com.xiaomi.onetrack.util.LogUtil;

import java.util.List;

import org.json.JSONObject;

public class EventSendTask implements Runnable {
    public final EventStore store;
    public final String eventType;

    public EventSendTask(EventStore store, String eventType) {
        this.store = store;
        this.eventType = eventType;
    }

    @Override
    public void run() {
        try {
            List<JSONObject> events = EventStore.getEvents(eventType);
            if (events != null && events.size() > 0) {
                for (JSONObject event : events) {
                    // optString returns an empty string when a key is absent, so entries with a
                    // missing field are still tracked.
                    String eventName = event.optString(decrypt_string.decrypt(new int[] { 25922, 39, 52, 39, 44, 54, 12, 35, 47, 39 }));
                    String rawProperties = event.optString(decrypt_string.decrypt(new int[] { 45030, 130, 135, 146, 135 }));
                    EventTracker.getInstance().trackEvent(eventType, eventName, rawProperties);
                }
            }
            // Clearing runs even when the list is null or empty. If trackEvent throws partway,
            // this line is skipped and the events stay stored.
            store.clearEvents(eventType);
        } catch (Exception e) {
            String message = decrypt_string.decrypt(new int[] { 12527, 155, 157, 142, 140, 132, 188, 150, 156, 155, 138, 130, 166, 130, 159, 172, 142, 140, 135, 138, 207, 138, 153, 138,
                            129, 155, 207, 138, 157, 157, 128, 157, 213, 207 })
                    + e.toString();
            LogUtil.error(decrypt_string.decrypt(new int[] { 38337, 146, 184, 178, 181, 164, 172, 136, 172, 177, 130, 160, 162, 169, 164, 140, 160, 175, 160, 166, 164, 179 }), message);
        }
    }
}

// Stand-in for the analytics SDK's pending custom-event store (outside code, not in this source).
package com.xiaomi.onetrack.upload;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventStore {
    private static final Map<String, List<JSONObject>> EVENTS = new ConcurrentHashMap<>();

    public static List<JSONObject> getEvents(String eventType) {
        List<JSONObject> events = EVENTS.get(eventType);
        return events == null ? null : new ArrayList<>(events);
    }

    public void clearEvents(String eventType) {
        EVENTS.remove(eventType);
    }
}

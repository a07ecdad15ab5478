// Stand-in for the analytics SDK's upload queue (outside code, not in this source): events wait by
// priority group and are handed out in batches until their upload is confirmed.
package com.xiaomi.onetrack.upload;

import com.xiaomi.onetrack.appinfo.BaseEvent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class UploadTaskManager {
    private static final int BATCH_SIZE = 50;
    private static final UploadTaskManager INSTANCE = new UploadTaskManager();

    private final Map<Long, JSONObject> events = new LinkedHashMap<>();
    private final Map<Long, Integer> groups = new LinkedHashMap<>();
    private long nextId = 1;

    public static UploadTaskManager getInstance() {
        return INSTANCE;
    }

    public static void processEvent(UploadTaskManager manager, BaseEvent event) {
        synchronized (manager) {
            long id = manager.nextId++;
            manager.events.put(id, event.getData());
            manager.groups.put(id, event.getPriority());
        }
    }

    /** The next batch of the group's events, or null when none wait. */
    public synchronized UploadTask getTask(int group) {
        ArrayList<Long> ids = new ArrayList<>();
        JSONArray data = new JSONArray();
        int waiting = 0;
        for (Map.Entry<Long, Integer> entry : groups.entrySet()) {
            if (entry.getValue() == group) {
                waiting++;
                if (ids.size() < BATCH_SIZE) {
                    ids.add(entry.getKey());
                    data.put(events.get(entry.getKey()));
                }
            }
        }
        return ids.isEmpty() ? null : new UploadTask(ids, data, waiting <= BATCH_SIZE);
    }

    public synchronized int deleteEvents(ArrayList<Long> ids) {
        int deleted = 0;
        for (Long id : ids) {
            if (events.remove(id) != null) {
                groups.remove(id);
                deleted++;
            }
        }
        return deleted;
    }
}

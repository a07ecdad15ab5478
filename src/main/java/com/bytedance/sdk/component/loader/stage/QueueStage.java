/*
 * Merges requests that share a map key. Each item is added to a shared list in the engine's queue
 * map. Items that do not start the pipeline wait in the list until ResultStage or
 * DownloadRecordManager drains it and calls back every item in it.
 */
package com.bytedance.sdk.component.loader.stage;

import com.bytedance.sdk.component.loader.core.DownloadPackageUtils;
import com.common.decrypt_string;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class QueueStage extends Stage {
    @Override
    public void process(DownloadPackageUtils item) {
        String key = item.getMapKey();
        Map<String, List<DownloadPackageUtils>> map = item.getEngine().getQueueMap();
        List<DownloadPackageUtils> queue;
        // Holding the map lock makes the get-or-create step atomic, so two threads with the same
        // key end up sharing one list.
        synchronized (map) {
            queue = map.get(key);
            if (queue == null) {
                queue = new LinkedList<DownloadPackageUtils>();
                map.put(key, queue);
            }
        }

        // Adding and checking the size under the list's lock means exactly one of several racing
        // items sees size 1.
        synchronized (queue) {
            queue.add(item);
            map.put(key, queue);
            // only the first request for this key starts the pipeline
            if (queue.size() <= 1) {
                item.addStage(new DispatchStage());
            }
        }
    }

    @Override
    public String name() {
        return decrypt_string.decrypt(new int[] {
                59377, 146, 153, 148, 146, 154, 174, 149, 132, 129, 157, 152, 146, 144, 133, 148
        });
    }
}

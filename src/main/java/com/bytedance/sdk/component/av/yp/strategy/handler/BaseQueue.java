/*
 * Holds cache entries in an in-memory concurrent queue for one category, chosen by the subclass's
 * accepts(). Entries are handed out in batches and dropped once a result code comes back. enqueue
 * adds accepted entries, fetchEntries polls up to the policy's max count, and buildResult removes
 * sent entries from the queue for certain codes. hasData and reachedLimit compare the queue size
 * with one and with the policy's min count. Here tableName only labels log messages.
 */
package com.bytedance.sdk.component.av.yp.strategy.handler;

import com.bytedance.sdk.component.eventlog.model.CacheEntry;
import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.av.yp.dispatch.DbHelper;
import com.bytedance.sdk.component.av.yp.log.EventReporter;
import com.bytedance.sdk.component.av.yp.log.Logger2;
import com.bytedance.sdk.component.av.yp.dispatch.BaseStore;
import com.bytedance.sdk.component.av.yp.ut.config.CachePolicy;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class BaseQueue<T extends CacheEntry> extends BaseStore {


    public CachePolicy limit;
    /**
     * ConcurrentLinkedQueue lets offer, poll and remove run from different threads without locks,
     * though size() walks the whole queue.
     */
    public Queue<T> items = new ConcurrentLinkedQueue<>();
    private Queue<String> keys;
    public ConfigContext callback;
    public String tableName = null;

    public BaseQueue(CachePolicy cPolicy, Queue<String> Ids, String tableName, ConfigContext configContext) {
        limit = cPolicy;
        keys = Ids;
        callback = configContext;
        this.tableName = tableName;
    }

    /**
     * Only the first entry is checked with accepts(); an empty list or a foreign first entry fails
     * without touching the queue.
     */
    public DbHelper buildResult(int code, List<T> entries) {
        DbHelper result = new DbHelper();
        if (entries == null || entries.size() == 0 || entries.get(0) == null ||
                !accepts(entries.get(0))) {
            result.setSuccess(false);
        } else {
            removeDuplicates(code, entries);
            result.setSuccess(true);
        }
        return result;
    }

    public void enqueue(T entry) {
        if (items != null && entry != null && accepts(entry)) {
            items.offer(entry);
        }
    }

    @Override
    public List<CacheEntry> fetchEntries(int type, CacheEntry entry,
                                            List<String>  removes, String constraint) {
        // Polls until the queue is empty or the batch reaches max count, e.g. max 50 with 120
        // queued returns 50 and leaves 70. Polled entries leave the queue at once. With a max
        // count of zero or below, the size never equals it, so the whole queue is drained.
        List<CacheEntry> caches = new ArrayList<>();
        do {
            CacheEntry cache = items.poll();
            if (cache == null) {
                break;
            }
            caches.add(cache);
        } while (caches.size() != limit.getMaxCount());
        return caches;
    }

    // Drops the entries handled in this round from the in-memory queue.
    private void removeDuplicates(int code, List<T> entries) {
        // Only codes -1, 200, 509 and -3 remove anything; any other code leaves the queue as it
        // is.
        if (code == -1 || code == 200 || code == 509 || code == -3) {
            Logger2.logDebug(tableName + decrypt_string.decrypt(new int[]{20417,225,172,164,172,174,179,184,225,178,168,187,164,110811}) + items.size(), callback);
            if (entries != null && entries.size() != 0 && items != null &&
                    items.size() != 0) {
                // Maps each queued event id to its entry; a later entry with the same id
                // overwrites an earlier one, so at most one queued entry per distinct id is
                // removed.
                Map<String, CacheEntry> entryMap = new HashMap<>();
                for (T entry : items) {
                    if (entry != null) {
                        entryMap.put(entry.getEventId(), entry);
                    }
                }
                for (T entry : entries) {
                    if (entry != null) {
                        CacheEntry target = entryMap.get(entry.getEventId());
                        if (target != null) {
                            // Removal goes through the queue's equals-based remove, and a second
                            // sent entry with the same id finds nothing left to remove.
                            items.remove(target);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean hasData(String reason) {
        boolean overLimit = false;
        int length = items.size();
        Logger2.logDebug(reason + decrypt_string.decrypt(new int[]{52515,3,64,75,70,64,72,101,79,86,80,75,110,70,70,87,3,14,14,29,3}) + tableName
                + decrypt_string.decrypt(new int[]{48611,195,128,130,128,139,134,178,150,134,150,134,176,138,153,134,217}) + length, callback);
        // One queued entry is enough for true; an empty queue gives false.
        if (length >= 1) {
            overLimit = true;
        }
        return overLimit;
    }



    @Override
    public boolean reachedLimit(int type, String reason, CacheEntry entry) {
        boolean maximum = false;
        int length = items.size();
        int min = limit.getMinCount();
        Logger2.logDebug(reason + decrypt_string.decrypt(new int[]{52766,62,125,118,123,125,117,91,104,123,112,106,93,113,115,123,83,123,123,106,62,51,51,32,62}) + tableName
                + decrypt_string.decrypt(new int[]{62286,110,45,47,45,38,43,31,59,43,59,43,29,39,52,43,116}) + length + decrypt_string.decrypt(new int[]{42987,203,166,138,147,168,138,136,131,142,168,132,158,133,159,209}) +
                min + decrypt_string.decrypt(new int[]{12627,115,62,54,32,32,50,52,54,105}) + EventReporter.getTypeName(type), callback);
        // The policy's min count is the threshold: min 10 with 10 queued returns true, and 9
        // queued returns false.
        if (length >= min) {
            maximum = true;
        }
        return maximum;
    }
}

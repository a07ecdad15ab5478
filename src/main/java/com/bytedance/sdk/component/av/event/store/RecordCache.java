/*
 * Buffers cache entries in memory and writes them to a database table in batches, then answers
 * count, fetch and cleanup questions against that table. add() queues an accepted entry and posts
 * at most one delayed flush task per batch through a shared handler. That task swaps the pending
 * list out under the object lock and inserts it after releasing the lock. Reads go through
 * DbOperations.query, using the table name each subclass supplies. buildResult deletes handled
 * rows depending on the result code, and the ConfigContext given at construction travels with
 * every database and logging call.
 */
package com.bytedance.sdk.component.av.event.store;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.model.CacheEntry;
import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.av.yp.dispatch.DbHelper;
import com.bytedance.sdk.component.av.yp.log.EventReporter;
import com.bytedance.sdk.component.av.yp.log.Logger2;
import com.bytedance.sdk.component.av.yp.dispatch.BaseStore;
import com.bytedance.sdk.component.av.yp.storage.DbOperations;
import com.bytedance.sdk.component.av.yp.ut.config.CachePolicy;
import com.bytedance.sdk.component.eventlog.core.thread.HandlerHolder;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class RecordCache extends BaseStore implements CacheSource {

    /**
     * Entries accepted by add() but not yet inserted. Guarded by this object's monitor, which
     * add(), removeEntries() and the flush task all take.
     */
    public final List<CacheEntry> pending = new ArrayList<>();
    /**
     * True from the moment a flush task is posted until it runs, so repeated add() calls in that
     * window post no extra task.
     */
    private boolean scheduled = false;

    // Writes the buffered entries to the database in one batch.
    private final Runnable flushTask = () -> {
        List<CacheEntry> strings;
        synchronized (RecordCache.this) {
            if (pending.isEmpty()) {
                scheduled = false;
                return;
            }
            // Copying and clearing under the lock lets the insert run without holding the monitor,
            // so add() is not blocked by database work. Entries added after this point go into the
            // next batch, and resetting scheduled lets the next add() post a fresh task.
            strings = new ArrayList<>(RecordCache.this.pending);
            pending.clear();
            scheduled = false;
        }
        insertAll(strings);
    };

    /**
     * Called only from add(), which holds the lock, so checking and setting scheduled cannot
     * interleave with the task's reset. Entries arriving within HandlerHolder.getTimeout() of the
     * first share a single insert.
     */
    private void scheduleFlush() {
        if (!scheduled) {
            HandlerHolder.getHandler().postDelayed(flushTask, HandlerHolder.getTimeout());
            scheduled = true;
        }
    }
    private final Context appContext;
    private ConfigContext callback;
    private CachePolicy limit;


    public RecordCache(Context context, ConfigContext configContext, CachePolicy cPolicy) {
        appContext = context;
        callback = configContext;
        limit = cPolicy;
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * Runs a one-column query on the table and reads column 0 of the first row as the count. Any
     * exception is swallowed and the cursor still closed, so a failed query yields 0.
     */
    public int queryCount() {
        int count = 0;
        Cursor cursor = null;
        try {
            cursor = DbOperations.query(
                    getContext(),
                    getTableName(),
                    new String[]{decrypt_string.decrypt(new int[]{22838,85,89,67,88,66,30,7,31})},
                    null,
                    null,
                    null,
                    null,
                    null,
                    callback);
            if (cursor != null) {
                // If the cursor has no row, getInt throws and the catch leaves count at 0.
                cursor.moveToFirst();
                count = cursor.getInt(0);
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        return count;
    }

    /**
     * Returns null unless a policy exists, the entry is non-null, the type is valid, the entry
     * belongs to this store and the policy's max count exceeds num. Otherwise it asks queryEntries
     * for the shortfall: max count 100 with num 30 requests up to 70 entries.
     */
    public List<CacheEntry> loadOverflow(int type, int num, CacheEntry entry) {
        List<CacheEntry> entries = null;
        if (limit != null && entry != null
                && EventReporter.isValidType(type)
                && accepts(entry)) {
            int size = limit.getMaxCount();
            if (size > num) {
                entries = queryEntries(size - num, decrypt_string.decrypt(new int[]{44453,250,204,193}), type);
            }
        }
        return entries;
    }

    /**
     * Entries without data or with an empty event id are dropped silently, since the flush would
     * store them with nothing to send or match on.
     */
    public synchronized void add(CacheEntry entry) {
        if (accepts(entry)
                && entry.getData() != null && !TextUtils.isEmpty(entry.getEventId())) {
            pending.add(entry);
            scheduleFlush();
        }
    }


    /**
     * Only the first entry is checked with accepts(); the rest are taken to belong to the same
     * store. Success here means the list was processed, whatever the code was.
     */
    public DbHelper buildResult(int code, List<CacheEntry> entries) {
        DbHelper cResult = new DbHelper();
        if (entries == null || entries.size() == 0|| entries.get(0) == null ||
                !accepts(entries.get(0))) {
            cResult.setSuccess(false);
        } else {
            // 200, -1 and -3 mean the entries are done with and can leave the table.
            if (code == 200 || code == -1 || code == -3) {
                cResult.setMessage(delete(entries));
            } else {
                // Other codes keep the rows, so a later fetch can return them again; the message
                // carries the code for the caller.
                cResult.setMessage(decrypt_string.decrypt(new int[]{63321,58,54,61,60,99}) + code);
            }
            cResult.setSuccess(true);
        }
        return cResult;
    }

    /**
     * Runs on the handler thread from the flush task, outside the object lock.
     */
    public void insertAll(List<CacheEntry> entries) {
        DbOperations.insert(getContext(), getTableName(), entries, callback);
    }

    @Override
    public List<CacheEntry> fetchEntries(int type, CacheEntry entry,
                                            List<String> removes, String constraint) {
        // Loads the stored entries of this type, filters out those whose event id is in removes,
        // and returns the survivors, or null when none remain.
        List<CacheEntry> entries = queryEntries(decrypt_string.decrypt(new int[]{27219,12,58,55}), type);
        List<CacheEntry> blocked = null;
        if (removeMatching(entries, removes)) {
            blocked = entries;
            Logger2.logDebug(decrypt_string.decrypt(new int[]{61208,124,122,56})
                            + constraint + decrypt_string.decrypt(new int[]{26078,254}) + getTableName() +decrypt_string.decrypt(new int[]{11820,12,75,73,88,12,95,69,86,73,22}) + entries.size(), callback);
        }
        return blocked;
    }

    @Override
    public boolean reachedLimit(int type, String reason, CacheEntry entry) {
        // Without a policy there is no threshold, so the table never counts as full.
        if (limit == null) {
            return false;
        }
        boolean limited = false;
        int count = queryCount();
        int maxCount = limit.getMinCount();
        Logger2.logInfo(decrypt_string.decrypt(new int[]{32195,160,171,166,160,168,227,167,161,227}) + getTableName()
                + decrypt_string.decrypt(new int[]{40012,108,47,35,57,34,56,118})
                + count + decrypt_string.decrypt(new int[]{38007,87,58,22,15,52,22,20,31,18,52,24,2,25,3,77}) + maxCount
                + decrypt_string.decrypt(new int[]{36158,30,83,91,77,77,95,89,91,4}) + EventReporter.getTypeName(type), callback);
        // Each call runs a fresh count query; the policy's min count is the threshold, so min 20
        // with 25 rows returns true.
        if (count >= maxCount) {
            limited = true;
        }
        return limited;
    }

    /**
     * Affects only pending entries, not rows already flushed. It runs under the lock that add()
     * and the flush task take.
     */
    public synchronized void removeEntries(List<String> removes) {
        // A null or empty list leaves pending untouched. A failure while iterating is logged with
        // the table name, and entries not yet visited stay.
        if (removes != null && !removes.isEmpty()) {
            try {
                Iterator<CacheEntry> iterator = pending.iterator();
                while (iterator.hasNext()) {
                    CacheEntry cacheEntry = iterator.next();
                    if (cacheEntry != null) {
                        String constraint = cacheEntry.getEventId();
                        if (!TextUtils.isEmpty(constraint) && removes.contains(constraint)) {
                            iterator.remove();
                        }
                    }
                }
            } catch (Throwable e) {
                String msg = getTableName() + decrypt_string.decrypt(new int[]{51617,197,196,205,196,213,196,236,196,204,237,200,210,213,155,129})
                        + e.getMessage();
                String cx = callback.getName();
                Logger2.logInfo(decrypt_string.decrypt(new int[]{7967,91,93,86,113,108,122,109,107,82,122,114,77,122,111,112}), msg, cx);
            }
        }
    }

    @Override
    public boolean hasData(String reason) {
        // With no policy this reports no data even when rows exist.
        if (limit == null) {
            return false;
        }
        boolean result = false;
        int count = queryCount();
        Logger2.logInfo(decrypt_string.decrypt(new int[]{46196,23,28,17,23,31,84,18,24,1,7,28,84,16,22,84}) + getTableName()
                + decrypt_string.decrypt(new int[]{30942,254,189,177,171,176,170,228}) + count, callback);
        // Any stored row counts, e.g. one row gives true and zero rows gives false.
        if (count >= 1) {
            result = true;
        }
        return result;
    }

    /**
     * Filters the list in place and reports whether anything remains, not whether anything was
     * removed. Null entries and entries with an empty event id are kept.
     */
    private boolean removeMatching(List<CacheEntry> list, List<String> removes) {
        if (list != null && !list.isEmpty() && removes != null && !removes.isEmpty()) {
            try {
                Iterator<CacheEntry> iterator = list.iterator();
                while (iterator.hasNext()) {
                    CacheEntry entry = iterator.next();
                    if (entry != null) {
                        String event = entry.getEventId();
                        if (!TextUtils.isEmpty(event) && removes.contains(event)) {
                            iterator.remove();
                        }
                    }
                }
            } catch (Throwable throwable) {
                String msg = decrypt_string.decrypt(new int[]{58169,93,92,85,92,77,92,116,92,84,117,80,74,77,3,25}) + throwable.getMessage();
                ConfigContext config = this.callback;
                Logger2.logInfo(decrypt_string.decrypt(new int[]{14369,101,99,104,79,82,68,83,85,108,68,76,115,68,81,78}), msg, config);
            }
        }
        // Example: 5 entries with 2 ids in removes leaves 3, so true. With null or empty removes
        // the list is unchanged, and the result is just whether it has entries.
        return list != null && !list.isEmpty();
    }

    /**
     * Subclasses name the table used by every query, insert, delete and log line above.
     */
    public abstract String getTableName();
}

/*
 * Keeps cached material entries in a process-wide singleton that layers an in-memory LRU over a
 * database table reached through ConfigManager's db helper, plus an optional map from entry key to
 * index entry that is mirrored to ConfigManager's index handler. The read methods serve entries
 * from the LRU or fill it from cursor rows, save writes or updates a row and then refreshes memory
 * and, unless told to skip, the index, and deleteByKeys clears each key from memory, the table and
 * the index in turn. Every get, put and remove on the LRU is wrapped in one shared lock, while the
 * key set and index map are concurrent collections. The methods that touch the database return
 * null or do nothing when no db helper is configured.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.component.adexpress.template.config.ConfigManager;
import com.bytedance.sdk.component.adexpress.template.model.CacheEntry;
import com.bytedance.sdk.component.adexpress.template.model.CacheIndexEntry;
import com.bytedance.sdk.component.utils.Logger;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class MaterialCache {
    private static volatile MaterialCache instance;
    /**
     * Read only once, when memoryCache is built at construction, so with sizeOf fixed at 1 the LRU
     * holds at most 2000 entries; assigning a new value after the singleton exists does not resize
     * the live cache.
     */
    public static int maxSize = 2000;

    /**
     * Guards memoryCache: each get, put and remove in this class is done inside a synchronized
     * block on this object.
     */
    private final Object lock = new Object();

    /**
     * Lets queryAll tell its first call from later ones: it reads the old value and then sets it
     * true, so only the first call adds rows to entryIndex.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Every entry counts as one unit, so the LRU bound is a count of entries, not bytes.
     */
    private LruCache<String, CacheEntry> memoryCache = new LruCache<String, CacheEntry>(maxSize) {
        @Override
        public int sizeOf(String key, CacheEntry value) {
            return 1;
        }
    };

    /**
     * Created lazily by queryAll or save when an index handler exists, so it stays null until then
     * and every reader checks for null first; volatile so that the new map reference is seen
     * across threads.
     */
    private volatile ConcurrentHashMap<String, CacheIndexEntry> entryIndex;

    /**
     * Records each key that is placed into memoryCache by a read or by save; evictMemory does not
     * take keys out of it.
     */
    private Set<String> cachedKeys = Collections.synchronizedSet(new HashSet<String>());

    private MaterialCache() {
    }

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * null check inside the lock stops two racing threads from each building an instance.
     */
    public static MaterialCache getInstance() {
        if (instance == null) {
            synchronized (MaterialCache.class) {
                if (instance == null) {
                    instance = new MaterialCache();
                }
            }
        }
        return instance;
    }

    /**
     * Drops a key from the in-memory LRU only; the database row and the index entry are left to
     * the caller. An empty key or an empty cache returns without taking the lock.
     */
    private void evictMemory(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (memoryCache == null || memoryCache.size() <= 0) {
            return;
        }
        synchronized (lock) {
            memoryCache.remove(key);
        }
    }

    /**
     * Looks up the index entry first because the handler's delete needs the entry's group id along
     * with the key; a missing map, missing key or empty group id skips the handler call. Any
     * exception is swallowed, so a failing handler leaves the local entry in place.
     */
    public void removeIndexEntry(String templateKey) {
        try {
            if (entryIndex == null || entryIndex.isEmpty()) {
                return;
            }
            CacheIndexEntry entry = entryIndex.get(templateKey);
            if (entry == null) {
                return;
            }
            String groupId = entry.getGroupId();
            if (!TextUtils.isEmpty(groupId) && ConfigManager.getInstance().getIndexHandler() != null) {
                ConfigManager.getInstance().getIndexHandler().delete(groupId, templateKey);
            }
            entryIndex.remove(templateKey);
        } catch (Throwable e) {
            // 忽略
        }
    }

    /**
     * Rebuilds the string on every call by decoding each part afresh, then joins the parts in a
     * fixed order with the extra decoded pieces appended at the end; nothing is cached between
     * calls.
     */
    public static String buildText() {
        final String first = decrypt_string.decrypt(new int[] { 43806, 93, 76, 91, 95, 74, 91, 62, 74, 95, 92, 82, 91, 62, 87, 88, 62, 80, 81, 74, 62, 91, 70, 87, 77, 74, 77, 62 });
        final String second = decrypt_string.decrypt(new int[] { 12203, 223, 206, 198, 219, 199, 202, 223, 206, 244, 207, 194, 205, 205, 244, 197, 206, 220 });
        final String third = decrypt_string.decrypt(new int[] { 37740, 76, 68, 51, 5, 8, 76, 37, 34, 56, 41, 43, 41, 62, 76, 60, 62, 37, 33, 45, 62, 53, 76, 39, 41, 53, 76, 45, 57, 56, 35, 37, 34, 47, 62, 41, 33, 41, 34, 56, 64 });
        final String fourth = decrypt_string.decrypt(new int[] { 43150, 252, 231, 250 });
        final String fifth = decrypt_string.decrypt(new int[] { 8245, 21, 97, 112, 109, 97, 21, 25 });
        final String sixth = decrypt_string.decrypt(new int[] { 4414, 87, 90 });
        final String seventh = decrypt_string.decrypt(new int[] { 58174, 30, 106, 123, 102, 106, 30, 107, 112, 119, 111, 107, 123, 18 });
        final String eighth = decrypt_string.decrypt(new int[] { 34873, 84, 93, 12 });
        final String ninth = decrypt_string.decrypt(new int[] { 1571, 86, 81, 79 });
        final String tenth = decrypt_string.decrypt(new int[] { 44126, 126, 10, 27, 6, 10, 126, 114, 126 });
        // fifth and tenth are reused between the other parts
        return first + second + third + fourth + fifth + sixth + seventh + eighth + fifth + ninth + tenth
                + decrypt_string.decrypt(new int[] { 13789, 185, 188, 169, 188 }) + tenth
                + decrypt_string.decrypt(new int[] { 29064, 254, 237, 250, 251, 225, 231, 230 }) + tenth
                + decrypt_string.decrypt(new int[] { 31517, 104, 109, 121, 124, 105, 120, 66, 105, 116, 112, 120 })
                + decrypt_string.decrypt(new int[] { 40550, 70, 50, 35, 62, 50 })
                + decrypt_string.decrypt(new int[] { 46839, 222 });
    }

    /**
     * Looks in memory first and only queries the table on a miss; rows found are cached under the
     * key read from the row, and the result is the entry built from the last row.
     */
    public CacheEntry getByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // The helper check comes before the memory lookup, so without a db helper even an entry
        // already in memory is not returned.
        if (ConfigManager.getInstance().getDbHelper() == null) {
            return null;
        }
        CacheEntry memoryEntry;
        synchronized (lock) {
            memoryEntry = memoryCache.get(String.valueOf(key));
        }
        if (memoryEntry != null) {
            return memoryEntry;
        }

        // The key is passed as a selection argument bound into the where clause, not concatenated
        // into it.
        Cursor cursor = ConfigManager.getInstance().getDbHelper().query(
                decrypt_string.decrypt(new int[] { 18974, 106, 123, 115, 110, 114, 127, 106, 123, 65, 122, 119, 120, 120, 65, 112, 123, 105 }),
                null,
                decrypt_string.decrypt(new int[] { 1035, 98, 111, 54, 52 }),
                new String[] { key }, null, null, null);
        if (cursor != null) {
            try {
                // No matching row means moveToFirst is false, so control falls to the finally
                // block and the method returns null.
                if (cursor.moveToFirst()) {
                    CacheEntry cacheEntry;
                    // If several rows match, every one is cached, but only the entry from the
                    // final row survives the loop and is returned.
                    do {
                        String groupId = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 5984, 18, 9, 20 })));
                        String entryKey = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 41149, 212, 217 })));
                        String indexValue = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 20785, 92, 85, 4 })));
                        String value = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 61413, 144, 151, 137 })));
                        String data = cursor
                                .getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 19276, 40, 45, 56, 45 })));
                        String extra = cursor
                                .getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 27472, 38, 53, 34, 35, 57, 63, 62 })));
                        Long timestamp = cursor
                                .getLong(cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 52216, 141, 136, 156, 153, 140, 157, 167, 140, 145, 149, 157 })));

                        cacheEntry = new CacheEntry().setGroupId(groupId).setKey(entryKey).setIndexValue(indexValue)
                                .setValue(value).setData(data).setExtra(extra).setTimestamp(timestamp);

                        synchronized (lock) {
                            // Cached under the key column value, which is the same string a later
                            // getByKey would look up for a matching row.
                            memoryCache.put(entryKey, cacheEntry);
                        }
                        cachedKeys.add(entryKey);
                    } while (cursor.moveToNext());
                    return cacheEntry;
                }
            } catch (Throwable e) {
                // A failure while reading rows is logged and the method ends up returning null,
                // with the cursor closed in finally.
                Logger.e(decrypt_string.decrypt(new int[] { 28910, 186, 131, 158, 130, 170, 140, 166, 139, 130, 158, 139, 156 }),
                        decrypt_string.decrypt(new int[] { 51221, 114, 112, 97, 65, 112, 120, 101, 121, 116, 97, 112, 53, 112, 103, 103, 122, 103 }), e);
            } finally {
                cursor.close();
            }

        }
        return null;
    }

    /**
     * Collects every entry whose row matches the given value, reusing entries already in memory
     * and caching the rest. Returns null for an empty argument or no db helper, an empty set when
     * nothing matches, and whatever was collected so far if reading a row throws.
     */
    public Set<CacheEntry> queryByKey(String k) {
        if (TextUtils.isEmpty(k)) {
            return null;
        }
        if (ConfigManager.getInstance().getDbHelper() == null) {
            return null;
        }
        Set<CacheEntry> entries = new HashSet<>();

        Cursor cursor = ConfigManager.getInstance().getDbHelper().query(
                decrypt_string.decrypt(new int[] { 30062, 26, 11, 3, 30, 2, 15, 26, 11, 49, 10, 7, 8, 8, 49, 0, 11, 25 }),
                null,
                decrypt_string.decrypt(new int[] { 13072, 98, 121, 100, 45, 47 }),
                new String[] { k }, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String entryKey = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 19652, 173, 160 })));
                        // Rows with an empty key are skipped entirely: they are neither returned
                        // nor cached.
                        if (!TextUtils.isEmpty(entryKey)) {
                            synchronized (lock) {
                                final CacheEntry cacheEntry = memoryCache.get(entryKey);
                                if (cacheEntry != null) {
                                    entries.add(cacheEntry);
                                    // In a do-while this jumps to the moveToNext condition,
                                    // leaving the lock on the way out, so a memory hit skips
                                    // reading the rest of that row.
                                    continue;
                                }
                            }

                            String indexValue = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 29377, 172, 165, 244 })));
                            String value = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 21872, 5, 2, 28 })));
                            String data = cursor
                                    .getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 5918, 122, 127, 106, 127 })));
                            String extra = cursor.getString(
                                    cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 34148, 18, 1, 22, 23, 13, 11, 10 })));
                            Long timestamp = cursor.getLong(cursor.getColumnIndex(
                                    decrypt_string.decrypt(new int[] { 24523, 190, 187, 175, 170, 191, 174, 148, 191, 162, 166, 174 })));

                            CacheEntry cacheEntry = new CacheEntry();
                            // Unlike getByKey and queryAll, the group id is taken from the method
                            // argument rather than read from the row.
                            cacheEntry.setGroupId(k).setKey(entryKey).setIndexValue(indexValue).setValue(value).setData(data)
                                    .setExtra(extra).setTimestamp(timestamp);

                            entries.add(cacheEntry);

                            synchronized (lock) {
                                memoryCache.put(entryKey, cacheEntry);
                            }
                            cachedKeys.add(entryKey);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
            } finally {
                cursor.close();
            }

        }
        return entries;
    }

    /**
     * Reads the whole table with no selection, caching every row in memory and returning them all
     * as a list in cursor order. On the first call, and only if an index handler exists, it also
     * seeds entryIndex from the rows.
     */
    public List<CacheEntry> queryAll() {
        if (ConfigManager.getInstance().getDbHelper() == null) {
            return null;
        }
        // The old value is captured before the flag is set, so the first call sees false and
        // builds index entries while every later call sees true and only refills memory; the flag
        // is set before the query, so a first call that fails still counts.
        boolean loaded = loading.get();
        loading.set(true);
        final List<CacheEntry> entries = new ArrayList<>();
        Cursor cursor = ConfigManager.getInstance().getDbHelper().query(
                decrypt_string.decrypt(new int[] { 59899, 143, 158, 150, 139, 151, 154, 143, 158, 164, 159, 146, 157, 157, 164, 149, 158, 140 }),
                null, null, null, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String groupId = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 28040, 250, 225, 252 })));
                    String entryKey = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 52930, 171, 166 })));
                    String indexValue = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 52620, 225, 232, 185 })));
                    String value = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 58378, 127, 120, 102 })));
                    String data = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 8870, 194, 199, 210, 199 })));
                    String extra = cursor
                            .getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 35558, 144, 131, 148, 149, 143, 137, 136 })));
                    Long timestamp = cursor.getLong(
                            cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 39254, 35, 38, 50, 55, 34, 51, 9, 34, 63, 59, 51 })));
                    entries.add(new CacheEntry().setGroupId(groupId).setKey(entryKey).setIndexValue(indexValue).setValue(value)
                            .setData(data).setExtra(extra).setTimestamp(timestamp));

                    synchronized (lock) {
                        // The entry just appended is the last element, so the list and the LRU
                        // share the same object.
                        memoryCache.put(entryKey, entries.get(entries.size() - 1));
                    }

                    cachedKeys.add(entryKey);

                    if (!loaded) {
                        if (ConfigManager.getInstance().getIndexHandler() != null) {
                            if (entryIndex == null) {
                                entryIndex = new ConcurrentHashMap<>();
                            }
                            // Keys already in the map, for example ones added earlier by save,
                            // keep their existing index entry rather than being overwritten by the
                            // row.
                            if (entryKey != null && !entryIndex.containsKey(entryKey)) {
                                CacheIndexEntry indexEntry = new CacheIndexEntry(groupId, entryKey, indexValue);
                                entryIndex.put(entryKey, indexEntry);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                Logger.e(decrypt_string.decrypt(new int[] { 19900, 232, 209, 204, 208, 248, 222, 244, 217, 208, 204, 217, 206 }),
                        decrypt_string.decrypt(new int[] { 31363, 228, 230, 247, 215, 230, 238, 243, 239, 226, 247, 230, 163, 230, 241, 241, 236, 241 }), e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return entries;
    }

    /**
     * Writes the entry as an update when a row with its key exists and as an insert otherwise,
     * then caches it in memory. A null entry, empty key or missing db helper returns before
     * anything is written; skipIndexUpdate true leaves entryIndex and the index handler untouched.
     */
    public void save(CacheEntry cacheEntry, boolean skipIndexUpdate) {
        if (cacheEntry == null) {
            return;
        }
        if (ConfigManager.getInstance().getDbHelper() == null) {
            return;
        }
        if (TextUtils.isEmpty(cacheEntry.getKey())) {
            return;
        }

        boolean exsit;
        Cursor cursor = ConfigManager.getInstance().getDbHelper().query(
                decrypt_string.decrypt(new int[] { 56748, 216, 201, 193, 220, 192, 205, 216, 201, 243, 200, 197, 202, 202, 243, 194, 201, 219 }),
                null,
                decrypt_string.decrypt(new int[] { 30397, 212, 217, 128, 130 }),
                new String[] { cacheEntry.getKey() }, null, null, null);
        // Check whether the data exists
        exsit = cursor != null && cursor.getCount() > 0;
        // Stays null for a new key; for an existing key it holds the group id stored in the first
        // matching row, which the index step later uses to drop the key from its old group.
        String oldGroupId = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    oldGroupId = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[] { 1152, 242, 233, 244 })));
                }
            } catch (Throwable th) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        // Fills the same seven columns that the read methods turn back into a CacheEntry.
        ContentValues values = new ContentValues();
        values.put(decrypt_string.decrypt(new int[] { 29657, 171, 176, 173 }), cacheEntry.getGroupId());
        values.put(decrypt_string.decrypt(new int[] { 64350, 55, 58 }), cacheEntry.getKey());
        values.put(decrypt_string.decrypt(new int[] { 10821, 40, 33, 112 }), cacheEntry.getIndexValue());
        values.put(decrypt_string.decrypt(new int[] { 29560, 13, 10, 20 }), cacheEntry.getValue());
        values.put(decrypt_string.decrypt(new int[] { 42271, 123, 126, 107, 126 }), cacheEntry.getData());
        values.put(decrypt_string.decrypt(new int[] { 36925, 75, 88, 79, 78, 84, 82, 83 }), cacheEntry.getExtra());
        values.put(decrypt_string.decrypt(new int[] { 21469, 168, 173, 185, 188, 169, 184, 130, 169, 180, 176, 184 }), cacheEntry.getTimestamp());
        // The existence check above decides the branch: an existing key is updated with the key
        // bound as a selection argument, a new key gets a fresh row.
        if (exsit) {
            // Update data already exists
            ConfigManager.getInstance().getDbHelper().update(
                    decrypt_string.decrypt(new int[] { 54655, 11, 26, 18, 15, 19, 30, 11, 26, 32, 27, 22, 25, 25, 32, 17, 26, 8 }),
                    values,
                    decrypt_string.decrypt(new int[] { 54388, 29, 16, 73, 75 }),
                    new String[] { cacheEntry.getKey() });
        } else {
            // Inserts data that does not already exist
            ConfigManager.getInstance().getDbHelper().insert(
                    decrypt_string.decrypt(new int[] { 45320, 124, 109, 101, 120, 100, 105, 124, 109, 87, 108, 97, 110, 110, 87, 102, 109, 127 }),
                    values);
        }

        // Memory is refreshed only after the database write, so a reader that misses memory in
        // between still finds the row in the table.
        synchronized (lock) {
            memoryCache.put(cacheEntry.getKey(), cacheEntry);
        }
        cachedKeys.add(cacheEntry.getKey());
        try {
            // Replaces the local index entry, then tells the handler to drop the key from its
            // previous group and add it under the entry's current group. For example, moving a key
            // from group A to group B calls delete(A, key) and then update(B, entry); when both
            // groups match, the key is deleted and re-added in the same group. Exceptions here are
            // swallowed after the row and memory have already been written.
            if (!skipIndexUpdate && ConfigManager.getInstance().getIndexHandler() != null) {
                if (entryIndex == null) {
                    entryIndex = new ConcurrentHashMap<>();
                }
                CacheIndexEntry idxEntry = new CacheIndexEntry(cacheEntry.getGroupId(), cacheEntry.getKey(), cacheEntry.getIndexValue());
                entryIndex.put(cacheEntry.getKey(), idxEntry);

                if (oldGroupId != null) {
                    ConfigManager.getInstance().getIndexHandler().delete(oldGroupId, idxEntry.getKey());
                }
                ConfigManager.getInstance().getIndexHandler().update(cacheEntry.getGroupId(), idxEntry);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Processes each key on its own: it is evicted from memory, its rows are deleted from the
     * table, and then it is removed from the index map and handler. A null or empty set, or a
     * missing db helper, does nothing.
     */
    public void deleteByKeys(Set<String> needDeleteKeys) {
        if (needDeleteKeys == null || needDeleteKeys.isEmpty()) {
            return;
        }
        if (ConfigManager.getInstance().getDbHelper() == null) {
            return;
        }
        String[] deleteKeys = needDeleteKeys.toArray(new String[needDeleteKeys.size()]);
        if (deleteKeys.length > 0) {
            for (int i = 0; i < deleteKeys.length; i++) {
                evictMemory(deleteKeys[i]);
                ConfigManager.getInstance().getDbHelper().delete(
                        decrypt_string.decrypt(new int[] { 33219, 183, 166, 174, 179, 175, 162, 183, 166, 156, 167, 170, 165, 165, 156, 173, 166, 180 }),
                        decrypt_string.decrypt(new int[] { 50715, 114, 127, 38, 36 }),
                        new String[] { deleteKeys[i] });
                // This works after the row is deleted because the group id it needs comes from
                // entryIndex, not from the table.
                removeIndexEntry(deleteKeys[i]);
            }
        }
    }
}

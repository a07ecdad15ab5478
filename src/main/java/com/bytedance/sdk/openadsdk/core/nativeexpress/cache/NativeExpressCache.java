/*
 * Keeps CacheEntry records in a table reached through MultiProcessClient, mirrors them in a
 * size-bounded LruCache keyed by ad id, and tracks TemplateCacheInfo records in a separate
 * concurrent map that feeds SpAdCache. Lookups try the LruCache first and fall back to a query,
 * putting each row they build into the LruCache. save writes through to the table, updating when a
 * row with the ad id exists and inserting otherwise, and then refreshes the in-memory stores.
 * removeAll clears the LruCache, the table rows and the SpAdCache record for each id in turn, and
 * getInstance hands out the one shared instance.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.component.adexpress.template.model.TemplateCacheInfo;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.cache.SpAdCache;
import com.bytedance.sdk.openadsdk.core.multipro.p.MultiProcessClient;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class NativeExpressCache {

    /**
     * Config
     */
    public static int maxCacheSize = 20;

    /**
     * Monitor held around each get, put and remove on lruCache in this class.
     */
    private final Object lock = new Object();

    /**
     * 最大缓存个数 maxCacheSize
     */
    private final LruCache<String, CacheEntry> lruCache = new LruCache<String, CacheEntry>(maxCacheSize) {

        @Override
        protected int sizeOf(String key, CacheEntry value) {
            // Because every entry counts as 1, capacity is a count of entries: with maxCacheSize
            // 20, putting a 21st distinct ad id evicts the least recently used one.
            return entrySize(key, value);
        }

        // Fixed size of 1 regardless of key or value.
        protected int entrySize(String key, CacheEntry value) {
            return 1;
        }
    };

    /**
     * 数据库是否第一次加载
     */
    private AtomicBoolean loaded = new AtomicBoolean(false);

    /**
     * 通过LRU从数据库缓存的所有缓存
     */
    public List<CacheEntry> loadAll() {
        // l keeps the flag as it was before this call; setting it to true right after means
        // entries is filled only on calls that saw it still false.
        boolean l = loaded.get();
        loaded.set(true);
        List<CacheEntry> list = new ArrayList<>();
        // Null projection, selection and arguments, so every row and column of the table is read.
        Cursor c = MultiProcessClient.query(AppContext.getContext(), decrypt_string.decrypt(new int[]{30410, 191, 173, 175, 164, 149, 190, 175, 167, 186, 166, 171, 190, 175}), null, null, null, null, null, null);
        try {
            if (c != null && c.moveToFirst()) {
                do {
                    int adIdIndex = c.getColumnIndex(decrypt_string.decrypt(new int[]{15266, 203, 198}));
                    int styleIdIndex = c.getColumnIndex(decrypt_string.decrypt(new int[]{38891, 134, 143, 222}));
                    int canvasIdIndex = c.getColumnIndex(decrypt_string.decrypt(new int[]{54255, 154, 157, 131}));
                    int canvasModelNameIndex = c.getColumnIndex(decrypt_string.decrypt(new int[]{12410, 30, 27, 14, 27}));
                    int updateTimeIndex = c.getColumnIndex(decrypt_string.decrypt(new int[]{54984, 189, 184, 172, 169, 188, 173, 151, 188, 161, 165, 173}));
                    // A row missing any of these five columns is skipped; continue in a do-while
                    // jumps to the moveToNext condition, so the scan still advances.
                    if (adIdIndex == -1 || styleIdIndex == -1 || canvasIdIndex == -1
                            || canvasModelNameIndex == -1
                            || updateTimeIndex == -1) {
                        continue;
                    }

                    // This column is optional; localCache stays null when it is absent.
                    int localCacheIndex = c.getColumnIndex(decrypt_string.decrypt(new int[]{65376, 18, 9, 20}));
                    String localCache = null;
                    if (localCacheIndex != -1) {
                        localCache = c.getString(localCacheIndex);
                    }

                    String adId = c.getString(adIdIndex);
                    String styleId = c.getString(styleIdIndex);
                    String canvasId = c.getString(canvasIdIndex);
                    String canvasModelName = c.getString(canvasModelNameIndex);
                    Long updateTime = c.getLong(updateTimeIndex);

                    CacheEntry cacheEntry = new CacheEntry().setAdId(adId).setStyleId(styleId)
                            .setCanvasId(canvasId).setCanvasModel(canvasModelName).setLocalCache(localCache).setUpdateTime(updateTime);
                    list.add(cacheEntry);
                    // Every row is put into the LruCache, so when the table holds more than
                    // maxCacheSize rows only the most recently put ones stay cached, while list
                    // still returns all of them.
                    synchronized (lock) {
                        lruCache.put(adId, cacheEntry);
                    }

                    // Only when this call saw the loaded flag still false are rows also copied
                    // into entries.
                    if (!l) {
                        if (entries == null) {
                            entries = new ConcurrentHashMap<>();
                        }
                        if (adId == null) {
                            continue;
                        }
                        if (entries.contains(adId)) {
                            continue;
                        }
                        // The TemplateCacheInfo is built from the row's local cache value, ad id
                        // and style id.
                        entries.put(adId, new TemplateCacheInfo(localCache, adId, styleId));
                    }
                } while (c.moveToNext());
            }
        } catch (Throwable e) {
            // Any failure ends the scan and is logged; the returned list then holds only the rows
            // read before it.
            LogUtils.e(decrypt_string.decrypt(new int[]{2806, 163, 177, 162, 155, 134, 154, 178, 148, 190, 147, 154, 134, 147, 132}), decrypt_string.decrypt(new int[]{14242, 197, 199, 214, 247, 197, 199, 204, 246, 199, 207, 210, 206, 195, 214, 199, 130, 199, 208, 208, 205, 208}), e);
        } finally {
            // Closing in finally releases the cursor on both the normal and the failing path.
            if (c != null) {
                c.close();
            }
        }

        return list;
    }

    /**
     * Ad id to TemplateCacheInfo; null until loadAll or save creates it, and volatile so the
     * lazily created map is seen by other threads calling removeEntry.
     */
    private volatile ConcurrentHashMap<String, TemplateCacheInfo> entries;

    /**
     * 数据库表的创建语句
     */
    public static String getCreateTableSql() {
        // Only builds the statement text by concatenating decrypted pieces; nothing in this class
        // executes it.
        return decrypt_string.decrypt(new int[]{29470, 93, 76, 91, 95, 74, 91, 62, 74, 95, 92, 82, 91, 62, 87, 88, 62, 80, 81, 74, 62, 91, 70, 87, 77, 74, 77, 62}) + decrypt_string.decrypt(new int[]{57530, 207, 221, 223, 212, 229, 206, 223, 215, 202, 214, 219, 206, 223})
                + decrypt_string.decrypt(new int[]{62495, 63, 55, 64, 118, 123, 63, 86, 81, 75, 90, 88, 90, 77, 63, 79, 77, 86, 82, 94, 77, 70, 63, 84, 90, 70, 63, 94, 74, 75, 80, 86, 81, 92, 77, 90, 82, 90, 81, 75, 51}) + decrypt_string.decrypt(new int[]{49659, 146, 159}) + decrypt_string.decrypt(new int[]{43136, 160, 212, 197, 216, 212, 160, 213, 206, 201, 209, 213, 197, 172}) + decrypt_string.decrypt(new int[]{33225, 164, 173, 252}) + decrypt_string.decrypt(new int[]{65392, 80, 36, 53, 40, 36, 80, 92}) + decrypt_string.decrypt(new int[]{63989, 128, 135, 153}) + decrypt_string.decrypt(new int[]{15334, 198, 178, 163, 190, 178, 198, 202, 198}) + decrypt_string.decrypt(new int[]{30934, 178, 183, 162, 183}) + decrypt_string.decrypt(new int[]{15334, 198, 178, 163, 190, 178, 198, 202, 198}) + decrypt_string.decrypt(new int[]{28922, 136, 147, 142}) + decrypt_string.decrypt(new int[]{15334, 198, 178, 163, 190, 178, 198, 202, 198}) + decrypt_string.decrypt(new int[]{4765, 232, 237, 249, 252, 233, 248, 194, 233, 244, 240, 248}) + decrypt_string.decrypt(new int[]{14081, 33, 85, 68, 89, 85}) + decrypt_string.decrypt(new int[]{14572, 197});
    }

    /**
     * Private so instances come only from getInstance.
     */
    private NativeExpressCache() {
    }

    private static volatile NativeExpressCache instance;

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the instance is
     * published, and the second null check inside the lock stops two threads from each creating
     * one.
     */
    public static NativeExpressCache getInstance() {
        if (instance == null) {
            synchronized (NativeExpressCache.class) {
                if (instance == null) {
                    instance = new NativeExpressCache();
                }
            }
        }
        return instance;
    }

    /**
     * 根据CacheEntry的id和version去缓存中找素材，找到返回，找不到null
     */
    public CacheEntry getEntry(String id, String version) {
        // Null or empty ids return null without touching the cache or the table.
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        CacheEntry cacheEntry;
        synchronized (lock) {
            cacheEntry = lruCache.get(id);
        }
        if (cacheEntry != null) {
            // A cached entry counts only if its style id equals version; for example, a cached
            // style id "2" with version "3" evicts the entry and returns null without querying the
            // table.
            if (TextUtils.equals(version, cacheEntry.getStyleId())) {
                return cacheEntry;
            }
            removeFromCache(id);
            return null;
        }

        // On a cache miss the table is queried with id and version as the two selection arguments.
        Cursor c = MultiProcessClient.query(AppContext.getContext(),
                    decrypt_string.decrypt(new int[]{60026, 15, 29, 31, 20, 37, 14, 31, 23, 10, 22, 27, 14, 31}), null, decrypt_string.decrypt(new int[]{44323, 74, 71, 30, 28, 3, 98, 109, 103, 3, 78, 71, 22, 30, 28}), new String[]{
                id, version
        }, null, null, null);

        // A null cursor is treated as not found.
        if (c == null) {
            return null;
        }


        try {
            if (c.moveToFirst()) {
                CacheEntry entry = null;
                do {
                    int adIdIndex = c.getColumnIndex(decrypt_string.decrypt(new int[]{591, 38, 43}));
                    int styleIdIndex = c.getColumnIndex(decrypt_string.decrypt(new int[]{30928, 189, 180, 229}));
                    int canvasIdIndex = c.getColumnIndex(decrypt_string.decrypt(new int[]{4990, 11, 12, 18}));
                    int canvasModelIndex = c.getColumnIndex(decrypt_string.decrypt(new int[]{8586, 238, 235, 254, 235}));
                    int updateTimeIndex = c.getColumnIndex(decrypt_string.decrypt(new int[]{37417, 92, 89, 77, 72, 93, 76, 118, 93, 64, 68, 76}));
                    // If any required column is missing the method returns null; the finally block
                    // still closes the cursor.
                    if (adIdIndex == -1 || styleIdIndex == -1 || canvasIdIndex == -1
                            || updateTimeIndex == -1
                            || canvasModelIndex == -1) {
                        return null;
                    }

                    int localCacheIndex = c.getColumnIndex(decrypt_string.decrypt(new int[]{61470, 108, 119, 106}));
                    String adId = c.getString(adIdIndex);
                    String styleId = c.getString(styleIdIndex);
                    String canvasId = c.getString(canvasIdIndex);
                    String canvasModel = c.getString(canvasModelIndex);
                    String localCache = null;
                    if (localCacheIndex != -1) {
                        localCache = c.getString(localCacheIndex);
                    }
                    Long updateTime = c.getLong(updateTimeIndex);

                    entry = new CacheEntry().setAdId(adId).setStyleId(styleId)
                            .setCanvasModel(canvasModel).setCanvasId(canvasId).setLocalCache(localCache).setUpdateTime(updateTime);

                    synchronized (lock) {
                        lruCache.put(adId, entry);
                    }
                } while (c.moveToNext());
                // every row is cached, the last one is returned
                return entry;
            }
        } catch (Throwable e) {
            // Errors are logged and fall through to the null return below.
            LogUtils.e(decrypt_string.decrypt(new int[]{47829, 128, 146, 129, 184, 165, 185, 145, 183, 157, 176, 185, 165, 176, 167}), decrypt_string.decrypt(new int[]{56050, 149, 151, 134, 181, 149, 151, 156, 166, 151, 159, 130, 158, 147, 134, 151, 210, 151, 128, 128, 157, 128}), e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return null;
    }

    /**
     * Deletes the SpAdCache record stored under the TemplateCacheInfo's cache key, then drops the
     * id from entries; an absent map or unknown id leaves everything untouched, and any Throwable
     * is swallowed.
     */
    public void removeEntry(String id) {
        try {
            if (entries != null && !entries.isEmpty()) {
                TemplateCacheInfo cache = entries.get(id);
                if (cache == null) {
                    return;
                }

                // With an empty cache key SpAdCache is not called, but the id is still removed
                // from entries.
                String spCacheKey = cache.getCacheKey();
                if (!TextUtils.isEmpty(spCacheKey)) {
                    SpAdCache.getInstance().delete(spCacheKey, id, true);
                }
                entries.remove(id);
            }

        } catch (Throwable e) {
        }
    }

    /**
     * 数据库存储CacheEntry
     */
    public void save(CacheEntry entry , boolean save) {
        // Entries without an ad id are ignored, because the ad id is both the table selection
        // argument and the LruCache key.
        if (entry == null) {
            return;
        }
        if (TextUtils.isEmpty(entry.getAdId())) {
            return;
        }
        int cacheIndex = 0;
        // Existing rows for this ad id decide below between update and insert.
        Cursor c = MultiProcessClient.query(AppContext.getContext(),
                    decrypt_string.decrypt(new int[]{22327, 66, 80, 82, 89, 104, 67, 82, 90, 71, 91, 86, 67, 82}), null, decrypt_string.decrypt(new int[]{33796, 109, 96, 57, 59}), new String[]{entry.getAdId()}, null, null, null);
        // cacheIndex 1 means at least one row already matches the ad id.
        if (c != null && c.getCount() > 0) {
            cacheIndex = 1;
        }

        String lastUrl = null;
        if (cacheIndex == 1) {
            try {
                // Only the first matching row's value is kept in lastUrl, used later to delete the
                // SpAdCache record stored under the old value.
                if (c.moveToFirst()) {
                    int j = c.getColumnIndex(decrypt_string.decrypt(new int[]{17335, 197, 222, 195}));
                    lastUrl = c.getString(j);
                }
                if (c != null) {
                    c.close();
                }
            } catch (Throwable e) {
            }
        } else if (c != null) {
            c.close();
        }
        // The same six values are written whether the row is updated or inserted.
        ContentValues cv = new ContentValues();
        cv.put(decrypt_string.decrypt(new int[]{60040, 225, 236}), entry.getAdId());
        cv.put(decrypt_string.decrypt(new int[]{3770, 215, 222, 143}), entry.getStyleId());
        cv.put(decrypt_string.decrypt(new int[]{18658, 151, 144, 142}), entry.getCanvasId());
        cv.put(decrypt_string.decrypt(new int[]{22217, 173, 168, 189, 168}), entry.getCanvasModel());
        cv.put(decrypt_string.decrypt(new int[]{60415, 141, 150, 139}), entry.getLocalCache());
        cv.put(decrypt_string.decrypt(new int[]{18058, 255, 250, 238, 235, 254, 239, 213, 254, 227, 231, 239}), entry.getUpdateTime());


        // Update applies to every row whose ad id matches; with no matching row a new one is
        // inserted.
        if (cacheIndex == 1) {
            MultiProcessClient.update(AppContext.getContext(),
                    decrypt_string.decrypt(new int[]{53411, 214, 196, 198, 205, 252, 215, 198, 206, 211, 207, 194, 215, 198}), cv,
                    decrypt_string.decrypt(new int[]{12241, 184, 181, 236, 238}), new String[]{
                            entry.getAdId()
                    });
        } else {
            MultiProcessClient.insert(AppContext.getContext(),
                    decrypt_string.decrypt(new int[]{31059, 38, 52, 54, 61, 12, 39, 54, 62, 35, 63, 50, 39, 54}), cv);
        }
        // The LruCache is refreshed whatever the save flag is.
        synchronized (lock) {
            lruCache.put(entry.getAdId(), entry);
        }

        // When save is true the method stops after the table and LruCache writes, leaving entries
        // and SpAdCache unchanged.
        if (save) {
            return;
        }
        try {
            if (entries == null) {
                entries = new ConcurrentHashMap<>();
            }
            // The record placed in entries replaces any earlier one for the same ad id.
            TemplateCacheInfo model = new TemplateCacheInfo(entry.getLocalCache(), entry.getAdId(), entry.getStyleId());
            entries.put(entry.getAdId(), model);

            // The record under the previous value is deleted before the update under the new local
            // cache value, so if the value changed from one string to another the SpAdCache record
            // moves from the first to the second.
            if (lastUrl != null) {
                SpAdCache.getInstance().delete(lastUrl, model.getId(), true);
            }
            SpAdCache.getInstance().update(entry.getLocalCache(), model, true);
        } catch (Throwable e) {
        }
    }

    /**
     * 根据id查询数据库中的缓存素材，查到的素材同时放入lru缓存
     */
    public Set<CacheEntry> getEntries(String id) {
        // Null or empty ids give null rather than an empty set.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        Set<CacheEntry> set = new HashSet<>();
        // The id is the single selection argument, so every matching row is visited.
        Cursor c = MultiProcessClient.query(AppContext.getContext(),
                    decrypt_string.decrypt(new int[]{26301, 200, 218, 216, 211, 226, 201, 216, 208, 205, 209, 220, 201, 216}), null, decrypt_string.decrypt(new int[]{56768, 178, 169, 180, 253, 255}), new String[]{id}, null, null, null);

        try {
            if (c != null && c.moveToFirst()) {
                do {
                    int adIdIndex = c.getColumnIndex(decrypt_string.decrypt(new int[]{4316, 181, 184}));
                    // Rows lacking the ad id column or holding an empty ad id are skipped.
                    if (adIdIndex == -1) {
                        continue;
                    }
                    String adId = c.getString(adIdIndex);
                    if (TextUtils.isEmpty(adId)) {
                        continue;
                    }

                    synchronized (lock) {
                        // An entry already in the LruCache is returned as is, ignoring this row's
                        // other columns; continue leaves the synchronized block and releases the
                        // lock.
                        CacheEntry cacheEntry = lruCache.get(adId);
                        if (cacheEntry != null) {
                            set.add(cacheEntry);
                            continue;
                        }
                    }
                    CacheEntry e = new CacheEntry();
                    int versionIndex = c.getColumnIndex(decrypt_string.decrypt(new int[]{10034, 86, 83, 70, 83}));
                    // Rows without this column, or with an empty value in it, add nothing to the
                    // set.
                    if (versionIndex == -1) {
                        continue;
                    }
                    String version = c.getString(versionIndex);

                    if (TextUtils.isEmpty(version)) {
                        continue;
                    }
                    // The value read here becomes the canvas model, and the id argument itself is
                    // stored as the local cache value.
                    e.setCanvasModel(version);
                    e.setAdId(adId);
                    e.setLocalCache(id);


                    int styleIndex = c.getColumnIndex(decrypt_string.decrypt(new int[]{424, 197, 204, 157}));
                    int canvasIdIndex = c.getColumnIndex(decrypt_string.decrypt(new int[]{37801, 220, 219, 197}));
                    int cacheTimeIndex = c.getColumnIndex(decrypt_string.decrypt(new int[]{36885, 96, 101, 113, 116, 97, 112, 74, 97, 124, 120, 112}));

                    // These three columns are optional; a missing one leaves the matching
                    // CacheEntry field unset.
                    if (styleIndex != -1) {
                        e.setStyleId(c.getString(styleIndex));
                    }
                    if (canvasIdIndex != -1) {
                        e.setCanvasId(c.getString(canvasIdIndex));
                    }
                    if (cacheTimeIndex != -1) {
                        e.setUpdateTime(c.getLong(cacheTimeIndex));
                    }
                    set.add(e);
                    // Newly built entries are cached so a later getEntry for the same ad id can
                    // skip the table.
                    synchronized (lock) {
                        lruCache.put(adId, e);
                    }
                } while (c.moveToNext());
            }
        } catch (Throwable e) {
            // Errors are logged; the set still returns whatever was collected before the failure.
            LogUtils.e(decrypt_string.decrypt(new int[]{55235, 150, 132, 151, 174, 179, 175, 135, 161, 139, 166, 175, 179, 166, 177}), decrypt_string.decrypt(new int[]{23109, 34, 32, 49, 16, 34, 32, 43, 17, 32, 40, 53, 41, 36, 49, 32, 3, 42, 55, 40, 23, 44, 49, 101, 32, 55, 55, 42, 55}), e);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return set;
    }

    public void removeAll(Set<String> sets) {
        if (sets == null || sets.isEmpty()) {
            return;
        }

        // Copying into an array gives an indexed snapshot of the ids to walk.
        String[] removeEntries = sets.toArray(new String[sets.size()]);

        if (removeEntries.length > 0) {
            for (int i = 0; i < removeEntries.length; i++) {
                // For each id the order is LruCache eviction, then the table delete by id, then
                // removeEntry for entries and SpAdCache.
                removeFromCache(removeEntries[i]);
                MultiProcessClient.delete(AppContext.getContext(), decrypt_string.decrypt(new int[]{27470, 59, 41, 43, 32, 17, 58, 43, 35, 62, 34, 47, 58, 43}), decrypt_string.decrypt(new int[]{42045, 84, 89, 0, 2}),
                            new String[]{removeEntries[i]});
                removeEntry(removeEntries[i]);
            }
        }
    }

    private void removeFromCache(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // The size check runs outside the lock and only spares taking it when the cache is empty.
        if (lruCache.size() <= 0) {
            return;
        }
        synchronized (lock) {
            lruCache.remove(id);
        }
    }
}

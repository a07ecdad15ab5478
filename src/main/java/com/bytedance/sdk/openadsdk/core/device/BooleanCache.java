/*
 * Stores boolean flags with a write timestamp in a dedicated storage and reads them back under an
 * age limit. Each put writes a small JSON object holding the value as text and the current millis,
 * then marks the in-memory snapshot stale. getAll reloads every entry through loadAll only when
 * the snapshot is stale, using a class lock with a double check, and otherwise copies memoryCache.
 * get reads one key straight from storage and ignores the snapshot.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.Storage;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class BooleanCache {

    private static final Storage storage = StorageFactory.create(decrypt_string.decrypt(new int[]{44057, 109, 109, 70, 106, 122, 113, 124, 116, 124, 70, 122, 113, 124, 122, 114, 70, 117, 112, 106, 109, 70, 122, 120, 122, 113, 124}), true);
    /**
     * Starts true, so the first getAll loads from storage.
     */
    private static AtomicBoolean needsReload = new AtomicBoolean(true);
    public static volatile Map<String, Boolean> memoryCache = new ConcurrentHashMap<>();

    private BooleanCache() { }

    /**
     * Empty keys are ignored. A null value is written as a fixed placeholder string rather than
     * skipped, and any failure is swallowed.
     */
    public static void put(String key, Boolean inputValue) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            String value;
            if (inputValue != null) {
                value = inputValue.toString();
            } else {
                value = decrypt_string.decrypt(new int[]{60916});
            }
            JSONObject json = new JSONObject();
            json.put(decrypt_string.decrypt(new int[]{43364, 18, 5, 8, 17, 1}), value);
            json.put(decrypt_string.decrypt(new int[]{52005, 81, 76, 72, 64}), System.currentTimeMillis());
            storage.putString(key, json.toString());
            needsReload.set(true);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Entries older than 259,200,000 ms (three days) are deleted from storage, and entries older
     * than base are skipped but kept. With base 3,600,000, an entry written two hours ago is left
     * out and one written four days ago is removed. A full pass replaces memoryCache with the
     * result.
     */
    public static Map<String, Boolean> loadAll(long base) {
        Map<String, Boolean> result = new HashMap<String, Boolean>();
        try {
            Map<String, Object> all = (Map<String, Object>) storage.getAll();
            if (all == null || all.isEmpty()) {
                return result;
            }
            Iterator<Map.Entry<String, Object>> iterator = all.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                // An entry that does not parse as JSON with a timestamp throws, which ends the
                // load, leaves memoryCache untouched and returns the partial result.
                JSONObject item = new JSONObject(entry.getValue().toString());
                long timestamp = item.getLong(decrypt_string.decrypt(new int[]{62291, 39, 58, 62, 54}));
                long elapsed = System.currentTimeMillis() - timestamp;
                String key = entry.getKey();
                if (elapsed > 259200000L) {
                    remove(key);
                    continue;
                }
                if (elapsed > base) {
                    continue;
                }
                result.put(key, Boolean.parseBoolean(item.get(decrypt_string.decrypt(new int[]{9730, 116, 99, 110, 119, 103})).toString()));
            }
            if (memoryCache == null) {
                memoryCache = new ConcurrentHashMap<String, Boolean>();
            } else {
                memoryCache.clear();
            }
            memoryCache.putAll(result);
        } catch (Throwable ignore) {
        }
        return result;
    }

    /**
     * Only the call that performs a reload filters by its own base. Later calls return that
     * snapshot whatever base they pass, until the next put marks it stale.
     */
    public static Map<String, Boolean> getAll(long base) {
        try {
            if (needsReload.get()) {
                synchronized (BooleanCache.class) {
                    if (needsReload.get()) {
                        Map<String, Boolean> loaded = loadAll(base);
                        needsReload.set(false);
                        return loaded;
                    }
                }
            }
            return new HashMap<String, Boolean>(memoryCache);
        } catch (Throwable ignore) {
        }
        return new HashMap<String, Boolean>();
    }

    private static JSONObject readEntry(String key) {
        String string = storage.getString(key, decrypt_string.decrypt(new int[]{60606}));
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            return new JSONObject(string);
        } catch (Throwable ignore) {
            return null;
        }
    }

    /**
     * Returns null for an empty key, a missing or unparsable entry, or one older than badge
     * millis; an entry written 5,000 ms ago with badge 3,000 gives null.
     */
    public static Boolean get(String key, long badge) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            JSONObject item = readEntry(key);
            if (item == null) {
                return null;
            }
            long timestamp = item.getLong(decrypt_string.decrypt(new int[]{1175, 227, 254, 250, 242}));
            if (System.currentTimeMillis() - timestamp > badge) {
                return null;
            }
            return Boolean.parseBoolean(item.getString(decrypt_string.decrypt(new int[]{8837, 243, 228, 233, 240, 224})));
        } catch (Throwable ignore) {
        }
        return null;
    }

    private static void remove(String valueOf) {
        storage.remove(valueOf);
    }
}

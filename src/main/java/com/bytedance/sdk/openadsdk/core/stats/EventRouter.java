/*
 * Lazily created singleton that routes key-value reads and writes by table name. Names registered
 * by the four CacheStore singletons go to that store. Any other name goes to the storage
 * StorageFactory returns for that table.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import com.bytedance.sdk.openadsdk.core.device.StorageFactory;
import com.bytedance.sdk.openadsdk.core.stats2.EventCache;
import com.bytedance.sdk.openadsdk.core.report2.LocalCacheManager;
import com.bytedance.sdk.openadsdk.core.netreport.NetworkInfoReporter;
import com.bytedance.sdk.openadsdk.core.device2.DevicePerformance;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class EventRouter {

    private static volatile EventRouter instance;
    /**
     * Keyed by getCacheName, so if two stores report the same name the later registration replaces
     * the earlier one. The map is filled only in the constructor and only read afterwards.
     */
    private Map<String, CacheStore> handlers = new HashMap<>();

    private EventRouter() {
        register(NetworkInfoReporter.getInstance());
        register(DevicePerformance.getInstance());
        register(LocalCacheManager.getInstance());
        register(EventCache.getInstance());
    }

    /**
     * Double-checked locking, where the volatile field lets other threads see a fully constructed
     * router.
     */
    public static EventRouter getInstance() {
        if (instance == null) {
            synchronized (EventRouter.class) {
                if (instance == null) {
                    instance = new EventRouter();
                }
            }
        }
        return instance;
    }

    private void register(CacheStore handler) {
        handlers.put(handler.getCacheName(), handler);
    }

    public String query(String table, String key) {

        if (handlers.containsKey(table)) {
            return handlers.get(table).getValue(key);
        }

        // tables without a registered handler fall back to plain storage
        String V = decrypt_string.decrypt(new int[]{20480});
        // The fallback storage receives a fixed default value, which it returns when the key is
        // absent.
        return StorageFactory.getStorage(table).getValue(key, V);
    }

    /**
     * Mirrors query: registered tables use the store's putValue and all others use StorageFactory
     * storage.
     */
    public void update(String table, String key, String value) {
        if (handlers.containsKey(table)) {
            handlers.get(table).putValue(key, value);
        } else {
            StorageFactory.getStorage(table).putValue(key, value);
        }
    }
}

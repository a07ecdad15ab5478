// Stand-in for the bundled ad SDK's StorageFactory (outside code, not in this source).
// Hands out one key-value store per name; the store type is the one the caller names.
package com.bytedance.sdk.openadsdk.core.device;

import com.bytedance.sdk.component.storage.KvStorage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StorageFactory {
    private static final Map<String, KvStorage> STORES = new ConcurrentHashMap<>();

    public static KvStorage get(String name) {
        return STORES.computeIfAbsent(name == null ? "" : name, k -> new KvStorage());
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(String name) { return (T) get(name); }

    @SuppressWarnings("unchecked")
    public static <T> T create(String name, boolean multiProcess) { return (T) get(name); }

    public static KvStorage getStorage(String name) { return get(name); }

    @SuppressWarnings("unchecked")
    public static <T> T getStore(String name) { return (T) get(name); }
}

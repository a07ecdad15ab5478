// Stand-in for the ad SDK component library's key-value store (outside code, not in this source): values held in memory. // hand:comp
package com.bytedance.sdk.component.storage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** One store implements every name the callers give the key-value contract. */
public class KvStorage implements KeyValueStore, Storage, com.bytedance.sdk.component.store.KeyValueStore,
        com.bytedance.sdk.component.store.KvStore {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private void set(String key, Object value) {
        if (key == null) return;
        if (value == null) values.remove(key); else values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    private <T> T read(String key, Class<T> type, T def) {
        Object v = key == null ? null : values.get(key);
        return type.isInstance(v) ? (T) v : def;
    }

    @Override public void putInt(String key, int value) { set(key, value); }
    @Override public void putLong(String key, long value) { set(key, value); }
    @Override public void putFloat(String key, float value) { set(key, value); }
    @Override public void putBoolean(String key, boolean value) { set(key, value); }
    @Override public void putString(String key, String value) { set(key, value); }
    @Override public void putStringSet(String key, Set<String> value) { set(key, value == null ? null : new HashSet<>(value)); }
    @Override public int getInt(String key, int def) { return read(key, Integer.class, def); }
    @Override public long getLong(String key, long def) { return read(key, Long.class, def); }
    @Override public float getFloat(String key, float def) { return read(key, Float.class, def); }
    @Override public boolean getBoolean(String key, boolean def) { return read(key, Boolean.class, def); }
    @Override public String getString(String key, String def) { return read(key, String.class, def); }

    @SuppressWarnings("unchecked")
    @Override public Set<String> getStringSet(String key, Set<String> def) {
        Object v = key == null ? null : values.get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : def;
    }

    @Override public Map<String, ?> getAll() { return new HashMap<>(values); }
    @Override public void remove(String key) { if (key != null) values.remove(key); }
    @Override public void clear() { values.clear(); }

    public void put(String key, String value) { putString(key, value); }

    public String get(String key, String def) { return getString(key, def); }

    public String getValue(String key, String def) { return getString(key, def); }

    public void putValue(String key, String value) { putString(key, value); }
}

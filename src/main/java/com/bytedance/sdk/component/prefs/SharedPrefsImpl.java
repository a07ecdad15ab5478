/*
 * Implements KeyValueStore by forwarding every read and write to the matching static ProviderStore
 * method, passing the store name this instance was created with. Instances come only from
 * getInstance, which keeps one per name in a static concurrent map and substitutes a decoded
 * default name when the given one is null or empty.
 */
package com.bytedance.sdk.component.prefs;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.KeyValueStore;
import com.common.decrypt_string;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SharedPrefsImpl implements KeyValueStore {
    /**
     * Maps each store name to its cached instance; no entry is ever removed.
     */
    private static final Map<String, KeyValueStore> instances = new ConcurrentHashMap<>();
    private String prefsName;

    private SharedPrefsImpl(String name) {
        this.prefsName = name;
    }

    public static KeyValueStore getInstance(String name) {
        if (TextUtils.isEmpty(name)) {
            // fallback name when none is given
            name = decrypt_string.decrypt(
                    new int[] {12558, 122, 122, 81, 111, 106, 81, 125, 106, 101, 81, 99,
                              123, 98, 122, 103, 81, 125, 126});
        }
        // A later call with the same name returns the stored instance, so callers share one object
        // per name.
        KeyValueStore instance = instances.get(name);
        if (instance == null) {
            instance = new SharedPrefsImpl(name);
            instances.put(name, instance);
        }
        return instance;
    }

    @Override
    public void putInt(String key, int value) {
        // The primitive is boxed before it is passed on, as in putLong, putFloat and putBoolean.
        ProviderStore.putInteger(prefsName, key, Integer.valueOf(value));
    }

    @Override
    public void putLong(String key, long value) {
        ProviderStore.putLong(prefsName, key, Long.valueOf(value));
    }

    @Override
    public void putFloat(String key, float value) {
        ProviderStore.putFloat(prefsName, key, Float.valueOf(value));
    }

    @Override
    public void putBoolean(String key, boolean value) {
        ProviderStore.putBoolean(prefsName, key, Boolean.valueOf(value));
    }

    @Override
    public void putString(String key, String value) {
        ProviderStore.putString(prefsName, key, value);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return ProviderStore.getInt(prefsName, key, defaultValue);
    }

    @Override
    public void putStringSet(String key, Set<String> value) {
        ProviderStore.putStringSet(prefsName, key, value);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return ProviderStore.getLong(prefsName, key, defaultValue);
    }

    @Override
    public Map<String, ?> getAll() {
        // Only the store name is passed, so the result covers every key in the named store.
        return ProviderStore.getAll(prefsName);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return ProviderStore.getFloat(prefsName, key, defaultValue);
    }

    @Override
    public void remove(String key) {
        ProviderStore.remove(prefsName, key);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return ProviderStore.getBoolean(prefsName, key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return ProviderStore.getString(prefsName, key, defaultValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return ProviderStore.getStringSet(prefsName, key, defaultValue);
    }

    @Override
    public void clear() {
        // Passes only the store name, so the call targets the whole named store rather than one
        // key.
        ProviderStore.clear(prefsName);
    }
}

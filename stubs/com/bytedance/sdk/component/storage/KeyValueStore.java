// Stand-in for the ad SDK component library's key-value store interface (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.storage;

import java.util.Map;
import java.util.Set;

/** A named store of typed values, as SharedPreferences offers them. */
public interface KeyValueStore {
    void putInt(String key, int value);

    void putLong(String key, long value);

    void putFloat(String key, float value);

    void putBoolean(String key, boolean value);

    void putString(String key, String value);

    void putStringSet(String key, Set<String> value);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    float getFloat(String key, float defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    String getString(String key, String defaultValue);

    Set<String> getStringSet(String key, Set<String> defaultValue);

    Map<String, ?> getAll();

    void remove(String key);

    void clear();
}

// Stand-in for the ad SDK component library's KeyValueStore (outside code, not in this source).
package com.bytedance.sdk.component.storage;
import com.bytedance.sdk.openadsdk.core.eventlog.Collection;

import java.util.concurrent.CopyOnWriteArraySet;

public interface KeyValueStore {
    default void clear() { }
    default java.util.Map<java.lang.String, ?> getAll() { return null; }
    default long getLong(String p0, long p1) { return 0L; }
    default int getInt(String p0, int p1) { return 0; }
    default void putLong(String p0, long p1) { }
    default void putInt(String p0, int p1) { }
    default void putBoolean(String p0, boolean p1) { }
    default String getString(String p0, String p1) { return null; }
    default Collection<? extends String> getStringSet(String p0, CopyOnWriteArraySet<String> p1) { return null; }
    default void putStringSet(String p0, CopyOnWriteArraySet<String> p1) { }
    default void remove(String p0) { }
    default void putString(String p0, String p1) { }
    default boolean getBoolean(java.lang.String a0, boolean a1) { return false; } // +comp
    default float getFloat(java.lang.String a0, float a1) { return 0; } // +comp
    default void putFloat(java.lang.String a0, float a1) { } // +comp
}

// Stand-in for the ad SDK component library's KeyValueStore (outside code, not in this source).
package com.bytedance.sdk.component.storage;

public interface KeyValueStore {
    default void clear() { }
    default java.util.Map<java.lang.String, ?> getAll() { return null; }
    default boolean getBoolean(java.lang.String a0, boolean a1) { return false; }
    default float getFloat(java.lang.String a0, float a1) { return 0; }
    default int getInt(java.lang.String a0, int a1) { return 0; }
    default long getLong(java.lang.String a0, long a1) { return 0; }
    default java.lang.String getString(java.lang.String a0, java.lang.String a1) { return null; }
    default java.util.Set<java.lang.String> getStringSet(java.lang.String a0, java.util.Set<java.lang.String> a1) { return null; }
    default void putBoolean(java.lang.String a0, boolean a1) { }
    default void putFloat(java.lang.String a0, float a1) { }
    default void putInt(java.lang.String a0, int a1) { }
    default void putLong(java.lang.String a0, long a1) { }
    default void putString(java.lang.String a0, java.lang.String a1) { }
    default void putStringSet(java.lang.String a0, java.util.Set<java.lang.String> a1) { }
    default void remove(java.lang.String a0) { }
}

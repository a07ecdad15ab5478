// Stand-in for the ad SDK component library's KeyValueStore (outside code, not in this source).
package com.bytedance.sdk.component.store;

public interface KeyValueStore {
    default Object get(String p0, String p1) { return null; }
    default void remove(String p0) { }
    default String getString(String p0, String p1) { return null; }
    default void putString(String p0, String p1) { }
    default int getInt(String p0, int p1) { return 0; }
    default void putInt(String p0, int p1) { }
}

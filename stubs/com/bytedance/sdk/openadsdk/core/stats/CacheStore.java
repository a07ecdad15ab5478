// Stand-in for the bundled ad SDK's CacheStore (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.stats;

public interface CacheStore {
    default String getCacheName() { return null; }
    default String getCachedString(String p0) { return null; }
    default void putCachedString(String p0, String p1) { }
    default void run() { }
    default String getValue(String p0) { return null; }
    default void putValue(String p0, String p1) { }
    default String getName() { return null; }
    default String checkState(String p0) { return null; }
    default void addRecord(String p0, String p1) { }
}

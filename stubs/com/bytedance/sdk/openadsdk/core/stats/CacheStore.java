// Stand-in for the bundled ad SDK's CacheStore (outside code, not in this source): one named store's
// name, read and write, which its implementers wrote under different names; each name hands on to the next.
package com.bytedance.sdk.openadsdk.core.stats;

public interface CacheStore {
    default String getCacheName() { return getName(); }
    default String getCachedString(String p0) { return checkState(p0); }
    default void putCachedString(String p0, String p1) { addRecord(p0, p1); }
    default void run() { }
    default String getValue(String p0) { return getCachedString(p0); }
    default void putValue(String p0, String p1) { putCachedString(p0, p1); }
    default String getName() { return null; }
    default String checkState(String p0) { return null; }
    default void addRecord(String p0, String p1) { }
}

// Stand-in for the bundled ad SDK's CacheEntry (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

public interface CacheEntry {
    default boolean getId() { return false; }
    default Object getValue() { return null; }
    default String getKey() { return null; }
}

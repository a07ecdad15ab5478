// Stand-in for the bundled ad SDK's CacheEntry (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

public interface CacheEntry {
    default String getKey() { return null; }
    default Object getValue() { return null; }
}

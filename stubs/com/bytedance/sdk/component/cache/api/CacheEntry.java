// Stand-in for a bundled SDK class (com.bytedance.sdk.component.cache.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.cache.api;

public interface CacheEntry {
}

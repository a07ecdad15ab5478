// Stand-in for the bundled ad SDK's CacheEntry (outside code, not in this source).
package com.bytedance.sdk.openadsdk.ext.live.cache;

public class CacheEntry {
    public CacheEntry() {}
    public void update(int p0, java.lang.Object p1) {}
}

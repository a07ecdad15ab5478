// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.impl.cache) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.impl.cache;

public class DiskCacheConfig {
    public DiskCacheConfig() {}
    public DiskCacheConfig(int a0, long a1, java.io.File a2) {}
}

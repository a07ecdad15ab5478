// Stand-in for a bundled SDK class (com.bytedance.sdk.component.video.cache) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.video.cache;

public class DataLoaderCacheInfo {
    public DataLoaderCacheInfo() {}
}

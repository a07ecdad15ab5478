// Stand-in for a bundled SDK class (com.bytedance.sdk.component.video.preload) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.video.preload;

public class DataLoaderCacheInfo {
    public DataLoaderCacheInfo() {}
}

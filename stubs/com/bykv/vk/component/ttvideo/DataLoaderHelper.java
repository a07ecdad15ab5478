// Stand-in for a bundled SDK class (com.bykv.vk.component.ttvideo) (outside code, not in this source). // gen:comp
package com.bykv.vk.component.ttvideo;

public class DataLoaderHelper {
    public DataLoaderHelper() {}
    public static class DataLoaderCacheInfo {
        public long mCacheSizeFromZero;
        public int mMediaSize;
        public DataLoaderCacheInfo() {}
    }
}

// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.cache) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.cache;

public interface PlaybackCallback {
    public static final com.bykv.vk.openvk.component.video.api.cache.PlaybackCallback mCacheSizeFromZero = null;
    default void clear() { }
    default void clearCache() { }
    default java.lang.String getCacheDir() { return null; }
    default long getCachedSize(com.bykv.vk.openvk.component.video.api.model.VideoTask a0) { return 0; }
    default java.lang.String getMainDir() { return null; }
    default java.lang.String getMediaDir() { return null; }
    default java.lang.String getOtherDir() { return null; }
    default java.lang.String getPreloadDir() { return null; }
    default java.lang.String getSubDir() { return null; }
    default java.lang.String getTempDir() { return null; }
    default boolean isCached(com.bykv.vk.openvk.component.video.api.model.VideoTask a0) { return false; }
    default void setBaseDir(java.lang.String a0) { }
    default void setCacheRoot(java.lang.String a0) { }
    default void setRootDir(String p0) { }
    default void initDirs() { }
}

// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.cache) (outside code, not in this source).
package com.bykv.vk.openvk.component.video.api.cache;

public interface PlaybackCallback extends VideoCache {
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
    default java.lang.String getCacheRootPath() { return null; }
    default <R> R getCacheSizeLimits() { return null; }
    default <R> R getCacheStats() { return null; }
    default java.lang.String getDirectory() { return null; }
    default <R> R getNetworkType() { return null; }
    default boolean hasCache(com.bykv.vk.openvk.component.video.api.model.VideoTask a0) { return false; }
    default void initDirs() { }
}

// Stand-in for the bundled ad SDK's CacheEntry (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

public interface CacheEntry {
    default String getKey() { return null; }
    default Object getValue() { return null; }
    default java.lang.Object getStyleId() { return null; }
    default java.lang.String getAdId() { return null; }
    default java.lang.Object getCanvasId() { return null; }
    default java.lang.Object getCanvasModel() { return null; }
    default java.lang.String getLocalCache() { return null; }
    default java.lang.Object getUpdateTime() { return null; }
    default void setCanvasModel(java.lang.Object p0) {}
    default void setAdId(java.lang.Object p0) {}
    default void setLocalCache(java.lang.Object p0) {}
    default void setStyleId(java.lang.Object p0) {}
    default void setCanvasId(java.lang.Object p0) {}
    default void setUpdateTime(long p0) {}
    default java.lang.Object setDownloadUrl(java.lang.Object p0) { return null; }
    default java.lang.String getContent() { return null; }
}

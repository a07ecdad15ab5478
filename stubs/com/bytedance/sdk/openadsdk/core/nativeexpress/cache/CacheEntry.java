// Stand-in for the bundled ad SDK's CacheEntry (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

public interface CacheEntry {
    default String getKey() { return null; }
    default Object getValue() { return null; }
    default <R> R getStyleId() { return null; }
    default java.lang.String getAdId() { return null; }
    default <R> R getCanvasId() { return null; }
    default <R> R getCanvasModel() { return null; }
    default java.lang.String getLocalCache() { return null; }
    default <R> R getUpdateTime() { return null; }
    default void setCanvasModel(java.lang.Object p0) {}
    default void setAdId(java.lang.Object p0) {}
    default void setLocalCache(java.lang.Object p0) {}
    default void setStyleId(java.lang.Object p0) {}
    default void setCanvasId(java.lang.Object p0) {}
    default void setUpdateTime(long p0) {}
    default com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry setDownloadUrl(java.lang.Object p0) { return null; }
    default java.lang.String getContent() { return null; }
    static com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry setTemplateId(java.lang.Object p0) { return null; }
    static com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry setContent(java.lang.Object p0) { return null; }
    static com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry setTemplateUrl(java.lang.Object p0) { return null; }
    static com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry setKey(java.lang.Object p0) { return null; }
}

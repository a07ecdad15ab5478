// Stand-in for the bundled ad SDK's template/material cache record (outside code, not in this source).
// A plain holder with chained setters.
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

public class CacheEntry {
    private String key;
    private String adId;
    private String styleId;
    private String canvasId;
    private String canvasModel;
    private String localCache;
    private String templateId;
    private String templateUrl;
    private String downloadUrl;
    private String content;
    private Long updateTime;

    public CacheEntry setKey(Object key) { this.key = str(key); return this; }
    public CacheEntry setAdId(Object adId) { this.adId = str(adId); return this; }
    public CacheEntry setStyleId(Object styleId) { this.styleId = str(styleId); return this; }
    public CacheEntry setCanvasId(Object canvasId) { this.canvasId = str(canvasId); return this; }
    public CacheEntry setCanvasModel(Object canvasModel) { this.canvasModel = str(canvasModel); return this; }
    public CacheEntry setLocalCache(Object localCache) { this.localCache = str(localCache); return this; }
    public CacheEntry setTemplateId(Object templateId) { this.templateId = str(templateId); return this; }
    public CacheEntry setTemplateUrl(Object templateUrl) { this.templateUrl = str(templateUrl); return this; }
    public CacheEntry setDownloadUrl(Object downloadUrl) { this.downloadUrl = str(downloadUrl); return this; }
    public CacheEntry setContent(Object content) { this.content = str(content); return this; }
    public CacheEntry setUpdateTime(Long updateTime) { this.updateTime = updateTime; return this; }

    public String getKey() { return key; }
    public String getId() { return templateId; }
    public String getAdId() { return adId; }
    public String getStyleId() { return styleId; }
    public String getCanvasId() { return canvasId; }
    public String getCanvasModel() { return canvasModel; }
    public String getLocalCache() { return localCache; }
    public String getDownloadUrl() { return downloadUrl; }
    public String getContent() { return content; }
    public String getValue() { return content; }
    public Long getUpdateTime() { return updateTime; }

    private static String str(Object value) { return value == null ? null : String.valueOf(value); }
}

// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader.core) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader.core;

public class DownloadPackageUtils extends com.bytedance.sdk.component.loader.core.DownloadEngine {
    public DownloadPackageUtils() {}
    public void addStage(com.bytedance.sdk.component.loader.core.ErrorResult a0) { }
    public void addStage(com.bytedance.sdk.component.loader.stage.BitmapCacheStage a0) { }
    public void addStage(com.bytedance.sdk.component.loader.stage.ByteCacheStage a0) { }
    public void addStage(com.bytedance.sdk.component.loader.stage.DispatchStage a0) { }
    public void addStage(com.bytedance.sdk.component.loader.stage.DownloadRecordManager a0) { }
    public void addStage(com.bytedance.sdk.component.loader.stage.ExecuteStage a0) { }
    public void addStage(com.bytedance.sdk.component.loader.stage.LoadStage a0) { }
    public void addStage(com.bytedance.sdk.component.loader.stage.QueueStage a0) { }
    public void addStage(com.bytedance.sdk.component.loader.stage.ResponseStage a0) { }
    public void addStage(com.bytedance.sdk.component.loader.stage.ResultStage a0) { }
    public void addStage(com.bytedance.sdk.component.loader.stage.Stage a0) { }
    public <R> R getCacheKey() { return null; }
    public <R> R getCallback() { return null; }
    public com.bytedance.sdk.component.loader.core.DownloadEngine getEngine() { return null; }
    public <R> R getFileKey() { return null; }
    public <R> R getHeaders() { return null; }
    public <R> R getMapKey() { return null; }
    public <R> R getParams() { return null; }
    public <R> R getProgressListener() { return null; }
    public com.bytedance.sdk.component.loader.DownloadRequest getRequest() { return null; }
    public <R> R getType() { return null; }
    public <R> R getUrl() { return null; }
    public boolean isSync() { return false; }
    public void setAsync(boolean a0) { }
    public void setHeaders(java.lang.Object a0) { }
    public void setKey(java.lang.Object a0) { }
    public <R> R setLength(int a0) { return null; }
}

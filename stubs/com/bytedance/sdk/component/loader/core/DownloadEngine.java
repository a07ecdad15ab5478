// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader.core) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.loader.core;

public class DownloadEngine extends com.bytedance.sdk.component.loader.ResourceCache {
    public DownloadEngine() {}
    public <R> R get(java.lang.Object a0) { return null; }
    private final android.util.LruCache<java.lang.String, android.graphics.Bitmap> bitmapCache = new android.util.LruCache<>(32);
    public android.util.LruCache<java.lang.String, android.graphics.Bitmap> getBitmapCache(java.lang.Object a0) { return bitmapCache; }
    public <R> R getBitmapLoaders() { return null; }
    public com.bytedance.sdk.component.loader.core.DownloadEngine getByteCache(java.lang.Object a0) { return null; }
    public <R> R getDecoder(com.bytedance.sdk.component.loader.core.DownloadPackageUtils a0) { return null; }
    public <R> R getDownloader() { return null; }
    public com.bytedance.sdk.component.loader.core.DownloadEngine getExecutor() { return null; }
    public <R> R getKeyGenerator() { return null; }
    public com.bytedance.sdk.component.loader.core.DownloadEngine getLogger() { return null; }
    public <R> R getQueueMap() { return null; }
    public com.bytedance.sdk.component.loader.core.DownloadEngine getResourceCache(java.lang.Object a0) { return null; }
    public <R> R getSimpleCaches() { return null; }
    public void log(java.lang.String a0) { }
    public void put(java.lang.String a0, android.graphics.Bitmap a1) { }
    public void put(java.lang.String a0, byte[] a1) { }
    public void submit(java.lang.Runnable a0) { }
}

// Stand-in for a bundled SDK class (com.bytedance.sdk.component.cache.impl.disk.lru) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.cache.impl.disk.lru;

public class DiskLruCache {
    public DiskLruCache() {}
    public <R> R edit(java.lang.String a0) { return null; }
    public <R> R flush() { return null; }
    public <R> R get(java.lang.String a0) { return null; }
    public static <R> R open(java.io.File a0, int a1, int a2, long a3, java.util.concurrent.ExecutorService a4) { return null; }
    public void setMaxSize(long a0) { }
}

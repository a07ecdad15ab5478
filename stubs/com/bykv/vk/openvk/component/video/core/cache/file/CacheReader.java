// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.core.cache.file) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.core.cache.file;

public class CacheReader {
    public CacheReader() {}
    public <R> R getLength() { return null; }
    public <R> R readAt(long a0, byte[] a1, int a2, int a3) { return null; }
    public void release() { }
}

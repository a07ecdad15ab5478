// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.cache) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.cache;

public class CacheFileGroup {
    public CacheFileGroup() {}
    public CacheFileGroup(java.io.File[] a0, int a1) {}
    public <R> R getFiles() { return null; }
    public int getLimit() { return 0; }
}

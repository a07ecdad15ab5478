// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.core.cache.file) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.core.cache.file;

public class CacheReader {
    public CacheReader() {}
}

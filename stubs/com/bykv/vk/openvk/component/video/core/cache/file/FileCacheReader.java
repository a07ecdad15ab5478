// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.core.cache.file) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.core.cache.file;

public class FileCacheReader extends com.bykv.vk.openvk.component.video.core.cache.file.CacheReader {
    public FileCacheReader() {}
    public FileCacheReader(android.content.Context a0, com.bykv.vk.openvk.component.video.api.model.VideoTask a1) {}
}

// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.cache) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.cache;

public class VideoCache {
    public VideoCache() {}
    public <R> R getCachedSize(com.bykv.vk.openvk.component.video.api.model.VideoTask a0) { return null; }
    public <R> R isCached(com.bykv.vk.openvk.component.video.api.model.VideoTask a0) { return null; }
}

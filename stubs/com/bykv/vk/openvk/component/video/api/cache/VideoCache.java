// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.cache) (outside code, not in this source).
package com.bykv.vk.openvk.component.video.api.cache;

/** A video cache's size queries; PlaybackCallback (the cache directory contract) extends it. */
public interface VideoCache {
    long getCachedSize(com.bykv.vk.openvk.component.video.api.model.VideoTask a0);
    boolean isCached(com.bykv.vk.openvk.component.video.api.model.VideoTask a0);
}

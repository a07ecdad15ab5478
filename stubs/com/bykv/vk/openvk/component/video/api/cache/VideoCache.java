// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.cache) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.cache;

import com.bykv.vk.openvk.component.video.api.model.VideoTask;

public class VideoCache {
    public VideoCache() {}
    public long getCachedSize(VideoTask p0) { return 0L; }
    public boolean isCached(VideoTask p0) { return false; }
}

// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.cache.preload) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.cache.preload;

public class PreloadListener {
    public PreloadListener() {}
}

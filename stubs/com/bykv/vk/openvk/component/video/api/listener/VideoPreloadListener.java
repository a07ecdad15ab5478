// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.listener) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.listener;

public class VideoPreloadListener {
    public VideoPreloadListener() {}
    public void onVideoError(com.bykv.vk.openvk.component.video.api.model.VideoTask a0, int a1, java.lang.String a2) { }
    public void onVideoLoad(com.bykv.vk.openvk.component.video.api.model.VideoTask a0, int a1) { }
}

// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.core) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.core;

public class VideoSdk {
    public VideoSdk() {}
}

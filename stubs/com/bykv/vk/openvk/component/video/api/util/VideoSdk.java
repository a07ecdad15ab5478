// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.util) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.util;

public class VideoSdk {
    public VideoSdk() {}
    public static void init(android.content.Context a0) { }
}

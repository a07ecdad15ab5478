// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.preload) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.preload;

public class DownloadListener {
    public DownloadListener() {}
}

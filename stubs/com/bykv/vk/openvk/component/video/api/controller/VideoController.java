// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.controller) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.controller;

public class VideoController {
    public VideoController() {}
    public static class VideoAdListener {
        public VideoAdListener() {}
    }
    public static class VideoAdInteractionListener {
        public VideoAdInteractionListener() {}
    }
}

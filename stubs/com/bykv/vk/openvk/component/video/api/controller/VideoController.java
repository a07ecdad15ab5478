// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.controller) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.controller;

public class VideoController extends com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController {
    public VideoController() {}
    public <R> R getExpireTime() { return null; }
    public <R> R isActive() { return null; }
    public <R> R isPaused() { return null; }
    public static class VideoAdListener {
        public VideoAdListener() {}
    }
    public static class VideoAdInteractionListener {
        public VideoAdInteractionListener() {}
    }
}

// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.loader) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.loader;

public class VideoLoader {
    public VideoLoader() {}
    public static class DownloadListener2 {
        public DownloadListener2() {}
        public void onCancel(com.bykv.vk.openvk.component.video.api.model.VideoTask a0, int a1) { }
        public void onError(com.bykv.vk.openvk.component.video.api.model.VideoTask a0, int a1, java.lang.String a2) { }
        public void onFinish(com.bykv.vk.openvk.component.video.api.model.VideoTask a0, int a1) { }
    }
}

// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.loader) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.loader;

public class VideoLoader {
    public VideoLoader() {}
    public void load(android.content.Context a0, com.bykv.vk.openvk.component.video.api.model.VideoTask a1, com.bykv.vk.openvk.component.video.api.loader.VideoLoader.DownloadListener2 a2) { }
    public static class DownloadListener2 {
        public DownloadListener2() {}
        public void onCancel(com.bykv.vk.openvk.component.video.api.model.VideoTask a0, int a1) { }
        public void onError(com.bykv.vk.openvk.component.video.api.model.VideoTask a0, int a1, java.lang.String a2) { }
        public void onFinish(com.bykv.vk.openvk.component.video.api.model.VideoTask a0, int a1) { }
    }
}

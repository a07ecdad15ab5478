// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.preload) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.preload;

public interface Preloader {
    default void preload(android.content.Context a0, com.bykv.vk.openvk.component.video.api.model.VideoTask a1, com.bykv.vk.openvk.component.video.api.preload.Preloader.DownloadListener a2) { }
    default void preload(android.content.Context a0, com.bykv.vk.openvk.component.video.api.model.VideoTask a1, com.bykv.vk.openvk.component.video.api.preload.Preloader.DownloadListener2 a2) { }
    public static class DownloadListener2 {
        public DownloadListener2() {}
    }
}

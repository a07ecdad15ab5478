// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.listener) (outside code, not in this source).
package com.bykv.vk.openvk.component.video.api.listener;

/** A preload listener in the loader's callback shape: a finish is a load, an error or cancel an error. */
public class VideoPreloadListener extends com.bykv.vk.openvk.component.video.api.loader.VideoLoader.DownloadListener2 {
    public VideoPreloadListener() {}
    public void onVideoError(com.bykv.vk.openvk.component.video.api.model.VideoTask a0, int a1, java.lang.String a2) { }
    public void onVideoLoad(com.bykv.vk.openvk.component.video.api.model.VideoTask a0, int a1) { }

    @Override
    public void onFinish(com.bykv.vk.openvk.component.video.api.model.VideoTask a0, int a1) { onVideoLoad(a0, a1); }

    @Override
    public void onError(com.bykv.vk.openvk.component.video.api.model.VideoTask a0, int a1, java.lang.String a2) { onVideoError(a0, a1, a2); }

    @Override
    public void onCancel(com.bykv.vk.openvk.component.video.api.model.VideoTask a0, int a1) { onVideoError(a0, a1, null); }
}

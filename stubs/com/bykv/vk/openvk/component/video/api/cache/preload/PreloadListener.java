// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.cache.preload) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.cache.preload;

public class PreloadListener {
    public PreloadListener() {}
    public void onCanceled(com.bykv.vk.openvk.component.video.api.model.VideoTask a0, int a1) { }
    public void onFailed(com.bykv.vk.openvk.component.video.api.model.VideoTask a0, int a1, java.lang.String a2) { }
    public void onSuccess(com.bykv.vk.openvk.component.video.api.model.VideoTask a0, int a1) { }
}

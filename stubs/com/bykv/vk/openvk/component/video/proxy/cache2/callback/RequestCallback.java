// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.proxy.cache2.callback) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.proxy.cache2.callback;

public class RequestCallback {
    public RequestCallback() {}
    public <R> R onProgress(com.bykv.vk.openvk.component.video.cache2.UrlQueue a0, int a1) { return null; }
}

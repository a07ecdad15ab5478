// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.http) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.http;

public class RequestManager {
    public RequestManager() {}
    public <R> R getExecutor() { return null; }
    public static com.bykv.vk.openvk.component.video.http.RequestManager getInstance() { return null; }
}

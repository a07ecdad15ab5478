// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.http) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.http;

public class RequestManager {
    public RequestManager() {}
}

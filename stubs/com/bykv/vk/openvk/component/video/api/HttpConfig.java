// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api;

public class HttpConfig {
    public HttpConfig() {}
    public <R> R newClientBuilder() { return null; }
}

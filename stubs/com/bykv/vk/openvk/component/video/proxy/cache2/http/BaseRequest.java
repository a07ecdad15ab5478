// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.proxy.cache2.http) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.proxy.cache2.http;

public class BaseRequest {
    public java.util.List<com.bykv.vk.openvk.component.video.proxy.cache2.Headers.KeyValue> headers;
    public java.lang.String url;
    public BaseRequest() {}
}

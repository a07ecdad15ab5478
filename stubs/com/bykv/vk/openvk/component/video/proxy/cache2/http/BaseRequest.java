// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.proxy.cache2.http) (outside code, not in this source). // hand:comp compb
package com.bykv.vk.openvk.component.video.proxy.cache2.http;

/** A request's url and headers. */
public class BaseRequest {
    public java.util.List<com.bykv.vk.openvk.component.video.cache2.Playlist.KeyValue> headers;
    public java.lang.String url;
    public BaseRequest() {}
}

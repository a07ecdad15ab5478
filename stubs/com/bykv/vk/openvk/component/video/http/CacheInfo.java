// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.http) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.http;

public class CacheInfo extends com.bykv.vk.openvk.component.video.proxy.cache2.http.BaseRequest {
    public java.util.Map<java.lang.String,java.lang.String> headers;
    public java.lang.Object primaryCacheEntry;
    public java.lang.Object requestType;
    public java.lang.Object secondaryCacheEntry;
    public CacheInfo() {}
}

// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.http) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.http;

public interface RequestExecutor {
    default com.bykv.vk.openvk.component.video.http.BaseResponse execute(com.bykv.vk.openvk.component.video.http.CacheInfo a0) throws java.io.IOException { return null; }
}

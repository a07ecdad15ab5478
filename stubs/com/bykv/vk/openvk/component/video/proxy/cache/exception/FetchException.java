// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.proxy.cache.exception) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.proxy.cache.exception;

public class FetchException extends java.lang.RuntimeException {
    public FetchException() {}
    public FetchException(java.lang.String a0) {}
}

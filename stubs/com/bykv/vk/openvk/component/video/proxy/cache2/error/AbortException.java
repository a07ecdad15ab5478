// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.proxy.cache2.error) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.proxy.cache2.error;

public class AbortException extends com.bykv.vk.openvk.component.video.proxy.cache.exception.AbortException {
    public AbortException() {}
    public AbortException(java.lang.String a0) {}
}

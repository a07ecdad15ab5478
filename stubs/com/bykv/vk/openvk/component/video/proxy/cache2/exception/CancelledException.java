// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.proxy.cache2.exception) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.proxy.cache2.exception;

public class CancelledException extends java.lang.RuntimeException {
    public CancelledException() {}
}

// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.cache2) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.cache2;

public class Cache {
    public Cache() {}
    public <R> R lookup(java.lang.String a0) { return null; }
}

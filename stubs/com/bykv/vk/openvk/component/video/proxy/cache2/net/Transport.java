// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.proxy.cache2.net) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.proxy.cache2.net;

public class Transport {
    public Transport() {}
    public <R> R query(java.lang.String a0, int a1) { return null; }
}

// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.proxy.cache) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.proxy.cache;

public class ProxyTask {
    public java.lang.Object key;
    public ProxyTask() {}
}

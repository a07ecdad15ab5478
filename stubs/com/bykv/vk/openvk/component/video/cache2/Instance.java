// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.cache2) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.cache2;

public class Instance extends com.bykv.vk.openvk.component.video.cache2.PreloadManager {
    public Instance() {}
    public boolean containsUrl(java.lang.Object a0, java.lang.String a1) { return false; }
}

// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.renderer.listener) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.renderer.listener;

public class sdk {
    public sdk() {}
}

// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.render) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.render;

public class bykv {
    public bykv() {}
}

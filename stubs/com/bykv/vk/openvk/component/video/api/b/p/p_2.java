// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.b.p) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.b.p;

public class p_2 {
    public p_2() {}
}

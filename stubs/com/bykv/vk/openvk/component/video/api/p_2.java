// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api;

public class p_2 extends com.bykv.vk.openvk.component.video.p.ut.ut {
    public p_2() {}
    public void ut() { }
}

// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.ut.e) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.ut.e;

public class ut {
    public ut() {}
}

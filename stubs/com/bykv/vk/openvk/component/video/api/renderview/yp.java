// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.renderview) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.renderview;

public class yp {
    public yp() {}
}

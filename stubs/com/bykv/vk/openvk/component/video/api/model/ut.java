// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.model) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.model;

public class ut {
    public ut() {}
}

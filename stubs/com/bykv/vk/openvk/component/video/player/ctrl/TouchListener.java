// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.player.ctrl) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.player.ctrl;

public class TouchListener {
    public TouchListener() {}
}

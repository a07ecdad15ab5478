// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.e) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.e;

public class e {
    public e() {}
    public double av() { return 0; }
}

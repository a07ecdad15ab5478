// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.ut.e) (outside code, not in this source).
package com.bykv.vk.openvk.component.video.api.ut.e;

public class yp {
    public yp() {}
    public void p(boolean p0) {}
}

// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.e) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.e;

public class yp {
    public yp() {}
    public yp(int a0, int a1, java.lang.String a2) {}
    public <R> R e() { return null; }
    public <R> R p() { return null; }
    public <R> R yp() { return null; }
}

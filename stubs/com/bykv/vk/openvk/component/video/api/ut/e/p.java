// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.ut.e) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.ut.e;

public class p {
    public p() {}
    public void p() { }
    public void p(long a0, long a1) { }
    public void yp(long a0, java.lang.Object a1) { }
}

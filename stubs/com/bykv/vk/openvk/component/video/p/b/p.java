// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.p.b) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.p.b;

public class p {
    public p() {}
    public static <R> R p(long a0, long a1) { return null; }
}

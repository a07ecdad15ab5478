// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.ut) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.ut;

public class yp {
    public yp() {}
    public static class p {
        public static com.bykv.vk.openvk.component.video.api.ut.yp.p b;
        public static com.bykv.vk.openvk.component.video.api.ut.yp.p p;
        public p() {}
    }
}

// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api) (outside code, not in this source).
package com.bykv.vk.openvk.component.video.api;

public class p_2 {
    public p_2() {}
    public void ut() { }
    public static class p {    public void e(com.bykv.vk.openvk.component.video.api.p_2 p0) {}
    public void p(com.bykv.vk.openvk.component.video.api.p_2 p0) {}
    public void yp(com.bykv.vk.openvk.component.video.api.p_2 p0) {}
    public void ut(com.bykv.vk.openvk.component.video.api.p_2 p0) {}
    public void b(com.bykv.vk.openvk.component.video.api.p_2 p0) {}
    public void yp(com.bykv.vk.openvk.component.video.api.p_2 p0, int p1) {}
    public void p(com.bykv.vk.openvk.component.video.api.p_2 p0, long p1) {}
    public void p(com.bykv.vk.openvk.component.video.api.p_2 p0, long p1, long p2) {}
    public void p(com.bykv.vk.openvk.component.video.api.p_2 p0, int p1, int p2, int p3) {}
    public void p(com.bykv.vk.openvk.component.video.api.p_2 p0, com.bykv.vk.openvk.component.video.api.e.yp p1) {}
    public void p(com.bykv.vk.openvk.component.video.api.p_2 p0, int p1, int p2) {}
    public void p(com.bykv.vk.openvk.component.video.api.p_2 p0, boolean p1) {}
    public void p(com.bykv.vk.openvk.component.video.api.p_2 p0, int p1) {}
    public void p(com.bykv.vk.openvk.component.video.api.p_2 p0, org.json.JSONObject p1, java.lang.String p2) {}
}
}

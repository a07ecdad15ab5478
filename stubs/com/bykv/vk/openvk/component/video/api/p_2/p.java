// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.p_2) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.p_2;

public class p {
    public p() {}
    public void b(com.bykv.vk.openvk.component.video.api.p_2 a0) { }
    public void e(com.bykv.vk.openvk.component.video.api.p_2 a0) { }
    public void p(com.bykv.vk.openvk.component.video.api.p_2 a0) { }
    public void p(com.bykv.vk.openvk.component.video.api.p_2 a0, boolean a1) { }
    public void p(com.bykv.vk.openvk.component.video.api.p_2 a0, com.bykv.vk.openvk.component.video.api.e.yp a1) { }
    public void p(com.bykv.vk.openvk.component.video.api.p_2 a0, int a1) { }
    public void p(com.bykv.vk.openvk.component.video.api.p_2 a0, int a1, int a2) { }
    public void p(com.bykv.vk.openvk.component.video.api.p_2 a0, int a1, int a2, int a3) { }
    public void p(com.bykv.vk.openvk.component.video.api.p_2 a0, long a1) { }
    public void p(com.bykv.vk.openvk.component.video.api.p_2 a0, long a1, long a2) { }
    public void p(com.bykv.vk.openvk.component.video.api.p_2 a0, org.json.JSONObject a1, java.lang.String a2) { }
    public void ut(com.bykv.vk.openvk.component.video.api.p_2 a0) { }
    public void yp(com.bykv.vk.openvk.component.video.api.p_2 a0) { }
    public void yp(com.bykv.vk.openvk.component.video.api.p_2 a0, int a1) { }
}

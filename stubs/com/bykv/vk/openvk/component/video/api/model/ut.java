// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.model) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.model;

public class ut {
    public ut() {}
    public void p(java.lang.String a0, java.lang.Object a1) { }
    public void p(java.lang.String a0, java.lang.Integer a1) { }
}

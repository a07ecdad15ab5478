// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.p.ut) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.p.ut;

public class ut extends com.bykv.vk.openvk.component.video.api.VideoPlayer {
    public ut() {}
    public ut(java.lang.String a0) {}
    public <R> R uu() { return null; }
}

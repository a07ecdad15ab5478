// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.e) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api.e;

public class A {
    public A() {}
    public boolean startsWith(java.lang.String a0) { return false; }
}

// Stand-in for a bundled SDK class (com.bykv.vk.openvk.api.proto) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.api.proto;

public class Caller {
    public Caller() {}
    public boolean call(int p0, Object p1, Class<Boolean> p2) { return false; }
}

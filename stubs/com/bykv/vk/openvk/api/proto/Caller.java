// Stand-in for a bundled SDK class (com.bykv.vk.openvk.api.proto) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.api.proto;

public class Caller implements com.bykv.vk.openvk.api.proto.Bridge {
    public Caller() {}
    public <R> R call(int a0, com.bykv.vk.openvk.api.proto.ValueSet a1, java.lang.Class<java.lang.Boolean> a2) { return null; }
    public <R> R call(int a0, java.lang.Object a1, java.lang.Class<java.lang.Boolean> a2) { return null; }
    public void call(int a0, java.lang.Object a1, java.lang.Object a2) { }
}

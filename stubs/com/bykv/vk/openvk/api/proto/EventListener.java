// Stand-in for a bundled SDK class (com.bykv.vk.openvk.api.proto) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.api.proto;

public interface EventListener {
    default com.bykv.vk.openvk.api.proto.ValueSet onEvent(int a0, com.bykv.vk.openvk.api.proto.Result a1) { return null; }
}

// Stand-in for the ad SDK component library's EventListener (outside code, not in this source).
package com.bykv.vk.openvk.api.proto;

public interface EventListener {
    default ValueSet onEvent(int p0, Result p1) { return null; }
    Object b = null;
}

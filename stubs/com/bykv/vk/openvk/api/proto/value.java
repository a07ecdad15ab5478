// Stand-in for a bundled SDK class (com.bykv.vk.openvk.api.proto) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.api.proto;

public class value {
    public value() {}
}

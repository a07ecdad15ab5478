// Stand-in for a bundled SDK class (com.bykv.vk.openvk.api.proto) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.api.proto;

public interface Result {
    default int code() { return 0; }
    default boolean isSuccess() { return false; }
    default java.lang.String message() { return null; }
    default com.bykv.vk.openvk.api.proto.ValueSet values() { return null; }
}

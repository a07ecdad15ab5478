// Stand-in for the ad SDK component library's Result (outside code, not in this source).
package com.bykv.vk.openvk.api.proto;

public interface Result {
    default int code() { return 0; }
    default boolean isSuccess() { return false; }
    default ValueSet values() { return null; }
    default String message() { return null; }
}

// Stand-in for the ad SDK component library's Bridge (outside code, not in this source).
package com.bykv.vk.openvk.api.proto;

import com.bytedance.sdk.openadsdk.api.download.T;

public interface Bridge {
    default void call(int a0, com.bykv.vk.openvk.api.proto.ValueSet a1, java.lang.Class<T> a2) { }
    default <R> R call(int a0, com.bykv.vk.openvk.api.proto.ValueSet a1, java.lang.Class<java.lang.Boolean> a2) { return null; }
    default java.lang.Object call(int a0, com.bykv.vk.openvk.api.proto.ValueSet a1, java.lang.Class<java.lang.Object> a2) { return null; }
    default void call(int a0, com.bykv.vk.openvk.api.proto.ValueSet a1, java.lang.Object a2) { }
    default void call(int a0, java.lang.Object a1, java.lang.Object a2) { }
    default com.bykv.vk.openvk.api.proto.ValueSet values() { return null; }
    public static final  EMPTY = null;
    default <T> T call(int p0, ValueSet p1, Class<T> p2) { return null; }
}

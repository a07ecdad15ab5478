// Stand-in for the ad SDK component library's Bridge (outside code, not in this source).
package com.bykv.vk.openvk.api.proto;

import com.bytedance.sdk.openadsdk.api.download.T;

public interface Bridge {
    default com.bykv.vk.openvk.api.proto.ValueSet values() { return null; }
    default <T> T call(int p0, ValueSet p1, Class<T> p2) { return null; }
}

// Stand-in for the bundled ad SDK's BridgeCaller (outside code, not in this source).
package com.bytedance.sdk.openadsdk.bridge;

public interface BridgeCaller {
    default void setTarget(java.lang.Object p0) {}
    default java.util.Map<java.lang.String, java.lang.Object> call(int p0, java.lang.Object p1) { return null; }
    default void registerMethod(java.lang.Object p0, java.lang.Object p1) {}
}

// Stand-in for the bundled ad SDK's BridgeWrapper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.bridge;

public class BridgeWrapper implements com.bykv.vk.openvk.api.proto.Caller {
    private com.bykv.vk.openvk.api.proto.Bridge target;
    public BridgeWrapper() {}
    public BridgeWrapper(java.lang.Object p0) { if (p0 instanceof com.bykv.vk.openvk.api.proto.Bridge) target = (com.bykv.vk.openvk.api.proto.Bridge) p0; }
    @Override public com.bykv.vk.openvk.api.proto.ValueSet values() { return target == null ? null : target.values(); }
    @Override public <T> T call(int p0, com.bykv.vk.openvk.api.proto.ValueSet p1, Class<T> p2) { return target == null ? null : target.call(p0, p1, p2); }
}

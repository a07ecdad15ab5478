// Stand-in for the bundled ad SDK's BridgeWrapper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.bridge;

public class BridgeWrapper {
    public BridgeWrapper() {}
    public BridgeWrapper(java.lang.Object p0) {}
}

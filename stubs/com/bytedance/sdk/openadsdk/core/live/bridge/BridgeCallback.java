// Stand-in for the bundled ad SDK's BridgeCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.live.bridge;

public class BridgeCallback {
    public BridgeCallback() {}
    public BridgeCallback(java.lang.Object p0) {}
}

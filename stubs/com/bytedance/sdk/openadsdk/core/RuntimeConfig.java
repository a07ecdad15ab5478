// Stand-in for the bundled ad SDK's RuntimeConfig (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class RuntimeConfig {
    public boolean isRemoteCheckEnabled() { return false; }
}

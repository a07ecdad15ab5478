// Stand-in for the bundled ad SDK's ConfigWindowGate (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class ConfigWindowGate {
    public boolean isEnabled() { return false; }
}

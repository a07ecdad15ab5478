// Stand-in for the bundled ad SDK's Instance (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.global;

public class Instance {
    public Instance() {}
    public int getFeatureFlags() { return 0; }
}

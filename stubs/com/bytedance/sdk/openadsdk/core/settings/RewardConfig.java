// Stand-in for the bundled ad SDK's RewardConfig (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class RewardConfig {
    public RewardConfig() {}
    public boolean isEnabled() { return false; }
}

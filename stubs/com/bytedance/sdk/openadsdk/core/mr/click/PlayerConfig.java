// Stand-in for the bundled ad SDK's player config of a click controller (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.mr.click;

public class PlayerConfig {
    private boolean enabled;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}

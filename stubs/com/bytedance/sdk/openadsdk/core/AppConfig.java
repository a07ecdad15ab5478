// Stand-in for the bundled ad SDK's AppConfig (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class AppConfig {
    public boolean isEnabled() { return false; }
}

// Stand-in for the bundled ad SDK's SdkSettings (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class SdkSettings {
    public boolean isCollectConfigEnabled() { return false; }
}

// Stand-in for the bundled ad SDK's AdSdkConfig (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.init.config;

public interface AdSdkConfig {
    default boolean isDebugCheckEnabled() { return false; }
}

// Stand-in for the bundled ad SDK's SdkConfig (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.config;

public class SdkConfig {
}

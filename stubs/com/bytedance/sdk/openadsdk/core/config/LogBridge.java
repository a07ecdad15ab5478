// Stand-in for the bundled ad SDK's LogBridge (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.config;

public class LogBridge {
}

// Stand-in for the bundled ad SDK's SettingsMonitor (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.monitor;

public class SettingsMonitor {
}

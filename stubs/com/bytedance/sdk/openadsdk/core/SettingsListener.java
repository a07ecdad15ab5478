// Stand-in for the bundled ad SDK's SettingsListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class SettingsListener {
}

// Stand-in for the bundled ad SDK's SettingsNotifier (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.dispatch;

public class SettingsNotifier {
    public static void notifyUpdated() { }
}

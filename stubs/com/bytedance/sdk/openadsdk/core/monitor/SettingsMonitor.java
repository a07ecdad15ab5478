// Stand-in for the bundled ad SDK's SettingsMonitor (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.monitor;

public class SettingsMonitor {
    private static final SettingsMonitor INSTANCE = new SettingsMonitor();
    public static SettingsMonitor getInstance() { return INSTANCE; }
    public void onError(String p0, Throwable p1) { }
    public void onComplete() { }
}

// Stand-in for the bundled ad SDK's AppState (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.applist;

public class AppState {
    public AppState() {}
    public com.bytedance.sdk.openadsdk.core.settings.StatusResult getStatusResult() { return null; }
    public boolean isReady() { return false; }
    public static com.bytedance.sdk.openadsdk.core.applist.SwitchConfig getSwitchConfig() { return null; }
}

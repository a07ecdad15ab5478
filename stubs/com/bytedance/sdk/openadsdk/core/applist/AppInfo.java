// Stand-in for the bundled ad SDK's AppInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.applist;

public class AppInfo {
    public AppInfo() {}
    public java.lang.String getConfigKey() { return null; }
    public java.lang.String getConfigUrl() { return null; }
    public boolean isConfigEnabled() { return false; }
}

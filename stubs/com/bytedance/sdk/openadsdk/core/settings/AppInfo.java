// Stand-in for the bundled ad SDK's AppInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AppInfo {
    public boolean isValid() { return false; }
}

// Stand-in for the bundled ad SDK's MonitorSwitch (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.monitor;

public class MonitorSwitch {
    public static boolean isEnabled() { return false; }
}

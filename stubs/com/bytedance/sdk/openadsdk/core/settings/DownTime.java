// Stand-in for the bundled ad SDK's DownTime (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class DownTime {
    public DownTime() {}
    public static com.bytedance.sdk.openadsdk.core.settings.UpTime upTime(java.lang.Object p0) { return null; }
}

// Stand-in for the bundled ad SDK's UpTime (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class UpTime {
    public UpTime() {}
    public static com.bytedance.sdk.openadsdk.core.settings.Label label(java.lang.Object p0) { return null; }
}

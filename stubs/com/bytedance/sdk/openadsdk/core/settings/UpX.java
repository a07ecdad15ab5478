// Stand-in for the bundled ad SDK's UpX (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class UpX {
    public UpX() {}
    public static com.bytedance.sdk.openadsdk.core.settings.UpY upY(java.lang.Object p0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.settings.DownY downY(java.lang.Object p0) { return null; }
}

// Stand-in for the bundled ad SDK's DownY (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class DownY {
    public DownY() {}
    public static com.bytedance.sdk.openadsdk.core.settings.UpX upX(java.lang.Object p0) { return null; }
    public static <R> R downX(java.lang.Object p0) { return null; }
}

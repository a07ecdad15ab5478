// Stand-in for the bundled ad SDK's UpY (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class UpY {
    public UpY() {}
    public static <R> R downX(java.lang.Object p0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.settings.ViewArea viewArea(java.lang.Object p0) { return null; }
}

// Stand-in for the bundled ad SDK's ViewArea (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class ViewArea {
    public ViewArea() {}
    public static com.bytedance.sdk.openadsdk.core.settings.DownTime downTime(java.lang.Object p0) { return null; }
}

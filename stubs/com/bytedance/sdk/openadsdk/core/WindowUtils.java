// Stand-in for the bundled ad SDK's WindowUtils (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class WindowUtils {
    public WindowUtils() {}
    public static boolean isVisible(java.lang.Object p0, int p1, int p2) { return false; }
}

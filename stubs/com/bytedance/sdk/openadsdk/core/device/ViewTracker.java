// Stand-in for the bundled ad SDK's ViewTracker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

public class ViewTracker {
    public ViewTracker() {}
    public static boolean isViewVisible(java.lang.Object p0) { return false; }
    public static void observe(java.lang.Object p0, java.lang.Object p1) {}
    public static boolean isTrackedView(java.lang.Object p0) { return false; }
    public static <R> R register(java.lang.Object p0, java.lang.Object p1) { return null; }
}

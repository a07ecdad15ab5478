// Stand-in for the bundled ad SDK's AdTracker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.tools;

public class AdTracker {
    public AdTracker() {}
    public static void track(int p0, java.lang.Object p1) {}
}

// Stand-in for the bundled ad SDK's LiveClickChecker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.live;

public class LiveClickChecker {
    public LiveClickChecker() {}
    public static com.bytedance.sdk.openadsdk.core.live.LiveClickChecker getInstance() { return null; }
    public int getMode(boolean p0) { return 0; }
    public int intercept(java.lang.Object p0, boolean p1, java.lang.Object p2) { return 0; }
    public int checkClick(java.lang.Object p0) { return 0; }
    public static void fillParams(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) {}
}

// Stand-in for the bundled ad SDK's LiveClickChecker (outside code, not in this source).
// No live-streaming SDK is present, so no click is ended, blocked or intercepted here.
package com.bytedance.sdk.openadsdk.core.live;

public class LiveClickChecker {
    private static final LiveClickChecker INSTANCE = new LiveClickChecker();
    public LiveClickChecker() {}
    public static com.bytedance.sdk.openadsdk.core.live.LiveClickChecker getInstance() { return INSTANCE; }
    public int getMode(java.lang.Object p0) { return 0; }
    // Low byte 1: go ahead; no click type in the second byte.
    public int intercept(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) { return 1; }
    public int checkClick(java.lang.Object p0) { return 1; }
    public static void fillParams(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) {}
}

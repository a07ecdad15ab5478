// Stand-in for the bundled ad SDK's PlayTracker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.report;

public class PlayTracker {
    public PlayTracker() {}
    public void onPageFinished(java.lang.Object p0) {}
    public void onPageStarted(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
    public void onReceivedError(int p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) {}
    public void onInterceptRequest(java.lang.Object p0, java.lang.Object p1) {}
}

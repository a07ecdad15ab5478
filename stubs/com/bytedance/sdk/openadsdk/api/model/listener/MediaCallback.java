// Stand-in for the bundled ad SDK's MediaCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.model.listener;

public class MediaCallback {
    public MediaCallback() {}
    public static void onIdle() {}
    public static void onDownloadActive(long p0, long p1, java.lang.Object p2, java.lang.Object p3) {}
    public static void onDownloadFailed(long p0, long p1, java.lang.Object p2, java.lang.Object p3) {}
    public static void onInstalled(java.lang.Object p0, java.lang.Object p1) {}
    public static void onDownloadPaused(long p0, long p1, java.lang.Object p2, java.lang.Object p3) {}
    public static void onDownloadFinished(long p0, java.lang.Object p1, java.lang.Object p2) {}
}

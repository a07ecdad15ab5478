// Stand-in for the bundled ad SDK's DownloadProgressStore (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.progress.state;

public class DownloadProgressStore {
    public DownloadProgressStore() {}
    public static void updateProgress(java.lang.Object p0, int p1, int p2) {}
}

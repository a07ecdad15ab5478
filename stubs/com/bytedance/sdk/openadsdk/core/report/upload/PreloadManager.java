// Stand-in for the bundled ad SDK's PreloadManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.report.upload;

public class PreloadManager {
    private static final PreloadManager INSTANCE = new PreloadManager();
    public static PreloadManager getInstance() { return INSTANCE; }
    public void reportError(String p0, int p1) { }
}

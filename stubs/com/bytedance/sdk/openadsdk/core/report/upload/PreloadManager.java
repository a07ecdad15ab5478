// Stand-in for the bundled ad SDK's PreloadManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.report.upload;

public class PreloadManager {
    public static PreloadManager getInstance() { return null; }
    public void reportError(String p0, int p1) { }
}

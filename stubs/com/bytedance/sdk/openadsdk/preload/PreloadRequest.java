// Stand-in for the bundled ad SDK's PreloadRequest (outside code, not in this source).
package com.bytedance.sdk.openadsdk.preload;

public class PreloadRequest {
    public PreloadRequest() {}
    public PreloadRequest(java.lang.Object p0, java.lang.Object p1) {}
}

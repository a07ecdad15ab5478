// Stand-in for the bundled ad SDK's VideoStateCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click.action;

public class VideoStateCallback {
    public VideoStateCallback() {}
    public boolean isVideoReady() { return false; }
    public boolean isFallback() { return false; }
}

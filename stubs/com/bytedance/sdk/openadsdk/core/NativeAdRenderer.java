// Stand-in for the bundled ad SDK's NativeAdRenderer (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class NativeAdRenderer {
    public NativeAdRenderer() {}
    public void bindVideoPanel(java.lang.Object p0) {}
}

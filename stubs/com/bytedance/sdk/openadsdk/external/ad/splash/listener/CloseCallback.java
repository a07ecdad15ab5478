// Stand-in for the bundled ad SDK's CloseCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.external.ad.splash.listener;

public class CloseCallback {
    public CloseCallback() {}
    public void onAdShow(java.lang.Object p0) {}
    public void onAdClicked(java.lang.Object p0) {}
    public void onAdClose(java.lang.Object p0, int p1) {}
}

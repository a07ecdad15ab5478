// Stand-in for the bundled ad SDK's SplashExpressBackupView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class SplashExpressBackupView {
    public SplashExpressBackupView() {}
    public <R> R getVideoController() { return null; }
    public void setVideoAdListener(java.lang.Object p0) {}
    public void bind(java.lang.Object p0, com.bytedance.sdk.openadsdk.core.settings.AdInfo p1, NativeExpressView p2) {}
    public SplashExpressBackupView(java.lang.Object p0) {}
}

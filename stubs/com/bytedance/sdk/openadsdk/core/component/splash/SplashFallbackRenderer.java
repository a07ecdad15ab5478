// Stand-in for the bundled ad SDK's SplashFallbackRenderer (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashFallbackRenderer {
    public SplashFallbackRenderer() {}
    public void release() {}
    public void cancel() {}
    public void setController(java.lang.Object p0) {}
    public void setAdEventListener(java.lang.Object p0) {}
}

// Stand-in for the bundled ad SDK's SplashAdTimer (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashAdTimer {
    public SplashAdTimer() {}
    public void release() {}
    public boolean isUnavailable() { return false; }
    public void setController(java.lang.Object p0) {}
    public void cancel() {}
    public void setInteractionListener(java.lang.Object p0) {}
}

// Stand-in for the bundled ad SDK's SplashAdResult (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash.model;

public class SplashAdResult {
    public SplashAdResult() {}
    public void setHasDynamicShowStyle(boolean p0) {}
    public SplashAdResult(java.lang.Object p0, java.lang.Object p1) {}
}

// Stand-in for the bundled ad SDK's SplashAdResult (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash.model;

public class SplashAdResult {
    public SplashAdResult() {}
    public void setHasDynamicShowStyle(boolean p0) {}
}

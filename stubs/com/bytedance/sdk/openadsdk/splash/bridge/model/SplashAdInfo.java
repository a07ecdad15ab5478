// Stand-in for the bundled ad SDK's SplashAdInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.splash.bridge.model;

public class SplashAdInfo {
    public SplashAdInfo() {}
    public SplashAdInfo(java.lang.Object p0) {}
}

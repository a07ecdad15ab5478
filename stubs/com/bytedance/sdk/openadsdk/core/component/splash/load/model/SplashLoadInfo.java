// Stand-in for the bundled ad SDK's SplashLoadInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashLoadInfo {
    public SplashLoadInfo() {}
}

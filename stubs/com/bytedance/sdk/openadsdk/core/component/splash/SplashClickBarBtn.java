// Stand-in for the bundled ad SDK's SplashClickBarBtn (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashClickBarBtn {
    public SplashClickBarBtn() {}
}

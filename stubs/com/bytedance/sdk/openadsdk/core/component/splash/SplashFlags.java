// Stand-in for the bundled ad SDK's SplashFlags (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashFlags {
    public SplashFlags() {}
    public static com.bytedance.sdk.openadsdk.core.component.splash.Flag flag;
}

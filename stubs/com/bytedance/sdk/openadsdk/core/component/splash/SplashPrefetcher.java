// Stand-in for the bundled ad SDK's SplashPrefetcher (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashPrefetcher {
    public static void start() { }
}

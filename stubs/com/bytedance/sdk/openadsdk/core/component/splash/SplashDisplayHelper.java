// Stand-in for the bundled ad SDK's SplashDisplayHelper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashDisplayHelper {
}

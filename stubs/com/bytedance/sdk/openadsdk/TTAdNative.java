// Stand-in for the bundled ad SDK's TTAdNative (outside code, not in this source).
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    public TTAdNative() {}
    public static class CSJSplashAdListener {}
}

// Stand-in for the bundled ad SDK's TTAdNative (outside code, not in this source).
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    public TTAdNative() {}
    public static class CSJSplashAdListener {    public void onSplashLoadSuccess(java.lang.Object p0) {}
    public void onSplashLoadFail(java.lang.Object p0) {}
    public void onSplashRenderSuccess(java.lang.Object p0) {}
    public void onSplashRenderFail(java.lang.Object p0, java.lang.Object p1) {}
}
}

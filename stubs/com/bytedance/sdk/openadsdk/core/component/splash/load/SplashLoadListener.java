// Stand-in for the bundled ad SDK's SplashLoadListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash.load;

public class SplashLoadListener<T1, T2> {
    public SplashLoadListener() {}
    public void onFail(java.lang.Object p0) {}
    public void onInterrupt() {}
    public void onLoadFail(java.lang.Object p0) {}
    public void onLoadSuccess(java.lang.Object p0) {}
}

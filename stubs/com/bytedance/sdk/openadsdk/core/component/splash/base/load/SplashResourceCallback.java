// Stand-in for the bundled ad SDK's SplashResourceCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash.base.load;

public class SplashResourceCallback<T1, T2> {
    public SplashResourceCallback() {}
    public void onSuccess(java.lang.Object p0) {}
    public void onFailure(java.lang.Object p0) {}
    public void onStatusUpdate(java.lang.Object p0) {}
}

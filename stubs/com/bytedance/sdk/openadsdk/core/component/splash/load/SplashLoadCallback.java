// Stand-in for the bundled ad SDK's SplashLoadCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash.load;

public class SplashLoadCallback<T1, T2> {
    public SplashLoadCallback() {}
    public void onSuccess(java.lang.Object p0) {}
    public void onError(java.lang.Object p0) {}
    public void onFailure(java.lang.Object p0) {}
}

// Stand-in for the bundled ad SDK's SplashLoadCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash.load;

public class SplashLoadCallback<T1, T2> {
    public SplashLoadCallback() {}
    public void onSuccess(T1 p0) {}
    public void onError(T2 p0) {}
    public void onFailure(T2 p0) { onError(p0); }
}

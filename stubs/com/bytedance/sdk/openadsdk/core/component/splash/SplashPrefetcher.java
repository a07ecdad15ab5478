// Stand-in for the bundled ad SDK's SplashPrefetcher (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashPrefetcher {
    public static void start() { }
    public static class PrefetchCallback {    public void onSuccess(com.bytedance.sdk.openadsdk.core.component.splash.model.SplashAdData p0) {}
    public void onError() {}
}
    public boolean isValid(java.lang.Object p0) { return false; }
    public boolean checkExpired(java.lang.Object p0, boolean p1) { return false; }
    public <R> R prefetch(java.lang.Object p0, java.lang.Object p1) { return null; }
}

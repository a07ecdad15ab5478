// Stand-in for the bundled ad SDK's SplashLoadParams (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash.loader.model;

public class SplashLoadParams {
    public SplashLoadParams() {}
    public boolean isPreload() { return false; }
    public <R> R getRequestInfo() { return null; }
    public android.content.Context getContext() { return null; }
    public java.lang.String getSlotId() { return null; }
    public com.bytedance.sdk.openadsdk.core.component.splash.model.SplashAdData getAdData() { return null; }
    public com.bytedance.sdk.openadsdk.core.component.splash.model.SplashSlotLoader getSlotLoader() { return null; }
    public com.bytedance.sdk.openadsdk.api.ad.request.AdRequest getAdRequest() { return null; }
}

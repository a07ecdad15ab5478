// Stand-in for the bundled ad SDK's SplashAdContext (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash.model;

public class SplashAdContext {
    public SplashAdContext() {}
    public void setExpireTime(long p0) {}
    public com.bytedance.sdk.openadsdk.api.ad.request.AdRequest getAdRequest() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.ReportSession getReportSession() { return null; }
    public com.bytedance.sdk.openadsdk.api.ad.request.AdRequest getAdResponse() { return null; }
    public java.lang.String getSlotId() { return null; }
    public <R> R getPageName() { return null; }
    public <R> R getSlotInfo() { return null; }
    public <R> R getAdSlot() { return null; }
    public void setSourceType(int p0) {}
}

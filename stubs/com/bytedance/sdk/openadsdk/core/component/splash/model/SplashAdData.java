// Stand-in for the bundled ad SDK's SplashAdData (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash.model;

public class SplashAdData extends com.bytedance.sdk.openadsdk.core.component.splash.model.SplashBaseInfo {
    public SplashAdData() {}
    public void setExpireTime(long p0) {}
    public java.lang.String getSummary() { return null; }
    public void setSourceType(int p0) {}
    public com.bytedance.sdk.openadsdk.core.settings.AdInfo getAdWrapper() { return null; }
    public SplashAdData(java.lang.Object p0, boolean p1) {}
    public <R> R getRenderInfo() { return null; }
    public void setPriority(java.lang.Object p0) {}
    public void setLoadTime(java.lang.Object p0) {}
    public void setTimestamp(java.lang.Object p0) {}
    public void setTimeSpent(java.lang.Object p0) {}
    public void setPageName(java.lang.Object p0) {}
    public void setSlotInfo(java.lang.Object p0) {}
}

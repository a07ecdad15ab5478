// Stand-in for the bundled ad SDK's SplashAdData (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash.model;

public class SplashAdData {
    public SplashAdData() {}
    public void setExpireTime(long p0) {}
    public java.lang.String getSummary() { return null; }
    public void setSourceType(int p0) {}
    public java.lang.Object getAdWrapper() { return null; }
    public SplashAdData(java.lang.Object p0, boolean p1) {}
}

// Stand-in for the bundled ad SDK's SplashBaseInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash.model;

public class SplashBaseInfo {
    public SplashBaseInfo() {}
    public void setExpireTime(long p0) {}
    public com.bytedance.sdk.openadsdk.core.settings.AdInfo getMaterial() { return null; }
    public long getExpireTime() { return 0L; }
}

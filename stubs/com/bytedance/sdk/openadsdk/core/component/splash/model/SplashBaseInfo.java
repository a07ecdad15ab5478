// Stand-in for the bundled ad SDK's SplashBaseInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash.model;

public class SplashBaseInfo {
    public SplashBaseInfo() {}
    public void setExpireTime(long p0) {}
    private com.bytedance.sdk.openadsdk.core.settings.AdInfo material;
    private long totalBytes;
    public void setAdWrapper(com.bytedance.sdk.openadsdk.core.settings.AdInfo p0) { this.material = p0; }
    public com.bytedance.sdk.openadsdk.core.settings.AdInfo getMaterial() { return material; }
    public void setTotalBytes(long p0) { this.totalBytes = p0; }
    public long getTotalBytes() { return totalBytes; }
    public long getExpireTime() { return 0L; }
    public void setPreload(boolean p0) {}
    public void setRequestInfo(java.lang.Object p0) {}
    public void setController(java.lang.Object p0) {}
    public void setErrorCode(int p0) {}
    public void setErrorMessage(java.lang.Object p0) {}
    public void setSource(java.lang.Object p0) {}
    public void setCode(int p0) {}
    public void setMessage(java.lang.Object p0) {}
}

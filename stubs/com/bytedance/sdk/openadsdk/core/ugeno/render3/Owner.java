// Stand-in for the bundled ad SDK's Owner (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

public class Owner {
    public Owner() {}
    public void postResult(java.lang.Object p0) {}
    public <R> R computeRemaining() { return null; }
    public java.util.List<com.xiaomi.ad.mediation.sdk.hc> convertAds(java.lang.Object p0) { return null; }
    public com.bytedance.sdk.openadsdk.core.ugeno.render3.RetryCount retryCount;
    public com.bytedance.sdk.openadsdk.core.ugeno.render3.Callback callback;
    public java.lang.Object loadedCount;
    public java.lang.Object totalCount;
    public java.lang.Object pendingCount;
    public java.lang.Object dataJson;
}

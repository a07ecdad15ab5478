// Stand-in for the bundled ad SDK's NativeAdLoadCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.proxy.api.listener.adapter;

public class NativeAdLoadCallback {
    public NativeAdLoadCallback() {}
    public void onResult(java.util.List<com.bytedance.sdk.openadsdk.api.ad.model.NativeAd> p0) {}
    public long getCreatedAt() { return 0L; }
    public void onError(int p0, java.lang.String p1) {}
    public NativeAdLoadCallback(java.lang.Object p0) {}
}

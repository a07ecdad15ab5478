// Stand-in for the bundled ad SDK's ListLoadCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.proxy.api.listener.adapter;

public class ListLoadCallback {
    public ListLoadCallback() {}
    public void onError(int p0, java.lang.String p1) {}
    public void onResult(java.util.List<com.bytedance.sdk.openadsdk.api.ad.model.BannerAd> p0) {}
    public long getCreatedAt() { return 0L; }
    public ListLoadCallback(java.lang.Object p0) {}
}

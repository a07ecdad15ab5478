// Stand-in for the bundled ad SDK's FeedAdLoadCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.proxy.api.listener.adapter;

public class FeedAdLoadCallback {
    public FeedAdLoadCallback() {}
    public void onResult(java.util.List<com.bytedance.sdk.openadsdk.api.ad.model.FeedAd> p0) {}
    public long getCreatedAt() { return 0L; }
    public void onError(int p0, java.lang.String p1) {}
    public FeedAdLoadCallback(java.lang.Object p0) {}
}

// Stand-in for the bundled ad SDK's RequestCallbackAdapter (outside code, not in this source).
package com.bytedance.sdk.openadsdk.proxy.api.listener.adapter;

public class RequestCallbackAdapter {
    public RequestCallbackAdapter() {}
    public void onError(int p0, java.lang.String p1) {}
    public void onFinishResult(com.bytedance.sdk.openadsdk.api.ad.model.RewardVideoAd p0) {}
    public void onResult(com.bytedance.sdk.openadsdk.api.ad.model.RewardVideoAd p0) {}
    public long getCreatedAt() { return 0L; }
    public void onFinish() {}
    public RequestCallbackAdapter(java.lang.Object p0) {}
}

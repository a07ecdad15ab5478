// Stand-in for the bundled ad SDK's RewardRequestCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.request;

public class RewardRequestCallback {
    private com.bytedance.sdk.openadsdk.net.request.callback.adapter.RequestCallbackAdapter adapter;
    public RewardRequestCallback() {}
    public RewardRequestCallback(java.lang.Object p0) {
        if (p0 instanceof com.bytedance.sdk.openadsdk.net.request.callback.adapter.RequestCallbackAdapter) adapter = (com.bytedance.sdk.openadsdk.net.request.callback.adapter.RequestCallbackAdapter) p0;
    }
    public void onError(int code, java.lang.String message) { if (adapter != null) adapter.onError(code, message); }
}

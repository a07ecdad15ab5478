// Stand-in for the bundled ad SDK's RequestCallbackAdapter (outside code, not in this source).
package com.bytedance.sdk.openadsdk.net.request.callback.adapter;

public class RequestCallbackAdapter {
    public RequestCallbackAdapter() {}
    public void onError(int p0, java.lang.String p1) {}
    public void onFinish() {}
    public void onSuccess(com.bytedance.sdk.openadsdk.core.settings.AdResponse p0) {}
    public void onCacheSuccess(com.bytedance.sdk.openadsdk.core.settings.AdResponse p0) {}
    public RequestCallbackAdapter(java.lang.Object p0) {}
}

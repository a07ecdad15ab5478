// Stand-in for the bundled ad SDK's ListLoadCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.loader;

public class ListLoadCallback extends com.bytedance.sdk.openadsdk.core.dq.e {
    public ListLoadCallback() {}
    public void onLoad(boolean p0, java.util.List<com.bytedance.sdk.openadsdk.core.settings.AdInfo> p1, boolean p2) {}
    @SuppressWarnings("unchecked")
    @Override
    public void p(boolean p0, Object p1, boolean p2) {
        onLoad(p0, (java.util.List<com.bytedance.sdk.openadsdk.core.settings.AdInfo>) p1, p2);
    }
}

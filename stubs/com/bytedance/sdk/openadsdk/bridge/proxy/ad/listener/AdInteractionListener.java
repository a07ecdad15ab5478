// Stand-in for the bundled ad SDK's AdInteractionListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.bridge.proxy.ad.listener;

public class AdInteractionListener extends com.bytedance.sdk.openadsdk.api.nativead.listener.AdEventListener {
    public AdInteractionListener() {}
    public void onAdClicked(android.view.View p0, com.bytedance.sdk.openadsdk.api.ad.model.AdEventInfo p1) {}
    public void onRenderSuccess(com.bytedance.sdk.openadsdk.api.ad.model.AdEventInfo p0) {}
    public void onAdCreativeClick(android.view.View p0, com.bytedance.sdk.openadsdk.api.ad.model.AdEventInfo p1) {}
    public AdInteractionListener(java.lang.Object p0) {}
}

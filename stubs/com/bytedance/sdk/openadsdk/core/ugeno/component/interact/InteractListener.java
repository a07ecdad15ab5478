// Stand-in for the bundled ad SDK's InteractListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractListener {
    public InteractListener() {}
    public void onInteract() {}
    public void onAdClick(android.view.View p0) {}
    public void onInteract(android.view.View p0, int p1, com.bytedance.sdk.component.adexpress.ClickInfo p2) {}
    public void addMaskView(android.view.ViewGroup p0) {}
    public com.bykv.vk.openvk.component.video.api.controller.VideoController getVideoController() { return null; }
}

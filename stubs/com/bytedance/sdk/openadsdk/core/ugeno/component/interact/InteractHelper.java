// Stand-in for the bundled ad SDK's InteractHelper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractHelper {
    public InteractHelper() {}
    public void onAdClick(android.view.View p0) {}
    public void addMaskView(android.view.ViewGroup p0) {}
    public com.bykv.vk.openvk.component.video.api.controller.VideoController getVideoController() { return null; }
    public void onInteract(android.view.View p0, int p1, com.bytedance.sdk.component.adexpress.ClickInfo p2) {}
    public void release() {}
    public void attach(android.view.ViewGroup p0, java.lang.Object p1) {}
    public InteractHelper(java.lang.Object p0, java.lang.Object p1) {}
}

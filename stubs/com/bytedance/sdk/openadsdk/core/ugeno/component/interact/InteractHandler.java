// Stand-in for the bundled ad SDK's InteractHandler (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractHandler {
    public InteractHandler() {}
    public com.bykv.vk.openvk.component.video.api.player.NativeVideoController getVideoController() { return null; }
    public void onBindContainer(android.view.ViewGroup p0) {}
    public void onAdClick(android.view.View p0) {}
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.EventSender getEventSender() { return null; }
    public void bindContainer(java.lang.Object p0, java.lang.Object p1) {}
    public void release() {}
    public InteractHandler(java.lang.Object p0, java.lang.Object p1) {}
    public void setPlayableListener(java.lang.Object p0) {}
    public void onClick(android.view.View p0, int p1, com.bytedance.sdk.component.adexpress.InteractionInfo p2) {}
}

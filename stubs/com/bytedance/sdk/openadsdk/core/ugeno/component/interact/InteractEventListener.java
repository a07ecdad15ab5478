// Stand-in for the bundled ad SDK's InteractEventListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractEventListener {
    public InteractEventListener() {}
    public com.bykv.vk.openvk.component.video.api.player.NativeVideoController getVideoController() { return null; }
    public void onBindContainer(android.view.ViewGroup p0) {}
    public void onClick(android.view.View p0, int p1, com.bytedance.sdk.component.adexpress.InteractionInfo p2) {}
    public void onAdClick(android.view.View p0) {}
}

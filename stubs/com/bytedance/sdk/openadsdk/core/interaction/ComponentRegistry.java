// Stand-in for the bundled ad SDK's ComponentRegistry (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.interaction;

public class ComponentRegistry {
    public ComponentRegistry() {}
    public void setRenderListener(com.bytedance.sdk.component.adexpress.listener.RenderListener p0) {}
    public void startInteraction(boolean p0, com.bytedance.sdk.component.adexpress.dynamic.interact.InteractListener p1) {}
    public void updateMeta(org.json.JSONObject p0) {}
    public void onClick(android.view.View p0, com.bytedance.sdk.openadsdk.core.settings.ClickInfo p1) {}
    public void onVisibilityChanged() {}
    public com.bytedance.sdk.openadsdk.core.interaction.TouchTracker touchTracker;
    public void setTouchView(android.view.View p0) {}
    public void setClickView(android.view.View p0) {}
    public ComponentRegistry(java.lang.Object p0) {}
}

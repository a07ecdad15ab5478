// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.callback) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.callback;

public class InteractionCallback {
    public InteractionCallback() {}
    public void onClick(android.view.View a0, java.lang.Object a1) { }
    public void onVisibilityChanged() { }
    public void setClickView(android.view.View a0) { }
    public void setRenderListener(com.bytedance.sdk.component.adexpress.listener.RenderListener a0) { }
    public void setTouchView(android.view.View a0) { }
    public void startInteraction(boolean a0, com.bytedance.sdk.component.adexpress.dynamic.interact.InteractListener a1) { }
    public void updateMeta(org.json.JSONObject a0) { }
}

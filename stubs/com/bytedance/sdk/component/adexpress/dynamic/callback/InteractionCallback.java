// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.callback) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.callback;

public interface InteractionCallback {
    default void onClick(android.view.View a0, java.lang.Object a1) { }
    default void onVisibilityChanged() { }
    default void setClickView(android.view.View a0) { }
    default void setRenderListener(com.bytedance.sdk.component.adexpress.listener.RenderListener a0) { }
    default void setTouchView(android.view.View a0) { }
    default void startInteraction(boolean a0, com.bytedance.sdk.component.adexpress.dynamic.interact.InteractListener a1) { }
    default void updateMeta(org.json.JSONObject a0) { }
}

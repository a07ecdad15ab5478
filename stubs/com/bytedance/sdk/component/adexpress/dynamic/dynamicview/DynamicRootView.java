// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.dynamicview) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicRootView {
    public DynamicRootView() {}
    public DynamicRootView(android.content.Context a0, com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver a1, boolean a2, com.bytedance.sdk.component.adexpress.render.RenderRequest a3, com.bytedance.sdk.component.adexpress.dynamic.callback.DynamicViewListener a4) {}
}

// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.render) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.render;

public class RenderCallback {
    public RenderCallback() {}
    public void onRenderFail(int a0, java.lang.Object a1) { }
    public void onRenderSuccess(android.widget.FrameLayout a0, com.bytedance.sdk.component.adexpress.render.RenderResult a1) { }
    public void onRenderSuccess(com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView a0, com.bytedance.sdk.component.adexpress.render.RenderResult a1) { }
}

// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.callback) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.callback;

public class RenderCallback {
    public RenderCallback() {}
    public void onRender(com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode2 a0) { }
}

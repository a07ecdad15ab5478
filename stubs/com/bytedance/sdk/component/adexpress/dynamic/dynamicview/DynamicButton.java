// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.dynamicview) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicButton extends com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget {
    public DynamicButton() {}
    public DynamicButton(android.content.Context a0, com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView a1, com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode2 a2) {}
}

// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.callback) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.callback;

public class LayoutParseCallback {
    public LayoutParseCallback() {}
    public void onParsed(com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode2 a0) { }
}

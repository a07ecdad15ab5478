// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.layout) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class LayoutParser extends com.bytedance.sdk.component.adexpress.dynamic.layout.TemplateLoader {
    public LayoutParser() {}
    public void parse(com.bytedance.sdk.component.adexpress.render.RenderRequest a0) { }
    public void setCallback(com.bytedance.sdk.component.adexpress.dynamic.callback.LayoutParseCallback a0) { }
}

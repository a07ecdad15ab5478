// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.layout) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public interface TemplateListener {
    default void render(com.bytedance.sdk.component.adexpress.data.RenderData a0) { }
    default void run() { }
    default void setCallback(com.bytedance.sdk.component.adexpress.dynamic.callback.RenderCallback a0) { }
}

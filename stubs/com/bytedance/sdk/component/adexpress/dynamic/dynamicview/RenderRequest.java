// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.dynamicview) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class RenderRequest extends com.bytedance.sdk.component.adexpress.render.RenderRequest {
    public RenderRequest() {}
    public <R> R canUseSensor() { return null; }
}

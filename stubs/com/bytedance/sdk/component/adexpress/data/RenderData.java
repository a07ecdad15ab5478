// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.data) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.data;

public class RenderData extends com.bytedance.sdk.component.adexpress.render.RenderCallback {
    public RenderData() {}
    public <R> R getHeight() { return null; }
    public <R> R getJson() { return null; }
    public int getParseMode() { return 0; }
    public <R> R getWidth() { return null; }
}

// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.data) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.adexpress.data;

public class RenderData extends com.bytedance.sdk.component.adexpress.config.AdConfig {
    public RenderData() {}
    public <R> R getHeight() { return null; }
    public <R> R getJson() { return null; }
    public int getParseMode() { return 0; }
    public <R> R getWidth() { return null; }
}

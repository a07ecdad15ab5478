// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.render) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.render;

public class AdRenderInfo {
    public AdRenderInfo() {}
    public <R> R getAdType() { return null; }
    public <R> R getStartIndex() { return null; }
    public boolean isInteractive() { return false; }
}

// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.yp) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.yp;

public class LayoutInfo {
    public LayoutInfo() {}
    public <R> R getCode() { return null; }
    public float getHeight() { return 0; }
    public <R> R getMessage() { return null; }
    public float getWidth() { return 0; }
    public <R> R isVisible() { return null; }
}

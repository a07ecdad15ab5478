// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class RenderResult {
    public java.lang.Object childGroups;
    public java.lang.Object group;
    public int height;
    public java.lang.Object key;
    public com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode2 node;
    public java.lang.Object parent;
    public java.lang.Object remainingSpace;
    public int size;
    public int width;
    public int x;
    public int y;
    public RenderResult() {}
}

// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.model) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.adexpress.dynamic.model;

import java.util.List;

/** One laid-out node: its position and size, its template node, and its child rows. */
public class RenderResult {
    public List<List<RenderResult>> childGroups;
    public List<TemplateNode2> group;
    public float height;
    public String key;
    public TemplateNode2 node;
    public RenderResult parent;
    public float remainingSpace;
    public int size;
    public float width;
    public float x;
    public float y;
    public RenderResult() {}
}

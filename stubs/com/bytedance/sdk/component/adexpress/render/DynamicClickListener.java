// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.render) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.render;

public class DynamicClickListener {
    public DynamicClickListener() {}
    public void onDynamicClick(java.lang.Object p0, int p1, java.lang.Object p2) {}
    public void p(java.lang.Object p0, int p1, java.lang.Object p2) {}
}

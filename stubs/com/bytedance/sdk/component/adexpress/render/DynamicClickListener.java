// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.render) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.render;

public class DynamicClickListener {
    public DynamicClickListener() {}
    public void onDynamicClick(android.view.View a0, int a1, java.lang.Object a2) { }
    public void p(android.view.View a0, int a1, java.lang.Object a2) { }
}

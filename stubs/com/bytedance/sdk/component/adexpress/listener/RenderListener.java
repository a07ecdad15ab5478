// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.listener) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.listener;

public class RenderListener {
    public RenderListener() {}
    public void onDynamicClick(android.view.View a0, int a1, java.lang.Object a2) { }
}

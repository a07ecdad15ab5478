// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.dynamicview) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicBaseWidget extends android.widget.FrameLayout {
    public DynamicBaseWidget() { super((android.content.Context) null); }
    public void setCanUseSensor(java.lang.Object a0) { }
}

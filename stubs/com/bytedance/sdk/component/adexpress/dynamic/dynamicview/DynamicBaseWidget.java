// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.dynamicview) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicBaseWidget {
    public DynamicBaseWidget() {}
    public void setCanUseSensor(java.lang.Object a0) { }
}

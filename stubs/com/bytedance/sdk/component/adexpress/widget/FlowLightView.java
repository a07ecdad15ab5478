// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.widget) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.widget;

public class FlowLightView extends android.view.View {
    public FlowLightView() { super((android.content.Context) null); }
    public FlowLightView(android.content.Context a0) { super(a0); }
    public void setId(int a0) { }
    public void setLayoutParams(android.widget.RelativeLayout.LayoutParams a0) { }
}

// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.yp) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.yp;

public class RenderListener {
    public RenderListener() {}
    public void onRenderFail(int a0, java.lang.String a1) { }
    public void onRenderSuccess(com.bytedance.sdk.component.widget.SSWebView a0, com.bytedance.sdk.component.adexpress.yp.LayoutInfo a1) { }
}

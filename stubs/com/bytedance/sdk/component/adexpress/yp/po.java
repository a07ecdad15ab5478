// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.yp) (outside code, not in this source).
package com.bytedance.sdk.component.adexpress.yp;

public class po extends com.bytedance.sdk.openadsdk.core.ugeno.e.p {
    public po() {}
    public com.bytedance.sdk.component.adexpress.yp.po b() { return null; }
    public int q() { return 0; }
    public void wo() { }
}

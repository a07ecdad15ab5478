// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.yp) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.yp;

public class pm {
    public pm() {}
    public void a_(int a0) { }
    public void p(java.lang.Object a0, com.bytedance.sdk.component.adexpress.yp.ck a1) { }
}

// Stand-in for a bundled SDK class (com.bytedance.sdk.component.t.p) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.t.p;

public class p {
    public p() {}
    public void p(com.bytedance.sdk.component.t.yp.ut a0, com.bytedance.sdk.component.t.yp_2 a1) { }
    public void p(com.bytedance.sdk.component.t.yp.ut a0, java.io.IOException a1) { }
}

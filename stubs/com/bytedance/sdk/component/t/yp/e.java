// Stand-in for a bundled SDK class (com.bytedance.sdk.component.t.yp) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.t.yp;

public class e {
    public e() {}
    public void p(com.bytedance.sdk.component.t.p.p a0) { }
    public void p(java.lang.String a0) { }
}

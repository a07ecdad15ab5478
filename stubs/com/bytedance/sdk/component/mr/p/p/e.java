// Stand-in for a bundled SDK class (com.bytedance.sdk.component.mr.p.p) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.mr.p.p;

public class e {
    public java.lang.Object yp;
    public e() {}
    public boolean p(java.util.Map<java.lang.String, java.lang.Object> a0, java.util.Map<java.lang.String, java.lang.Object> a1, com.bytedance.sdk.component.mr.p.p_2 a2) { return false; }
    public <R> R p() { return null; }
}

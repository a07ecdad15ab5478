// Stand-in for a bundled SDK class (com.bytedance.sdk.component.q) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.q;

public class p_2 {
    public p_2() {}
    public void p(java.lang.String a0, boolean a1) { }
    public void p(java.lang.String a0, float a1) { }
    public void p(java.lang.String a0, int a1) { }
    public void p(java.lang.String a0, java.lang.String a1) { }
    public void p(java.lang.String a0, long a1) { }
    public <R> R yp(java.lang.String a0, java.lang.String a1) { return null; }
}

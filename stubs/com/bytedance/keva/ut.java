// Stand-in for a bundled SDK class (com.bytedance.keva) (outside code, not in this source). // gen:comp
package com.bytedance.keva;

public class ut {
    public ut() {}
    public void p(int a0, java.lang.String a1, java.lang.String a2, java.lang.Object a3, java.lang.String a4) { }
    public void p(int a0, java.lang.String a1, java.lang.String a2, java.lang.Object a3, java.lang.Throwable a4) { }
    public void p(java.lang.String a0) { }
    public void p(java.lang.String a0, int a1) { }
    public void yp(java.lang.String a0) { }
}

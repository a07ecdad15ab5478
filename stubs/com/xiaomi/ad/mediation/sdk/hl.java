// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

public class hl {
    public java.lang.Object t;
    public hl() {}
    public hl(android.content.Context a0) {}
    public void av() { }
    public void b() { }
    public void e() { }
    public void mr() { }
    public void o() { }
    public void p() { }
    public void p(boolean a0) { }
    public void p(java.lang.Object a0) { }
    public boolean p(java.lang.Object[] a0) { return false; }
    public void q() { }
    public void t() { }
    public void ut() { }
    public void yp() { }
    public com.xiaomi.ad.mediation.sdk.gt yp_3;
    public com.xiaomi.ad.mediation.sdk.E e;
    public void p(com.xiaomi.ad.mediation.sdk.ir p0) {}
}

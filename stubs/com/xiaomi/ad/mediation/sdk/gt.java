// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

public class gt<T0> extends com.xiaomi.ad.mediation.sdk.jn {
    public gt() {}
    public com.xiaomi.ad.mediation.sdk.gt e(java.lang.String a0) { return null; }
    public int jz() { return 0; }
    public <R> R mr() { return null; }
    public <R> R qx() { return null; }
    public <R> R ri() { return null; }
    public int y() { return 0; }
    public void yp(int a0) { }
    public void p(java.lang.Object p0) {}
    public com.xiaomi.ad.mediation.sdk.io ct() { return null; }
}

// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class gt<T0> extends com.xiaomi.ad.mediation.sdk.jn {
    public gt() {}
    public com.xiaomi.ad.mediation.sdk.gt e(java.lang.String a0) { return null; }
    public <R> R jz() { return null; }
    public <R> R mr() { return null; }
    public <R> R qx() { return null; }
    public <R> R ri() { return null; }
    public <R> R y() { return null; }
    public void yp(int a0) { }
}

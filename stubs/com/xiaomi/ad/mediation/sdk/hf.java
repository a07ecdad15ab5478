// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class hf<T0> {
    public hf() {}
    public void p(java.lang.Object a0) { }
    public void yp(java.lang.Object a0) { }
    public void p(com.xiaomi.ad.mediation.sdk.gt<android.view.View> p0) {}
    public void yp(com.xiaomi.ad.mediation.sdk.gt<android.view.View> p0) {}
}

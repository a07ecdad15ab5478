// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class ij {
    public ij() {}
    public void p(java.lang.Object a0) { }
    public void p(com.xiaomi.ad.mediation.sdk.gt p0) {}
}

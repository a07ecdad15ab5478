// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

public class ka extends com.xiaomi.ad.mediation.sdk.gt {
    public com.xiaomi.ad.mediation.sdk.B_3 b_3;
    public java.lang.CharSequence p;
    public ka() {}
    public ka(android.content.Context a0) {}
    public void av(java.lang.String a0) { }
    public void p(java.lang.String a0, java.lang.String a1) { }
    public void ut() { }
}

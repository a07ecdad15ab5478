// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class gs {
    public com.xiaomi.ad.mediation.sdk.gs av;
    public com.xiaomi.ad.mediation.sdk.gs dq;
    public com.xiaomi.ad.mediation.sdk.gs e;
    public com.xiaomi.ad.mediation.sdk.gs is;
    public com.xiaomi.ad.mediation.sdk.gs p;
    public com.xiaomi.ad.mediation.sdk.gs uu;
    public com.xiaomi.ad.mediation.sdk.gs wo;
    public com.xiaomi.ad.mediation.sdk.gs xp;
    public com.xiaomi.ad.mediation.sdk.gs yp;
    public com.xiaomi.ad.mediation.sdk.gs yp_3;
    public gs() {}
    public android.view.View e() { return null; }
    public void p(android.content.Context a0, java.lang.String a1, java.lang.String a2) { }
    public static class a {
        public com.xiaomi.ad.mediation.sdk.gs.a p;
        public com.xiaomi.ad.mediation.sdk.gs.a yp;
        public a() {}
        public android.view.ViewGroup.LayoutParams p() { return null; }
        public java.lang.String toString() { return null; }
    }
}

// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

public class gt<T0> extends com.xiaomi.ad.mediation.sdk.UgenoComponent<T0> {
    public gt(android.content.Context a0) { super(a0); }
    public void a(java.lang.Object a0) { }
    public com.xiaomi.ad.mediation.sdk.O o() { return null; }
    public gt() {}
    public com.xiaomi.ad.mediation.sdk.gt e(java.lang.String a0) { return null; }
    public int jz() { return 0; }
    public <R> R mr() { return null; }
    public java.lang.String qx() { return null; }
    public com.xiaomi.ad.mediation.sdk.gt ri() { return null; }
    public int y() { return 0; }
    public void yp(int a0) { }
    public void p(java.lang.Object p0) {}
    public com.xiaomi.ad.mediation.sdk.io ct() { return null; }
    public org.json.JSONObject zw() { return null; }
}

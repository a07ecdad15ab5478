// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

public class ji extends com.xiaomi.ad.mediation.sdk.gt {
    public android.content.Context yp_3;
    public ji() {}
    public ji(android.content.Context a0) { super(a0); }
    public android.view.View e() { return null; }
    public void ut() { }
    public boolean p(int a0) { return false; }
    public <R> R yp(java.lang.Object a0) { return null; }
    public com.xiaomi.ad.mediation.sdk.Cg cg;
    public void setProgress(long p0, long p1) {}
}

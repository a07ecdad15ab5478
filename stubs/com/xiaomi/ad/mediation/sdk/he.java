// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

public class he<T0> extends com.xiaomi.ad.mediation.sdk.gt {
    public he() {}
    public void a(int a0, java.lang.String a1) { }
    public com.bytedance.sdk.component.widget.recycler.RecyclerView e() { return null; }
    public static class b {
        public b() {}
        public void p() { }
        public void p(com.bytedance.sdk.component.widget.recycler.RecyclerView a0, int a1) { }
        public void p(int a0, android.view.View a1, java.lang.Object a2) { }
        public void p(int a0, int a1) { }
        public void p(int p0, android.view.View p1, com.xiaomi.ad.mediation.sdk.hc p2) {}
}
}

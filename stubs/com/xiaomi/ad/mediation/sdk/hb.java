// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class hb {
    public hb() {}
    public static class d {
        public d() {}
        public void p(com.bytedance.sdk.component.widget.recycler.RecyclerView.g a0, int a1) { }
    }
    public static class a {
        public a() {}
        public com.xiaomi.ad.mediation.sdk.hb.a c() { return null; }
        public <R> R e(java.lang.String a0) { return null; }
    }
}

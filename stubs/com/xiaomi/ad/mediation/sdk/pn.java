// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

public class pn {
    public pn() {}
    public static class a {
        public a() {}
        public a(java.lang.String a0, java.lang.String a1, java.lang.String a2, int a3) {}
        public com.xiaomi.ad.mediation.sdk.pn.a a(com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver a0) { return this; }
        public com.xiaomi.ad.mediation.sdk.pn.a a(java.lang.String a0) { return this; }
        public com.xiaomi.ad.mediation.sdk.pn.a a(int a0) { return this; }
        public com.xiaomi.ad.mediation.sdk.pn a() { return new com.xiaomi.ad.mediation.sdk.pn(); }
        public void a(java.lang.String a0, java.lang.String a1) { }
    }
}

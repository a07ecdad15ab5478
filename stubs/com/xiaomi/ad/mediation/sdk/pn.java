// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class pn {
    public pn() {}
    public static class a {
        public a() {}
        public a(java.lang.String a0, java.lang.String a1, java.lang.String a2, int a3) {}
        public <R> R a(com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver a0) { return null; }
        public com.xiaomi.ad.mediation.sdk.pn.a a(java.lang.String a0) { return null; }
        public void a(java.lang.String a0, java.lang.String a1) { }
    }
}

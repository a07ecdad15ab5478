// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class gc {
    public gc() {}
    public boolean a(java.lang.String a0) { return false; }
    public <R> R c() { return null; }
    public int d() { return 0; }
    public <R> R h() { return null; }
    public <R> R j() { return null; }
}

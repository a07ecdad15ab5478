// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class pp {
    public pp() {}
    public void a(java.lang.String a0) { }
    public <R> R a(java.lang.String a0, byte[] a1) { return null; }
    public void b(java.lang.String a0) { }
}

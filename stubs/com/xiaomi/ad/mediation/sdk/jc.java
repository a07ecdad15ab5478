// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class jc {
    public jc() {}
    public com.xiaomi.ad.mediation.sdk.jc a() { return null; }
    public int b() { return 0; }
    public <R> R c() { return null; }
    public <R> R d() { return null; }
    public <R> R o() { return null; }
}

// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class jn {
    public jn() {}
    public void a(java.lang.Object a0) { }
    public <R> R o() { return null; }
}

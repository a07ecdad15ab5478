// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

public class jn {
    public jn() {}
    public void a(java.lang.Object a0) { }
    public com.xiaomi.ad.mediation.sdk.O o() { return null; }
}

// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class mu {
    public mu() {}
    public com.xiaomi.ad.mediation.sdk.mu a(java.lang.Object a0) { return null; }
    public <R> R a(long a0) { return null; }
    public com.xiaomi.ad.mediation.sdk.mu b(java.lang.String a0) { return null; }
}

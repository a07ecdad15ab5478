// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class pm {
    public pm() {}
    public static <R> R a(java.lang.String a0) { return null; }
    public static void b(java.lang.String a0) { }
}

// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class gi {
    public gi() {}
    public static <R> R a(java.lang.String a0, float a1) { return null; }
    public static <R> R a(java.lang.String a0, int a1) { return null; }
}

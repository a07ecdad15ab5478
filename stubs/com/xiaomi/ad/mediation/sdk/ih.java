// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class ih {
    public ih() {}
    public static com.xiaomi.ad.mediation.sdk.ih a() { return null; }
    public com.xiaomi.ad.mediation.sdk.ih b() { return null; }
}

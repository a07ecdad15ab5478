// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

public class pm {
    public pm() {}
    /** The token client of that name: none, the security service is unavailable here. */
    public static com.xiaomi.ad.mediation.sdk.pp a(java.lang.String a0) { return null; }
    /** Starts the security service with the given config: unavailable here, so nothing starts. */
    public static void a(android.content.Context a0, com.xiaomi.ad.mediation.sdk.pn a1) { }
    public static void b(java.lang.String a0) { }
}

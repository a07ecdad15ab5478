// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class ol {
    public ol() {}
    public static void a(java.lang.Object a0) { }
    public static int a(java.util.Map<java.lang.String,java.lang.String> a0) { return 0; }
}

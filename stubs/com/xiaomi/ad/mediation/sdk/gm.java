// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class gm {
    public gm() {}
    public static <R> R a(android.content.Context a0, android.graphics.Bitmap a1, int a2) { return null; }
    public static int a(android.content.Context a0, float a1) { return 0; }
    public static void a(java.lang.Runnable a0) { }
}

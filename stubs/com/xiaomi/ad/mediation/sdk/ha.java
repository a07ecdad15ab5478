// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class ha {
    public ha() {}
    public static class a {
        public a() {}
        public void p(android.graphics.Bitmap a0) { }
    }
}

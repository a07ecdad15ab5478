// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class ht {
    public ht() {}
    public static class a {
        public a() {}
        public <R> R b() { return null; }
    }
}

// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class fm {
    public fm() {}
    public static <R> R b(java.nio.ByteBuffer a0) { return null; }
}

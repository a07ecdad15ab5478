// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public interface na {
    default boolean p(Throwable p0, Thread p1) { return false; }
    default boolean p() { return false; }
}

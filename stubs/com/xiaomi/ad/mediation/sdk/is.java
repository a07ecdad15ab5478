// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public interface is {
    default void p(com.xiaomi.ad.mediation.sdk.gt a0, android.view.MotionEvent a1) { }
    default void p(com.xiaomi.ad.mediation.sdk.gt a0, java.lang.String a1, com.xiaomi.ad.mediation.sdk.ht.a a2) { }
    default void p(com.xiaomi.ad.mediation.sdk.jc a0, com.xiaomi.ad.mediation.sdk.is.b a1, com.xiaomi.ad.mediation.sdk.is.a a2) { }
}

// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public interface il {
    default void p(java.lang.Object a0, android.view.MotionEvent a1) { }
    default void p(java.lang.Object a0, java.lang.String a1, java.lang.Object a2) { }
    default void p(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { }
    default void p(com.xiaomi.ad.mediation.sdk.gt p0, android.view.MotionEvent p1) {}
}

// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public interface is {
    default void p(java.lang.Object a0, android.view.MotionEvent a1) { }
    default void p(java.lang.Object a0, java.lang.String a1, java.lang.Object a2) { }
    default void p(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { }
    public static class b {
        public b() {}
        public void p(boolean a0) { }
    }
    public static class a {
        public a() {}
    }
}

// Stand-in for the bundled SDK's template event listener (outside code, not in this source). // hand:comp (by tt-c: typed as its first-commit implementors override it)
package com.xiaomi.ad.mediation.sdk;

public interface is {
    default void p(com.xiaomi.ad.mediation.sdk.gt a0, android.view.MotionEvent a1) { }
    default void p(com.xiaomi.ad.mediation.sdk.gt a0, java.lang.String a1, com.xiaomi.ad.mediation.sdk.ht.a a2) { }
    default void p(com.xiaomi.ad.mediation.sdk.jc a0, is.b a1, is.a a2) { }
    public static class b {
        public b() {}
        public void p(boolean a0) { }
    }
    public static class a {
        public a() {}
    }
}

// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.yp) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.yp;

public interface mr {
    default void p() { }
    default boolean p(com.bytedance.sdk.component.adexpress.yp.mr.p a0) { return false; }
    public static class p {
        public p() {}
        public boolean e() { return false; }
        public void p(boolean a0) { }
        public void p(java.lang.Object a0) { }
        public <R> R yp() { return null; }
        public boolean yp(java.lang.Object a0) { return false; }
    }
}

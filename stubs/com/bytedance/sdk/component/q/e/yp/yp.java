// Stand-in for a bundled SDK class (com.bytedance.sdk.component.q.e.yp) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.q.e.yp;

public class yp {
    public yp() {}
    public static com.bytedance.sdk.component.q.e.yp.yp p(java.lang.String a0, android.content.Context a1) { return null; }
    public <R> R yp(java.lang.String a0, java.lang.String a1) { return null; }
}

// Stand-in for a bundled SDK class (com.bytedance.keva) (outside code, not in this source). // gen:comp
package com.bytedance.keva;

public class yp {
    public yp() {}
    public static <R> R p() { return null; }
    public void p(android.content.Context a0) { }
    public void p(com.bytedance.keva.ut a0) { }
}

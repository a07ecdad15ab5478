// Stand-in for a bundled SDK class (com.bytedance.adsdk.ugeno.yoga) (outside code, not in this source). // gen:comp
package com.bytedance.adsdk.ugeno.yoga;

public class ck {
    public ck() {}
    public static <R> R p(java.lang.String a0) { return null; }
}

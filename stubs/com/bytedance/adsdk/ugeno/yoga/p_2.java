// Stand-in for a bundled SDK class (com.bytedance.adsdk.ugeno.yoga) (outside code, not in this source). // gen:comp
package com.bytedance.adsdk.ugeno.yoga;

public class p_2 {
    public p_2() {}
    public static com.bytedance.adsdk.ugeno.yoga.p_2 p(java.lang.String a0) { return null; }
}

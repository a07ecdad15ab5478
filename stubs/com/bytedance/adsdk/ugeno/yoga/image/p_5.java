// Stand-in for a bundled SDK class (com.bytedance.adsdk.ugeno.yoga.image) (outside code, not in this source). // gen:comp
package com.bytedance.adsdk.ugeno.yoga.image;

public class p_5 {
    public p_5() {}
    public static void add(java.lang.Object a0) { }
}

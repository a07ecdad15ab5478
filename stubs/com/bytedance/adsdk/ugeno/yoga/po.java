// Stand-in for a bundled SDK class (com.bytedance.adsdk.ugeno.yoga) (outside code, not in this source). // gen:comp
package com.bytedance.adsdk.ugeno.yoga;

public class po {
    public po() {}
    public static com.bytedance.adsdk.ugeno.yoga.po p(java.lang.String a0) { return null; }
}

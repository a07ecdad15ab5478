// Stand-in for a bundled SDK class (com.bytedance.adsdk.ugeno.yoga) (outside code, not in this source). // gen:comp
package com.bytedance.adsdk.ugeno.yoga;

public class mr {
    public mr() {}
    public void e(com.bytedance.adsdk.ugeno.yoga.p_2 a0) { }
    public void p(com.bytedance.adsdk.ugeno.yoga.b a0) { }
    public void p(com.bytedance.adsdk.ugeno.yoga.ck a0) { }
    public void p(com.bytedance.adsdk.ugeno.yoga.p_2 a0) { }
    public void p(com.bytedance.adsdk.ugeno.yoga.q a0) { }
}

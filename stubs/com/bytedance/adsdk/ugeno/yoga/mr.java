// Stand-in for a bundled SDK class (com.bytedance.adsdk.ugeno.yoga) (outside code, not in this source). // hand:comp compb
package com.bytedance.adsdk.ugeno.yoga;

/** A layout node: holds the values set on it. */
public class mr {
    public com.bytedance.adsdk.ugeno.yoga.ck positionType;
    public com.bytedance.adsdk.ugeno.yoga.q display;
    public com.bytedance.adsdk.ugeno.yoga.p_2 value;
    public com.bytedance.adsdk.ugeno.yoga.p_2 fallback;
    public final float[] padding = new float[4];
    public mr() {}
    public void e(com.bytedance.adsdk.ugeno.yoga.p_2 a0) { fallback = a0; }
    public void p(com.bytedance.adsdk.ugeno.yoga.b a0) { }
    public void p(com.bytedance.adsdk.ugeno.yoga.ck a0) { positionType = a0; }
    public void p(com.bytedance.adsdk.ugeno.yoga.p_2 a0) { value = a0; }
    public void p(com.bytedance.adsdk.ugeno.yoga.q a0) { display = a0; }
    public void yp(com.bytedance.adsdk.ugeno.yoga.ut a0, float a1) { padding[a0.index] = a1; }
}

// Stand-in for a bundled SDK class (com.bytedance.adsdk.ugeno.yoga) (outside code, not in this source). // hand:comp compb
package com.bytedance.adsdk.ugeno.yoga;

public class p_2 {
    public static com.bytedance.adsdk.ugeno.yoga.p_2 p = new p_2(0);
    public static com.bytedance.adsdk.ugeno.yoga.p_2 b = new p_2(1);
    private int value;
    public p_2() {}
    p_2(int value) { this.value = value; }
    public int p() { return value; }
    public static com.bytedance.adsdk.ugeno.yoga.p_2 p(java.lang.String a0) {
        try {
            return new p_2(Integer.parseInt(a0.trim()));
        } catch (RuntimeException e) {
            return p;
        }
    }
}

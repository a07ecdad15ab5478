// Stand-in for a bundled SDK class (com.bytedance.adsdk.ugeno.yoga) (outside code, not in this source). // hand:comp compb
package com.bytedance.adsdk.ugeno.yoga;

public class q {
    public static com.bytedance.adsdk.ugeno.yoga.q p = new q(0);
    private int value;
    public q() {}
    q(int value) { this.value = value; }
    public int p() { return value; }
    public static <R> R p(java.lang.String a0) {
        try {
            return (R) new q(Integer.parseInt(a0.trim()));
        } catch (RuntimeException e) {
            return (R) p;
        }
    }
}

// Stand-in for a bundled SDK class (com.bytedance.adsdk.ugeno.yoga) (outside code, not in this source). // hand:comp compb
package com.bytedance.adsdk.ugeno.yoga;

public class ck {
    public static com.bytedance.adsdk.ugeno.yoga.ck p = new ck(0);
    private int value;
    public ck() {}
    ck(int value) { this.value = value; }
    public int p() { return value; }
    public static <R> R p(java.lang.String a0) {
        try {
            return (R) new ck(Integer.parseInt(a0.trim()));
        } catch (RuntimeException e) {
            return (R) p;
        }
    }
}

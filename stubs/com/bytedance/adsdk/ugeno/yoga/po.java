// Stand-in for a bundled SDK class (com.bytedance.adsdk.ugeno.yoga) (outside code, not in this source). // hand:comp compb
package com.bytedance.adsdk.ugeno.yoga;

public class po {
    public static com.bytedance.adsdk.ugeno.yoga.po e = new po(1);
    public static com.bytedance.adsdk.ugeno.yoga.po yp = new po(2);
    private int value;
    public po() {}
    po(int value) { this.value = value; }
    public int p() { return value; }
    public static com.bytedance.adsdk.ugeno.yoga.po p(java.lang.String a0) {
        try {
            return new po(Integer.parseInt(a0.trim()));
        } catch (RuntimeException ex) {
            return yp;
        }
    }
}

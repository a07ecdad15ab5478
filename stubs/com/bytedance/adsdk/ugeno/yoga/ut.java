// Stand-in for a bundled SDK class (com.bytedance.adsdk.ugeno.yoga) (outside code, not in this source). // hand:comp compb
package com.bytedance.adsdk.ugeno.yoga;

/** Edges: p left, e top, yp right, ut bottom. */
public class ut {
    public static com.bytedance.adsdk.ugeno.yoga.ut p = new ut(0);
    public static com.bytedance.adsdk.ugeno.yoga.ut e = new ut(1);
    public static com.bytedance.adsdk.ugeno.yoga.ut yp = new ut(2);
    public static com.bytedance.adsdk.ugeno.yoga.ut ut = new ut(3);
    final int index;
    public ut() { this(0); }
    ut(int index) { this.index = index; }
}

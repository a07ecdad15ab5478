// Stand-in for a bundled SDK class (com.bytedance.adsdk.ugeno.yoga.image) (outside code, not in this source). // gen:comp
package com.bytedance.adsdk.ugeno.yoga.image;

public class b_3 {
    public b_3() {}
    public static <R> R getHeight() { return null; }
    public static <R> R getWidth() { return null; }
}

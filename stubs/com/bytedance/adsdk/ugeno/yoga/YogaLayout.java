// Stand-in for a bundled SDK class (com.bytedance.adsdk.ugeno.yoga) (outside code, not in this source). // gen:comp
package com.bytedance.adsdk.ugeno.yoga;

public class YogaLayout {
    public YogaLayout() {}
    public static class p {
        public p() {}
        public p(int a0, int a1) {}
    }
}

// Stand-in for a bundled SDK class (com.bytedance.adsdk.ugeno.yoga) (outside code, not in this source). // gen:comp
package com.bytedance.adsdk.ugeno.yoga;

public class po {
    public po() {}
    public static class yp {
        public yp() {}
    }
    public static class e {
        public e() {}
    }
}

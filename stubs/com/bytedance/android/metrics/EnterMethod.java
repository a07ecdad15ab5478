// Stand-in for a bundled SDK class (com.bytedance.android.metrics) (outside code, not in this source). // gen:comp
package com.bytedance.android.metrics;

public class EnterMethod {
    public EnterMethod() {}
    public static class LIVE_CELL {
        public LIVE_CELL() {}
    }
    public static class LIVE_CARD {
        public LIVE_CARD() {}
    }
    public static class NO_VALUE {
        public NO_VALUE() {}
    }
}

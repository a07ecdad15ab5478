// Stand-in for a bundled SDK class (com.bytedance.android.metrics) (outside code, not in this source). // gen:comp
package com.bytedance.android.metrics;

public class EnterFromMerge {
    public EnterFromMerge() {}
    public static class AD_UNION_EXCITATION {
        public AD_UNION_EXCITATION() {}
    }
    public static class AD_UNION_INSERT {
        public AD_UNION_INSERT() {}
    }
    public static class AD_UNION_FEED {
        public AD_UNION_FEED() {}
    }
    public static class AD_UNION_DRAW {
        public AD_UNION_DRAW() {}
    }
    public static class NO_VALUE {
        public NO_VALUE() {}
    }
}

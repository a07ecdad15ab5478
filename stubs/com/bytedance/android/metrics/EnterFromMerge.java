// Stand-in for a bundled SDK class (com.bytedance.android.metrics) (outside code, not in this source). // gen:comp
package com.bytedance.android.metrics;

public class EnterFromMerge {
    public EnterFromMerge() {}
    public static java.lang.Object AD_UNION_INSERT;
    public static java.lang.Object AD_UNION_FEED;
    public static java.lang.Object AD_UNION_DRAW;
    public static java.lang.Object NO_VALUE;
    public static com.bytedance.android.metrics.EnterFromMerge AD_UNION_EXCITATION;
}

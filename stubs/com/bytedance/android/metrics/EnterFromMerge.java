// Stand-in for a bundled SDK class (com.bytedance.android.metrics) (outside code, not in this source). // gen:comp
package com.bytedance.android.metrics;

public class EnterFromMerge {
    public static com.bytedance.android.metrics.EnterFromMerge AD_UNION_DRAW;
    public static com.bytedance.android.metrics.EnterFromMerge AD_UNION_EXCITATION;
    public static com.bytedance.android.metrics.EnterFromMerge AD_UNION_FEED;
    public static com.bytedance.android.metrics.EnterFromMerge AD_UNION_INSERT;
    public static com.bytedance.android.metrics.EnterFromMerge NO_VALUE;
    public EnterFromMerge() {}
    public <R> R lowerName() { return null; }
}

// Stand-in for a bundled SDK class (com.bytedance.android.metrics) (outside code, not in this source). // gen:comp
package com.bytedance.android.metrics;

public class EnterMethod {
    public static com.bytedance.android.metrics.EnterMethod LIVE_CARD;
    public static com.bytedance.android.metrics.EnterMethod LIVE_CELL;
    public static com.bytedance.android.metrics.EnterMethod NO_VALUE;
    public EnterMethod() {}
    public <R> R lowerName() { return null; }
}

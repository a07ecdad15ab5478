// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class SensorHelper {
    public SensorHelper() {}
    public void setPageCount(float a0) { }
    public void setPlayCountValue(float a0) { }
    public void start() { }
    public int stop() { return 0; }
    public static class OnTriggerListener {    public void onTrigger(int p0) {}
}
    public static class OnValueListener {    public void onValueChanged(float p0, float p1, float p2) {}
}
    public void setFallbackCount(java.lang.Object p0) {}
    public void setRewardJson(java.lang.Object p0) {}
    public void setMinDuration(java.lang.Object p0) {}
    public void setVideoHeight(java.lang.Object p0) {}
    public void setVideoJson(java.lang.Object p0) {}
    public java.lang.Object setTriggerListener(java.lang.Object p0) { return null; }
}

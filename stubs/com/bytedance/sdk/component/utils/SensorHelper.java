// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class SensorHelper {
    public SensorHelper() {}
    public SensorHelper(android.content.Context a0, int a1, java.lang.Object a2) {}
    public void setFallbackCount(java.lang.Object a0) { }
    public void setMinDuration(java.lang.Object a0) { }
    public void setPageCount(float a0) { }
    public void setPlayCountValue(float a0) { }
    public void setRewardJson(java.lang.Object a0) { }
    public void setTriggerListener(com.bytedance.sdk.component.utils.SensorHelper.OnTriggerListener a0) { }
    public void setValueListener(com.bytedance.sdk.component.utils.SensorHelper.OnValueListener a0) { }
    public void setVideoHeight(java.lang.Object a0) { }
    public void setVideoJson(java.lang.Object a0) { }
    public void start() { }
    public int stop() { return 0; }
    public static class OnTriggerListener {
        public OnTriggerListener() {}
        public void onTrigger(int a0) { }
    }
    public static class OnValueListener {
        public OnValueListener() {}
        public void onValueChanged(float a0, float a1, float a2) { }
    }
}

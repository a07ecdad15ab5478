// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class SensorHelper {
    public SensorHelper() {}
    public void setPageCount(float a0) { }
    public void setPlayCountValue(float a0) { }
    public void setTriggerListener(com.bytedance.sdk.component.utils.SensorHelper.OnTriggerListener a0) { }
    public void setValueListener(com.bytedance.sdk.component.utils.SensorHelper.OnValueListener a0) { }
    public void start() { }
    public int stop() { return 0; }
}

// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class SensorHelper {
    public SensorHelper() {}
    public static class OnTriggerListener {
        public OnTriggerListener() {}
        public void onTrigger(int a0) { }
    }
    public static class OnValueListener {
        public OnValueListener() {}
        public void onValueChanged(float a0, float a1, float a2) { }
    }
}

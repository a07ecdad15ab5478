// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class TriggerMonitor {
    public TriggerMonitor() {}
    public static class Listener {
        public java.lang.Object p_4;
        public java.lang.Object q;
        public java.lang.Object yp_3;
        public Listener() {}
        public void onTrigger(int a0) { }
    }
}

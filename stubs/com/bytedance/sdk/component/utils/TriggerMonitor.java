// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source).
package com.bytedance.sdk.component.utils;

public class TriggerMonitor {
    public TriggerMonitor() {}
    public TriggerMonitor(android.content.Context a0, int a1, java.lang.Object a2) {}
    public TriggerMonitor(java.lang.Object a0, int a1, java.lang.Object a2) {}
    public void setListener(com.bytedance.sdk.component.utils.TriggerMonitor.Listener a0) { }
    public void setTypeOneConfig(org.json.JSONObject a0) { }
    public void setTypeOneFloat(float a0) { }
    public void setTypeOneInt(int a0) { }
    public void setTypeTwoConfig(org.json.JSONObject a0) { }
    public void setTypeTwoExtraConfig(org.json.JSONObject a0) { }
    public void setTypeTwoFloat(float a0) { }
    public void setTypeTwoInt(int a0) { }
    public void start() { }
    public void stop() { }
    public static class Listener {
        public com.bytedance.sdk.component.utils.P_4 p_4;
        public java.lang.Object q;
        public java.lang.Object yp_3;
        public Listener() {}
        public void onTrigger(int a0) { }
    }
}

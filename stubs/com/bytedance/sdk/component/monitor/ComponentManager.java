// Stand-in for a bundled SDK class (com.bytedance.sdk.component.monitor) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.monitor;

public class ComponentManager {
    public ComponentManager() {}
    public com.bytedance.sdk.component.monitor.ComponentManager forApp(int a0) { return null; }
    public com.bytedance.sdk.component.monitor.ComponentManager forApp(int a0, android.content.Context a1) { return null; }
    public com.bytedance.sdk.component.monitor.ComponentManager getComponent(int a0) { return null; }
    public com.bytedance.sdk.component.monitor.ConfigManager getConfigManager() { return null; }
    public com.bytedance.sdk.component.monitor.DeviceProvider getDeviceProvider() { return null; }
    public static com.bytedance.sdk.component.monitor.ComponentManager getInstance() { return null; }
    public com.bytedance.sdk.component.monitor.ComponentManager getSlot(int a0) { return null; }
    public com.bytedance.sdk.component.monitor.Storage getStorage() { return null; }
    public com.bytedance.sdk.component.monitor.SyncManager getSyncManager(int a0, android.content.Context a1) { return null; }
    public void init(android.content.Context a0, java.lang.Object a1) { }
    public void prepare() { }
    public void setEnabled(boolean a0) { }
    public void setSettings(com.bytedance.sdk.component.network.monitor.Settings a0) { }
    public void start() { }
}

// Stand-in for a bundled SDK class (com.bytedance.sdk.component.monitor) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.monitor;

public class ConfigManager {
    public ConfigManager() {}
    public ConfigManager(android.content.Context a0, boolean a1, int a2) {}
    public <R> R getConfig() { return null; }
    public void loadConfig() { }
    public void restoreFromPrefs() { }
    public void updateFromJson(org.json.JSONObject a0) { }
}

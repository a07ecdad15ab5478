// Stand-in for a bundled SDK class (com.bytedance.sdk.component.dispatch.config) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.dispatch.config;

public class DispatchSettings {
    public static com.bytedance.sdk.component.dispatch.config.DispatchSettings INSTANCE;
    public DispatchSettings() {}
    public void update(org.json.JSONObject a0) { }
}

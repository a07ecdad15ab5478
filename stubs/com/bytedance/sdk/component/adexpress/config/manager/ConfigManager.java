// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.config.manager) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.config.manager;

public class ConfigManager {
    public ConfigManager() {}
    public com.bytedance.sdk.component.adexpress.config.manager.ContextHolder getContextHolder() { return null; }
    public static com.bytedance.sdk.component.adexpress.config.manager.ConfigManager getInstance() { return null; }
}

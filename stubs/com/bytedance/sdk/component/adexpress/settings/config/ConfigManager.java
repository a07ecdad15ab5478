// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.settings.config) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.settings.config;

public class ConfigManager {
    public ConfigManager() {}
    public static com.bytedance.sdk.component.adexpress.settings.config.ConfigManager getInstance() { return null; }
    public com.bytedance.sdk.component.adexpress.settings.config.ScreenConfig getScreenConfig() { return null; }
}

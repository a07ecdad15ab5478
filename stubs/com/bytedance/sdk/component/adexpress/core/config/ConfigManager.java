// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.core.config) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.core.config;

public class ConfigManager {
    public ConfigManager() {}
    public com.bytedance.sdk.component.adexpress.core.config.ConfigManager getAdapter() { return null; }
    public <R> R getContext() { return null; }
    public static com.bytedance.sdk.component.adexpress.core.config.ConfigManager getInstance() { return null; }
    public <R> R getWebViewConfig() { return null; }
}

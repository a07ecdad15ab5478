// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.template.config) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.template.config;

public class ConfigManager {
    public ConfigManager() {}
    public com.bytedance.sdk.component.adexpress.template.config.DbHelper getDbHelper() { return null; }
    public <R> R getDelegate() { return null; }
    public com.bytedance.sdk.component.adexpress.template.config.IndexHandler getIndexHandler() { return null; }
    public static com.bytedance.sdk.component.adexpress.template.config.ConfigManager getInstance() { return null; }
    public com.bytedance.sdk.component.adexpress.template.config.ConfigManager getNetClient() { return null; }
    public com.bytedance.sdk.component.adexpress.template.config.Settings getSettings() { return null; }
    public com.bytedance.sdk.component.adexpress.template.config.StatusReporter getStatusReporter() { return null; }
    public com.bytedance.sdk.component.adexpress.template.config.WebViewConfig getWebViewConfig() { return null; }
    public <R> R newDownloadRequest() { return null; }
}

// Stand-in for the analytics SDK's server settings (outside code, not in this source). The SDK's own
// servers are not here: the URLs are settings, empty until set (a test points them at this machine).
package com.xiaomi.onetrack.util;

import org.json.JSONObject;

public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private String configUrl = "";
    private String uploadUrl = "";
    private JSONObject config = new JSONObject();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public String getConfigUrl() {
        return configUrl;
    }

    public void setConfigUrl(String url) {
        configUrl = url;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String url) {
        uploadUrl = url;
    }

    public synchronized void updateConfig(JSONObject config) {
        this.config = config;
    }

    public synchronized JSONObject getConfig() {
        return config;
    }
}

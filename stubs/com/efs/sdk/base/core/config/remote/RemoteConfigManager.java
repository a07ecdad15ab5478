// Stand-in for the monitoring SDK's remote config holder (outside code, not in this source).
package com.efs.sdk.base.core.config.remote;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigManager {
    public static final class RemoteConfig {
        public int mConfigVersion;
    }

    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    public final RemoteConfig config = new RemoteConfig();
    private final Map<String, String> configMap = new HashMap<>();
    private volatile String logServer;

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public void setConfigVersion(int version) {
        config.mConfigVersion = version;
    }

    /** The log server address the senders post to; none is configured by default. */
    public String getVersion(boolean refresh) {
        return logServer;
    }

    public void setLogServer(String url) {
        logServer = url;
    }

    public Map<String, String> getConfigMap() {
        return configMap;
    }
}

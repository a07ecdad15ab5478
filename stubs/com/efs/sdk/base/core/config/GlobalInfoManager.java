// Stand-in for the monitoring SDK's device info holder (outside code, not in this source).
package com.efs.sdk.base.core.config;

public final class GlobalInfoManager {
    private static final GlobalInfoManager INSTANCE = new GlobalInfoManager();
    private volatile String netStatus = "wifi";

    public static GlobalInfoManager getInstance() {
        return INSTANCE;
    }

    public String getNetStatus() {
        return netStatus;
    }
}

// Stand-in for the monitoring SDK's environment settings (outside code, not in this source).
package com.efs.sdk.base.core.config;

import android.content.Context;

public class GlobalEnvStruct {
    public Context mAppContext;
    private String appid = "";
    private String secret = "";
    private String uid = "";
    private String logUid = "";
    private String logDid = "";
    private boolean debug;
    private boolean enableWaStat = true;
    private long logSendDelayMills = 60000L;
    private long logSendIntervalMills = 600000L;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String value) {
        appid = value;
    }

    public String getSecret() {
        return secret;
    }

    public String getUid() {
        return uid;
    }

    public String getLogUid() {
        return logUid;
    }

    public String getLogDid() {
        return logDid;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isEnableWaStat() {
        return enableWaStat;
    }

    public long getLogSendDelayMills() {
        return logSendDelayMills;
    }

    public long getLogSendIntervalMills() {
        return logSendIntervalMills;
    }
}

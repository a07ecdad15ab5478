// Stand-in for the bundled download engine's MonitorConfig (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;


public class MonitorConfig {
    private String fAppId;
    private String fChannel;
    private int fVersionCode;
    public String getAppId() {
        return fAppId;
    }
    public String getChannel() {
        return fChannel;
    }
    public int getVersionCode() {
        return fVersionCode;
    }
}

// Stand-in for the app-download library's DownloadEventConfig (outside code, not in this source).
package com.ss.android.download.api.download;

public class DownloadEventConfig {
    public void setDownloadScene(int p0) { }
    public String getClickButtonTag() { return null; }
    public String getClickItemTag() { return null; }
    public Object getClickStartLabel() { return null; }
    public Object getClickContinueLabel() { return null; }
    public Object getClickPauseLabel() { return null; }
    public Object getStorageDenyLabel() { return null; }
    public Object getClickInstallLabel() { return null; }
    public boolean isEnableClickEvent() { return false; }
    public boolean isEnableV3Event() { return false; }
}

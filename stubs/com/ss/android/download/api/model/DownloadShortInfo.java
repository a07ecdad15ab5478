// Stand-in for the app-download library's DownloadShortInfo (outside code, not in this source).
package com.ss.android.download.api.model;

public class DownloadShortInfo {
    public String id;
    public int status;
    public long totalBytes;
    public long currentBytes;
    public String fileName;
    public int failStatus;
    public boolean onlyWifi;
}

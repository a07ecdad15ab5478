// Stand-in for the app-download library's short download status snapshot (outside code, not in this source).
package com.ss.android.download.api.model;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadShortInfo {
    public long id;
    public int status;
    public int failStatus;
    public long totalBytes;
    public long currentBytes;
    public String fileName;
    public boolean onlyWifi;

    public void updateFromNewDownloadInfo(DownloadInfo info) {
        if (info == null) {
            return;
        }
        this.id = info.getId();
        this.status = info.getRealStatus();
        this.totalBytes = info.getTotalBytes();
        this.currentBytes = info.getCurBytes();
        this.fileName = info.getName();
        this.onlyWifi = info.isOnlyWifi();
        this.failStatus = info.getFailedException() != null ? info.getFailedException().getErrorCode() : 0;
    }
}

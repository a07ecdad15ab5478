// Stand-in for the bundled download engine's DownloadConfig (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadConfig {
    boolean interceptCancel(DownloadInfo p0);
    boolean interceptInstall(DownloadInfo p0);
    boolean interceptOpen(DownloadInfo p0);
    boolean onInstalledNotificationClick(DownloadInfo p0);
    boolean onNotificationCancel(DownloadInfo p0);
    boolean onNotificationClick(DownloadInfo p0);
}

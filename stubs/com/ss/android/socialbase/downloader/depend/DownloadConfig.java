// Stand-in for the bundled download engine's DownloadConfig (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadConfig {
    default boolean interceptCancel(DownloadInfo p0) { return false; }
    default boolean interceptInstall(DownloadInfo p0) { return false; }
    default boolean interceptOpen(DownloadInfo p0) { return false; }
    default boolean onInstalledNotificationClick(DownloadInfo p0) { return false; }
    default boolean onNotificationCancel(DownloadInfo p0) { return false; }
    default boolean onNotificationClick(DownloadInfo p0) { return false; }
}

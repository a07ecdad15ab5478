// Stand-in for the bundled download engine's DownloaderProvider (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public interface DownloaderProvider {
    default List<String> getMimeTypes() { return null; }
    default List<String> getNotificationPermissions() { return null; }
    default void handleTasks(List<DownloadInfo> p0, int p1) {}
    default void onDownloadsChanged(List<DownloadInfo> p0, int p1) {}
}

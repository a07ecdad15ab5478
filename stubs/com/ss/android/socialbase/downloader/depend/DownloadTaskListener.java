// Stand-in for the bundled download engine's DownloadTaskListener (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadTask;

public interface DownloadTaskListener {
    default void onTaskStatus(DownloadTask p0, int p1) {}
    default void onTaskStatusSecondary(DownloadTask p0, int p1) {}
}

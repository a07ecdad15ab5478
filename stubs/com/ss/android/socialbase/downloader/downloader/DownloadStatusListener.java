// Stand-in for the bundled download engine's DownloadStatusListener (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadStatusListener {
    default void onStatusChanged(DownloadInfo p0, int p1, int p2) {}
}

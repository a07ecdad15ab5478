// Stand-in for the bundled download engine's DownloadListHandler (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public interface DownloadListHandler {
    default void handle(List<DownloadInfo> p0, int p1) {}
}

// Stand-in for the bundled download engine's DownloadDepend (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadDepend {
    default void onDownloadError(DownloadInfo p0, BaseException p1, int p2) {}
}

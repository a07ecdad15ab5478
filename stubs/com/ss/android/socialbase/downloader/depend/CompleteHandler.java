// Stand-in for the bundled download engine's CompleteHandler (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface CompleteHandler {
    void handle(DownloadInfo p0);
    boolean needHandle(DownloadInfo p0);
    boolean shouldHandle(DownloadInfo p0);
}

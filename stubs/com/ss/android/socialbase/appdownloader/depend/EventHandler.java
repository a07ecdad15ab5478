// Stand-in for the app-downloader's download status/error event handler interface (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface EventHandler {
    void onDownloadStatusChanged(DownloadInfo downloadInfo, BaseException exception, int status);
}

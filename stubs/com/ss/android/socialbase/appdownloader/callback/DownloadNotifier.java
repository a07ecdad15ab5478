// Stand-in for the app-downloader's host download event notifier (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.callback;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadNotifier {
    void onDownloadEvent(DownloadInfo downloadInfo, BaseException exception, int status);
}

// Stand-in for the app-download library's download event listener (outside code, not in this source).
package com.ss.android.download.api.download.listener;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadEventListener {
    void onDownloadEvent(DownloadModel model, DownloadController controller, DownloadEventConfig config);

    void onDownloadFailed(DownloadInfo downloadInfo, BaseException exception, String actionTag);

    void onDownloadInfo(DownloadInfo downloadInfo, String actionTag);

    void onDownloadInfoChanged(DownloadInfo downloadInfo, String actionName);

    void onDownloadStatus(DownloadInfo downloadInfo);
}

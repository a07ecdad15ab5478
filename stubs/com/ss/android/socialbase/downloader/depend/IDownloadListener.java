// Stand-in for the bundled download engine's status listener (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** One callback per task status; all optional. */
public interface IDownloadListener {
    default void onPrepare(DownloadInfo info) {}

    default void onStart(DownloadInfo info) {}

    default void onFirstStart(DownloadInfo info) {}

    default void onFirstSuccess(DownloadInfo info) {}

    default void onProgress(DownloadInfo info) {}

    default void onPause(DownloadInfo info) {}

    default void onSuccessed(DownloadInfo info) {}

    default void onFailed(DownloadInfo info, BaseException e) {}

    default void onCanceled(DownloadInfo info) {}

    default void onRetry(DownloadInfo info, BaseException e) {}

    default void onRetryDelay(DownloadInfo info, BaseException e) {}

    default void onIntercept(DownloadInfo info) {}
}

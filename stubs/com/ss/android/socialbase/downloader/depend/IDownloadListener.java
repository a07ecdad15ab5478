// Stand-in for the bundled download engine's IDownloadListener (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface IDownloadListener {
    default void onCanceled(DownloadInfo p0) {}
    default void onFailed(DownloadInfo p0, BaseException p1) {}
    default void onSuccessed(DownloadInfo p0) {}
}

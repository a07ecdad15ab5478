// Stand-in for the app-download library's DownloadStatusChangeListener (outside code, not in this source).
package com.ss.android.download.api.download;

import com.ss.android.download.api.model.DownloadShortInfo;

public interface DownloadStatusChangeListener {
    default void onDownloadActive(DownloadShortInfo p0, int p1) { }
    default void onDownloadFailed(DownloadShortInfo p0) { }
    default void onDownloadFinished(DownloadShortInfo p0) { }
    default void onDownloadPaused(DownloadShortInfo p0, int p1) { }
    default void onDownloadStart(DownloadModel p0, DownloadController p1) { }
    default void onIdle() { }
    default void onInstalled(DownloadShortInfo p0) { }
}

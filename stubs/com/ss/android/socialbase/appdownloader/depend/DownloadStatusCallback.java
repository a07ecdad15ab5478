// Stand-in for the app-downloader's host status callback interface (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.depend;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadStatusCallback {
    void handleAppInstalled(Context context, String packageName);

    void handleDownloadEvent(int downloadId, int logType, String logName, int status, long totalBytes);

    boolean checkPermission(int downloadId, boolean download);

    void handleDownloadCancel(DownloadInfo downloadInfo);

    void handlePackageResolved(int downloadId, int allowNetwork, String sdkMonitorScene, String packageName, String downloadStatusChangeListeners);

    boolean isFileCleanEnabled();
}

// Stand-in for the app-downloader's host download callback interface (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

public interface DownloadCallback {
    void onCancel(DownloadInfo downloadInfo);

    void onAutoResumeCheck(List<DownloadInfo> downloadInfoList);

    void onAutoResume(DownloadInfo downloadInfo, boolean notified);
}

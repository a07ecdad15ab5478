// Stand-in for the app-download library's global download callback (outside code, not in this source).
package com.ss.android.downloadlib.handler;

import android.util.Log;

import com.ss.android.socialbase.appdownloader.depend.DownloadCallback;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

public class AppDownloadHandler implements DownloadCallback {
    private static final AppDownloadHandler INSTANCE = new AppDownloadHandler();

    public static AppDownloadHandler getInstance() {
        return INSTANCE;
    }

    // The host is told nothing more than the log shows.
    @Override
    public void onCancel(DownloadInfo downloadInfo) {
        Log.d("AppDownloadHandler", "cancel " + (downloadInfo == null ? null : downloadInfo.getId()));
    }

    @Override
    public void onAutoResumeCheck(List<DownloadInfo> downloadInfoList) {
    }

    @Override
    public void onAutoResume(DownloadInfo downloadInfo, boolean notified) {
        Log.d("AppDownloadHandler", "auto resume " + (downloadInfo == null ? null : downloadInfo.getId()) + " notified=" + notified);
    }
}

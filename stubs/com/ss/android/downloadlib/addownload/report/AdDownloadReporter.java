// Stand-in for the app-download library's finished-download report of an ad (outside code, not in this source).
package com.ss.android.downloadlib.addownload.report;

import com.ss.android.downloadlib.addownload.DownloadEventSender;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class AdDownloadReporter {
    // Hands the finished download to the event sender, which checks it again after a delay.
    public static void report(DownloadInfo downloadInfo, long adId, String logExtra, String packageName) {
        if (downloadInfo == null) {
            return;
        }
        DownloadEventSender.getInstance().sendDownloadEvent(downloadInfo, adId, System.currentTimeMillis(),
                packageName, downloadInfo.getTitle(), logExtra, downloadInfo.getTargetFilePath());
    }
}

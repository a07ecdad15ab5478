/*
 * Bridges the downloader's monitor and event listeners to DownloadEventLogger for downloads that
 * have an ad record. Both callbacks resolve the download id through Downloader with the global
 * context, and the ad record through AdDownloadManager. The event is dropped if either lookup is
 * missing. onMonitor sends through sendEventWithJson, first enriching one specific log name with
 * download details and the ad id. onEvent passes its extra unchanged to sendEventWithExtra.
 */
package com.ss.android.downloadlib.impl;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.DownloadEventManager;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.monitor.DownloadEventListener;
import com.ss.android.socialbase.downloader.ut.MonitorListener;

import org.json.JSONObject;

public class DownloadStatusCallback implements DownloadEventListener, MonitorListener {
    @Override
    public void onMonitor(int downloadId, String logName, JSONObject extra) {
        DownloadInfo downloadInfo = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(downloadId);
        if (downloadInfo == null) return;

        AdDownloadInfo2 adDownloadInfo = AdDownloadManager.getInstance().getAdInfo(downloadInfo);
        if (adDownloadInfo == null) return;

        // One specific event additionally carries the download details and the ad id
        if (decrypt_string.decrypt(new int[]{4738,235,236,241,246,227,238,238,221,244,235,231,245,221,240,231,241,247,238,246}).equals(logName)) {
            // The caller's extra is passed through ensureNotNull before any fields are written
            // into it.
            extra = AdEventUtils.ensureNotNull(extra);
            DownloadEventManager.fillDownloadInfo(extra, downloadInfo);
            Long adId = adDownloadInfo.getAdId();
            // The ad id is added after fillDownloadInfo, so it is written last into the same extra
            // object.
            AdEventUtils.putValue(extra, decrypt_string.decrypt(new int[]{34325,120,122,113,112,121,74,124,113}), adId);
        }

        // All other log names reach the logger with the extra exactly as received.
        DownloadEventLogger.getInstance().sendEventWithJson(logName, extra, adDownloadInfo);
    }

    @Override
    public void onEvent(int downloadId, String logName, JSONObject extra) {
        DownloadInfo downloadInfo = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(downloadId);
        if (downloadInfo == null) return;

        AdDownloadInfo2 adDownloadInfo = AdDownloadManager.getInstance().getAdInfo(downloadInfo);
        if (adDownloadInfo == null) return;
        // Unlike onMonitor, nothing is added here; the extra goes to a different logger method.
        DownloadEventLogger.getInstance().sendEventWithExtra(logName, extra, adDownloadInfo);
    }
}

/*
 * Receives status callbacks from the app downloader and turns them into ad-side work. App installs
 * go to DownloadEventManager. Log events for downloads that have an ad record go to
 * DownloadEventLogger or DownloadEventSender. A cancellation is dispatched and then logged with
 * code 1012. A resolved package for a download at status -3 triggers DownloadFileCleaner. Both
 * id-based handlers look the download up through Downloader using the application context kept at
 * construction, and return silently when it is missing.
 */
package com.ss.android.downloadlib.impl;

import android.content.Context;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.DownloadEventManager;
import com.ss.android.downloadlib.DownloadHandlerManager;
import com.ss.android.downloadlib.addownload.DownloadEventSender;
import com.ss.android.downloadlib.addownload.DownloadFileCleaner;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.socialbase.appdownloader.depend.DownloadStatusCallback;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

public class AppDownloadCallback implements DownloadStatusCallback {

    /**
     * Holds the application context rather than the context passed in, so the handlers below use a
     * context that outlives the caller; they still null-check it.
     */
    private Context appContext;

    public AppDownloadCallback(Context context) {
        // The constructor needs a non-null context, since it calls getApplicationContext on it
        // directly.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void handleAppInstalled(Context context, String packageName) {
        DownloadEventManager.getInstance().onAppInstalled(packageName);
    }

    @Override
    public void handleDownloadEvent(int downloadId, int logType, String logName, int status, long totalBytes) {
        Context context = appContext;
        if (context == null) return;
        DownloadInfo downloadInfo = Downloader.getInstance(context).getDownloadInfo(downloadId);
        // Unknown ids are ignored, and so is any download whose status is 0.
        if (downloadInfo == null || downloadInfo.getStatus() == 0) return;

        // Downloads with no ad record from AdDownloadManager produce no events at all.
        AdDownloadInfo2 adDownloadInfo = AdDownloadManager.getInstance().getAdInfo(downloadInfo);
        if (adDownloadInfo == null) {
            return;
        }
        // Only log types 1, 3, 5, 6 and 7 do anything; any other value falls to the empty default.
        // Types 3, 5, 6 and 7 share the same first label and differ only in the second.
        switch (logType) {
            case 1:
                DownloadEventManager.handleDownloadStart(downloadInfo, adDownloadInfo);
                String mimeType = downloadInfo.getMimeType();
                // The extra sendDownloadEvent call happens only when the download's mime type
                // equals this fixed value. It carries the ad id, the current time, package name,
                // title, log extra and target path.
                if (decrypt_string.decrypt(new int[]{22218,171,186,186,166,163,169,171,190,163,165,164,229,188,164,174,228,171,164,174,184,165,163,174,228,186,171,169,161,171,173,175,231,171,184,169,162,163,188,175}).equals(mimeType)) {
                    DownloadEventSender.getInstance().sendDownloadEvent(downloadInfo, adDownloadInfo.getAdId(), System.currentTimeMillis(), adDownloadInfo.getPackageName(), downloadInfo.getTitle(), adDownloadInfo.getLogExtra(), downloadInfo.getTargetFilePath());
                }
                break;
            case 3:
                // Only type 3 carries a JSON extra, built from a fresh object with the download
                // speed information appended.
                JSONObject extra = DownloadEventManager.appendSpeedInfo(new JSONObject(), downloadInfo);
                DownloadEventLogger.getInstance().sendLabeledEventWithExtra(decrypt_string.decrypt(new int[]{7238,34,41,49,40,42,41,39,34,25,40,41,50,47,32,47,37,39,50,47,41,40}), decrypt_string.decrypt(new int[]{37832,172,167,191,166,164,167,169,172,151,166,167,188,161,174,161,171,169,188,161,167,166,151,161,166,187,188,169,164,164}), extra, adDownloadInfo);
                break;
            case 5:
                DownloadEventLogger.getInstance().sendLabeledEvent(decrypt_string.decrypt(new int[]{7238,34,41,49,40,42,41,39,34,25,40,41,50,47,32,47,37,39,50,47,41,40}), decrypt_string.decrypt(new int[]{26164,80,91,67,90,88,91,85,80,107,90,91,64,93,82,93,87,85,64,93,91,90,107,68,85,65,71,81}), adDownloadInfo);
                break;
            case 6:
                DownloadEventLogger.getInstance().sendLabeledEvent(decrypt_string.decrypt(new int[]{7238,34,41,49,40,42,41,39,34,25,40,41,50,47,32,47,37,39,50,47,41,40}), decrypt_string.decrypt(new int[]{40390,162,169,177,168,170,169,167,162,153,168,169,178,175,160,175,165,167,178,175,169,168,153,165,169,168,178,175,168,179,163}), adDownloadInfo);
                break;
            case 7:
                DownloadEventLogger.getInstance().sendLabeledEvent(decrypt_string.decrypt(new int[]{7238,34,41,49,40,42,41,39,34,25,40,41,50,47,32,47,37,39,50,47,41,40}), decrypt_string.decrypt(new int[]{8971,111,100,124,101,103,100,106,111,84,101,100,127,98,109,98,104,106,127,98,100,101,84,104,103,98,104,96}), adDownloadInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean checkPermission(int downloadId, boolean download) {
        // Returns false when no permission provider is registered in DownloadGlobals.
        return DownloadGlobals.getPermissionProvider() != null ? DownloadGlobals.getPermissionProvider().hasPermission(download) : false;
    }

    @Override
    public void handleDownloadCancel(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        // Status is dispatched to handlers before anything is logged, so listeners see the cancel
        // even if logging fails later.
        DownloadHandlerManager.getInstance().dispatchDownloadStatus(downloadInfo);
        // This per-download setting defaults to 1. When it is 1 the cancel is logged through
        // logDownloadError, and any other value logs it through logDownloadStatus. Both paths
        // carry a BaseException with code 1012 and the same message.
        int allowNetwork = DownloadSettings.forId(downloadInfo.getId()).getInt(decrypt_string.decrypt(new int[]{56352,82,69,80,79,82,84,127,68,79,87,78,76,79,65,68,127,67,65,78,67,69,76}), 1);
        String msg = decrypt_string.decrypt(new int[]{5967});
        if (allowNetwork == 1) {
            DownloadEventLogger.getInstance().logDownloadError(downloadInfo, new BaseException(1012, msg));
        } else {
            DownloadEventLogger.getInstance().logDownloadStatus(downloadInfo, new BaseException(1012, msg));
        }
    }

    @Override
    public void handlePackageResolved(int downloadId, int allowNetwork, String sdkMonitorScene, String packageName, String downloadStatusChangeListeners) {
        Context context = appContext;
        if (context == null) return;
        DownloadInfo downloadInfo = Downloader.getInstance(context).getDownloadInfo(downloadId);
        // Only a download at status -3 has its package name recorded and its file cleared; any
        // other status leaves it untouched.
        if (downloadInfo == null || downloadInfo.getStatus() != -3) {
            return;
        }
        // The resolved package name is written onto the info before clearDownload runs, so the
        // cleaner sees it.
        downloadInfo.setPackageName(packageName);
        DownloadFileCleaner.getInstance().clearDownload(appContext, downloadInfo);
    }

    @Override
    public boolean isFileCleanEnabled() {
        return DownloadFileCleaner.getInstance().isEnabled();
    }
}

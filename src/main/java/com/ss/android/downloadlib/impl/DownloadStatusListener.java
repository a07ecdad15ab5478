/*
 * Reacts to download status changes and to downloader initialisation by logging events and by
 * replaying notification checks through AdDownloadController2. Status changes go through
 * notifyStatusEvent. It matches the DownloadInfo to an ad record, updates that record's stage,
 * saves it and logs a JSON summary. Initialisation schedules a single pass, 5 seconds later, over
 * the known ad infos. For each one it may trigger an install, start or pause check, each capped by
 * a counter stored on the download.
 */
package com.ss.android.downloadlib.impl;

import androidx.annotation.WorkerThread;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.ExecutorManager;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.downloadlib.addownload.model.DownloadRecordStore;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.socialbase.appdownloader.listener.AppStatusListener;
import com.ss.android.socialbase.downloader.depend.SettingsListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.util.List;

import org.json.JSONObject;

public class DownloadStatusListener implements AppStatusListener, SettingsListener  {

    @Override
    public void onCleared() {

    }

    @Override
    public void onDownloadInfosLoaded(List<DownloadInfo> infoList) {

    }

    @Override
    public void onStatusChanged(DownloadInfo info, boolean acquire) {
        // Null infos are ignored; the real status is passed on, and acquire becomes the resume
        // flag.
        if (info == null) {
            return;
        }
        int newStatus = info.getRealStatus();
        notifyStatusEvent(info, newStatus, acquire);
    }

    @Override
    public void onInitialized() {
        // The pass is deferred by 5000 ms and runs on the executor instead of inside the callback.
        ExecutorManager.getInstance().scheduleDelayed(new Runnable() {
            @Override
            public void run() {
                // Refreshed first so the loop sees the current set of ad infos.
                AdDownloadManager.getInstance().refresh();
                for (AdDownloadInfo2 adInfo : AdDownloadManager.getInstance().getAdInfos().values()) {
                    int downloadId = adInfo.getIndex();
                    // An index of 0 is skipped, since no per-download settings or info are looked
                    // up for it.
                    if (downloadId == 0) {
                        continue;
                    }
                    DownloadSettings downloadSettings = DownloadSettings.forId(downloadId);
                    // The same per-download switch the controller checks; any value other than 1
                    // skips this download.
                    if (downloadSettings.getInt(decrypt_string.decrypt(new int[]{28460, 66, 67, 88, 69, 74, 69, 79, 77, 88, 69, 67, 66, 115, 67, 92, 88, 115, 30})) != 1) {
                        continue;
                    }
                    DownloadInfo downloadInfo = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(downloadId);
                    if (downloadInfo == null) {
                        continue;
                    }
                    // The branches are tried in order, and at most one fires per download. A
                    // non-canceled ad download takes the install path. Otherwise real status -2
                    // takes the start path, and status -3 with a valid file on a non-ad download
                    // takes the pause path.
                    if (AdEventUtils.isAdDownload(adInfo) && !AdEventUtils.shouldSkip(adInfo.canceled.get())) {
                        String instantInstallKey = decrypt_string.decrypt(new int[]{25835, 153, 142, 152, 159, 138, 153, 159, 180, 133, 132, 159, 130, 141, 146, 180, 132, 155, 142, 133, 180, 138, 155, 155, 180, 136, 132, 158, 133, 159});
                        // Counter read from the download's own key-value store, so each download
                        // keeps its own count of replayed install checks.
                        int installMetaFailRetryCount = downloadInfo.getSpIntVal(instantInstallKey);
                        // Cap from settings, default 1. With the default, a count of 0 fires once
                        // and stores 1; the next pass finds 1 < 1 false and skips.
                        int maxRetryInstallTime = downloadSettings.getInt(decrypt_string.decrypt(new int[]{64787, 125, 124, 103, 122, 76, 124, 99, 118, 125, 76, 97, 118, 96, 103, 114, 97, 103, 76, 103, 122, 126, 118, 96}), 1);
                        if (installMetaFailRetryCount < maxRetryInstallTime) {
                            AdDownloadController2.getInstance().onInstallEvent(adInfo);
                            installMetaFailRetryCount++;
                            // Written back as a string and read again through getSpIntVal on the
                            // next pass.
                            downloadInfo.setSpValue(instantInstallKey, String.valueOf(installMetaFailRetryCount));
                        }
                    } else if (downloadInfo.getRealStatus() == -2) {
                        String instantDownloadKey = decrypt_string.decrypt(new int[]{5274, 232, 255, 233, 238, 251, 232, 238, 197, 244, 245, 238, 243, 252, 227, 197, 249, 245, 244, 238, 243, 244, 239, 255, 197, 249, 245, 239, 244, 238});
                        int instantDownloadFailCount = downloadInfo.getSpIntVal(instantDownloadKey);
                        int maxDownloadFailTime = downloadSettings.getInt(decrypt_string.decrypt(new int[]{50073, 247, 246, 237, 240, 198, 250, 246, 247, 237, 240, 247, 236, 252, 198, 235, 252, 234, 237, 248, 235, 237, 198, 237, 240, 244, 252, 234}), 1);
                        // Same counting scheme as the install branch, with its own key and cap.
                        if (instantDownloadFailCount < maxDownloadFailTime) {
                            AdDownloadController2.getInstance().onDownloadEvent(adInfo);
                            instantDownloadFailCount++;
                            downloadInfo.setSpValue(instantDownloadKey, String.valueOf(instantDownloadFailCount));
                        }
                    } else if (downloadInfo.getRealStatus() == -3
                            && DownloadUtils.isFileValid(downloadInfo) && !AdEventUtils.isAdDownload(adInfo)) {
                        String instantPauseKey = decrypt_string.decrypt(new int[]{49121, 147, 132, 146, 149, 128, 147, 149, 190, 143, 142, 149, 136, 135, 152, 190, 136, 143, 146, 149, 128, 141, 141, 190, 130, 142, 148, 143, 149});
                        int instantPauseRetryCount = downloadInfo.getSpIntVal(instantPauseKey);
                        int maxInstantPauseTime = downloadSettings.getInt(decrypt_string.decrypt(new int[]{65524, 154, 155, 128, 157, 171, 157, 154, 135, 128, 149, 152, 152, 171, 134, 145, 135, 128, 149, 134, 128, 171, 128, 157, 153, 145, 135}), 1);
                        // Same scheme again, with a separate key and cap for the pause check.
                        if (instantPauseRetryCount < maxInstantPauseTime) {
                            AdDownloadController2.getInstance().onPauseEvent(adInfo);
                            instantPauseRetryCount++;
                            downloadInfo.setSpValue(instantPauseKey, String.valueOf(instantPauseRetryCount));
                        }
                    }
                }
            }
        }, 5000);

    }

    /**
     * 下载状态变化后上报事件
     */
    @WorkerThread
    public void notifyStatusEvent(DownloadInfo downloadInfo, int status, boolean isResume) {
        // Refreshed so that a newly added ad info can be matched; downloads with no ad info
        // produce no event.
        AdDownloadManager.getInstance().refresh();
        AdDownloadInfo2 adInfo = AdDownloadManager.getInstance().getAdInfo(downloadInfo);
        if (null == adInfo) return;
        try {
            // A resume sets the stage to the failed-resume count. A non-resume change sets it to
            // -1, returning early if it already was -1, so repeated non-resume changes log once
            // until a resume resets it. For example, a count of 2 stores stage 2; the next
            // non-resume change stores -1 and logs; another one returns.
            if (isResume) {
                adInfo.setStage(downloadInfo.getFailedResumeCount());
            } else {
                if (adInfo.getStage() == -1) return;
                adInfo.setStage(-1);
            }
            // Saved before the event is built, so a failure while building or sending still leaves
            // the new stage stored.
            DownloadRecordStore.getInstance().saveRecord(adInfo);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(decrypt_string.decrypt(new int[]{41161, 173, 166, 190, 167, 165, 166, 168, 173, 150, 160, 173}), downloadInfo.getId());
            jsonObject.put(decrypt_string.decrypt(new int[]{24252, 210, 221, 209, 217}), downloadInfo.getName());
            jsonObject.put(decrypt_string.decrypt(new int[]{44081, 68, 67, 93}), downloadInfo.getUrl());
            jsonObject.put(decrypt_string.decrypt(new int[]{53280, 68, 79, 87, 78, 76, 79, 65, 68, 127, 84, 73, 77, 69}), downloadInfo.getDownloadTime());
            jsonObject.put(decrypt_string.decrypt(new int[]{62103, 243, 248, 224, 249, 251, 248, 246, 243, 200, 228, 227, 246, 227, 226, 228}), status);
            jsonObject.put(decrypt_string.decrypt(new int[]{42665, 202, 220, 219, 246, 203, 208, 221, 204, 218}), downloadInfo.getCurBytes());
            jsonObject.put(decrypt_string.decrypt(new int[]{402, 230, 253, 230, 243, 254, 205, 240, 235, 230, 247, 225}), downloadInfo.getTotalBytes());
            jsonObject.put(decrypt_string.decrypt(new int[]{59604, 187, 186, 184, 173, 139, 163, 189, 178, 189}), downloadInfo.isOnlyWifi() ? 1 : 0);
            jsonObject.put(decrypt_string.decrypt(new int[]{11198, 221, 214, 203, 208, 213, 225, 221, 209, 203, 208, 202}), downloadInfo.getChunkCount());
            // 1 marks a resume; 2 marks any other status change.
            jsonObject.put(decrypt_string.decrypt(new int[]{60726, 90, 87, 67, 88, 85, 94, 105, 68, 83, 69, 67, 91, 83, 82}), (isResume ? 1 : 2));
            jsonObject.put(decrypt_string.decrypt(new int[]{27960, 94, 89, 81, 84, 93, 92, 103, 74, 93, 75, 77, 85, 93, 103, 91, 87, 77, 86, 76}), downloadInfo.getFailedResumeCount());
            DownloadEventLogger.getInstance().sendLabeledEventWithExtra(decrypt_string.decrypt(new int[]{24740, 193, 201, 198, 193, 192, 193, 192, 251, 197, 192}), decrypt_string.decrypt(new int[]{45686, 18, 25, 1, 24, 26, 25, 23, 18, 41, 3, 24, 21, 25, 27, 6, 26, 19, 2, 19, 18}), jsonObject, adInfo);
        } catch (Throwable throwable) {
            // Errors after the ad-info lookup, including failures from JSONObject.put, are printed
            // and not passed on to the caller.
            throwable.printStackTrace();
        }
    }
}

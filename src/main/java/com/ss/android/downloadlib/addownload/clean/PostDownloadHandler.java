/*
 * Handles a single DownloadInfo when run. It looks up the matching ad model, sends an event, and
 * computes the bytes still needed from the total size scaled by a per-download factor minus the
 * bytes already downloaded. It then runs the CacheCleaner passes, plus the external cache clean
 * when enabled for the model. If free space now suffices, it tags and saves the model, logs the
 * freed amount and restarts the download. Otherwise it hands off to the host event config's
 * requestClean with a callback registered under the download URL, or, when no config exists, logs
 * a failure event with a code.
 */
package com.ss.android.downloadlib.addownload.clean;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.downloadlib.addownload.model.DownloadRecordStore;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.DownloadSettingHelper;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PostDownloadHandler implements Runnable {

    private DownloadInfo downloadInfo;

    public PostDownloadHandler(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void run() {
        if (downloadInfo == null) {
            return;
        }
        AdDownloadInfo2 downloadModel = AdDownloadManager.getInstance().getModel(downloadInfo);
        if (downloadModel == null) {
            return;
        }
        DownloadEventLogger.getInstance().sendSimpleEvent(decrypt_string.decrypt(new int[]{40550, 5, 10, 3, 7, 8, 21, 22, 7, 5, 3, 57, 18, 7, 21, 13}), downloadModel);
        double doubleValueById = DownloadSettingHelper.getDoubleValueById(downloadInfo.getId());
        // The setting is treated as extra headroom: with a setting of 0.5, a total of 100 MB and
        // 40 MB already downloaded, the requirement is 1.5 * 100 - 40 = 110 MB.
        double factor = doubleValueById + 1.0d;
        long totalBytes = downloadInfo.getTotalBytes();
        // longValue truncates any fraction, and the bytes already downloaded are subtracted after
        // scaling.
        long requiredBytes = Double.valueOf(factor * totalBytes).longValue() - downloadInfo.getCurBytes();
        long spaceBefore = AdEventUtils.getAvailableBytes(0L);
        if (DownloadGlobals.getEventConfig() != null) {
            // The host is told about the clean before any local files are removed.
            DownloadGlobals.getEventConfig().prepareClean();
        }
        CacheCleaner.clearExpiredDownloads();
        CacheCleaner.clearStaleSuccessFiles();
        if (DownloadSettingHelper.isEnabledForDownload(downloadModel.getIndex())) {
            CacheCleaner.clearExternalCache(DownloadGlobals.getContext());
        }
        long spaceAfter = AdEventUtils.getAvailableBytes(0L);
        if (spaceAfter >= requiredBytes) {
            downloadModel.setEventTag(decrypt_string.decrypt(new int[]{49813, 164}));
            // The record is saved after the tag is set, so the stored copy carries the tag.
            DownloadRecordStore.getInstance().saveRecord(downloadModel);
            JSONObject json = new JSONObject();
            try {
                json.putOpt(decrypt_string.decrypt(new int[]{38814, 239, 235, 247, 234, 251, 193, 253, 242, 251, 255, 240, 193, 237, 247, 228, 251}), Long.valueOf(spaceAfter - spaceBefore));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DownloadEventLogger.getInstance().sendEventWithJson(decrypt_string.decrypt(new int[]{22947, 192, 207, 198, 194, 205, 208, 211, 194, 192, 198, 252, 199, 204, 212, 205, 207, 204, 194, 199, 252, 194, 197, 215, 198, 209, 252, 210, 214, 202, 215, 198, 252, 192, 207, 198, 194, 205}), json, downloadModel);
            // The restart comes last, after the record is saved and the event is sent.
            Downloader.getInstance(DownloadGlobals.getContext()).restart(downloadInfo.getId());
        } else {
            if (DownloadGlobals.getEventConfig() != null) {
                // Resume is disabled before handing off to the host's clean request.
                downloadModel.setResumeAllowed(false);
                // The registered callback has no overrides; an empty download URL is ignored by
                // putCallback.
                DownloadStateCache.getInstance().putCallback(downloadModel.getDownloadUrl(), new CleanCallback() {
                });
                // Both outcomes return here, so the failure event below is logged only when no
                // event config exists; a true result also marks the model installed.
                boolean requested = DownloadGlobals.getEventConfig().requestClean(downloadInfo.getId(), downloadInfo.getUrl(), true, requiredBytes);
                if (requested) {
                    downloadModel.setInstalled(true);
                    return;
                }
                return;
            }
            JSONObject json = new JSONObject();
            try {
                json.putOpt(decrypt_string.decrypt(new int[]{63277, 94, 69, 66, 90, 114, 73, 68, 76, 65, 66, 74, 114, 95, 72, 94, 88, 65, 89}), 3);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DownloadEventLogger.getInstance().sendEventWithJson(decrypt_string.decrypt(new int[]{6282, 233, 230, 239, 235, 228, 249, 250, 235, 233, 239, 213, 253, 227, 228, 238, 229, 253, 213, 249, 226, 229, 253}), json, downloadModel);
        }
    }
}

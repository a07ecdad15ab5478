/*
 * Asks the user to confirm continuing a partly downloaded file when auto-download on card show is
 * enabled for the ad and the file's total size is within a configured limit. tryShow finds the
 * download record, scales its current bytes and checks the bounds. It then stores a
 * PromptDialogListener, plus a delete listener when the caller passes one, in static fields, and
 * starts the dialog through TTDelegateActivity. Cancel, confirm and delete each clear the pending
 * callback and send an event log. Only confirm continues the check by calling onChecked, and
 * delete forwards to the caller's listener. Returning true tells the chain that this prompt now
 * owns the flow.
 */
package com.ss.android.downloadlib.addownload.check;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.DownloadSettingHelper;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.ProgressScaler;
import com.ss.android.downloadlib.addownload.pending.DownloadActionListener;
import com.ss.android.downloadlib.addownload.pending.PromptDialogListener;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class SizeLimitChecker implements DownloadHandler {

    /**
     * Both are static slots that are read back through the public getters. Each successful tryShow
     * overwrites pendingCallback, so only the latest prompt's listener is held.
     */
    private static PromptDialogListener pendingCallback;
    private static DownloadActionListener deleteListener;

    /**
     * Returns the value just stored, so a caller can set it and use it in one expression.
     */
    public static PromptDialogListener setPendingCallback(PromptDialogListener pendingCallback) {
        SizeLimitChecker.pendingCallback = pendingCallback;
        return SizeLimitChecker.pendingCallback;
    }

    public static DownloadActionListener getDeleteListener() {
        return deleteListener;
    }

    /**
     * Static bridge that lets the anonymous listeners below reach the private sendEventLog of the
     * checker that created them.
     */
    public static void reportEvent(SizeLimitChecker sizeLimitChecker, int downloadStatus, int checkTriggerType, AdDownloadInfo2 adDownloadInfo, String eventTag, String label) {
        sizeLimitChecker.sendEventLog(downloadStatus, checkTriggerType, adDownloadInfo, eventTag, label);
    }

    public static PromptDialogListener getPendingCallback() {
        return pendingCallback;
    }

    public static void setDeleteListener(DownloadActionListener deleteListener) {
        SizeLimitChecker.deleteListener = deleteListener;
    }

    /**
     * Returns false with no side effects when the ad info is null, the setting or card flag is
     * off, no record is found, or the byte counts fail the bounds check.
     */
    @Override
    public boolean tryShow(final AdDownloadInfo2 adDownloadInfo, final int checkTriggerType,
                           final DownloadCallback callback, final DownloadActionListener listener) {
        if (adDownloadInfo == null) {
            return false;
        }

        if (!isAllowedDownload(adDownloadInfo)) {
            return false;
        }

        DownloadInfo info;
        if (!TextUtils.isEmpty(adDownloadInfo.getTaskKey2())) {
            info = AdDownloadManager.getInstance(DownloadGlobals.getContext()).findDownloadInfo(adDownloadInfo.getTaskKey2(), null, true);
        } else {
            info = AdDownloadManager.getInstance(DownloadGlobals.getContext()).getDownloadInfoById(adDownloadInfo.getDownloadUrl());
        }
        if (info == null) {
            return false;
        }
        // The current byte count is scaled through ProgressScaler with the record's id and total.
        // A negative result rejects the prompt on the next line.
        final long curBytes = ProgressScaler.scaleBytes(info.getId(), info.getCurBytes(), info.getTotalBytes());
        long totalBytes = info.getTotalBytes();
        // Rejects an unknown total (zero or less) and files larger than the configured limit.
        // Example: with the default 100 MB limit, a 150 MB file gets no prompt, while an 80 MB
        // file with 20 MB downloaded goes on.
        if(curBytes < 0 || totalBytes <= 0 || totalBytes > getMaxSizeBytes(adDownloadInfo.getIndex())){
            return false;
        }
        // Whole megabytes downloaded, truncated: 20971520 bytes / 1048576 = 20, and 1.9 MB gives
        // 1.
        final int sizeMb = (int) (curBytes / (1024 * 1024));
        pendingCallback = new PromptDialogListener() {
            @Override
            public void onCancel() {
                setPendingCallback(null);
                reportEvent(SizeLimitChecker.this, sizeMb, sizeMb, adDownloadInfo, decrypt_string.decrypt(new int[]{830,95,78,85,97,77,87,68,91,97,93,95,80,93,91,82}), decrypt_string.decrypt(new int[]{20526,77,65,64,72,71,92,67}));
            }

            @Override
            public void onConfirm() {
                setPendingCallback(null);
                reportEvent(SizeLimitChecker.this, sizeMb, sizeMb, adDownloadInfo, decrypt_string.decrypt(new int[]{32384,225,240,235,223,243,233,250,229,223,227,225,238,227,229,236}), decrypt_string.decrypt(new int[]{23532,143,141,130,143,137,128}));
                // Only confirmation continues the chain. Cancel clears the listener and logs, but
                // never calls onChecked.
                callback.onChecked(adDownloadInfo);
            }
        };
        // The message is filled with the bytes still to download. Example: 80 MB total and 20 MB
        // done gives 60 MB, formatted by AdEventUtils.formatSize.
        String message = String.format(decrypt_string.decrypt(new int[]{4190,105403,89685,106275,89765,82687,89755,100190,123,45,126802,82733,85080,89685,106275,84946,94798,126802,95857,83064,93881,93875,89685,106275,126785}),
                AdEventUtils.formatSize(totalBytes - curBytes));
        // The delete listener is replaced only when the caller supplied one. Its delete clears the
        // pending callback, logs, and then calls the caller's delete.
        if(listener != null){
            setDeleteListener(new DownloadActionListener() {
                @Override
                public void delete() {
                    setPendingCallback(null);
                    reportEvent(SizeLimitChecker.this, sizeMb, sizeMb, adDownloadInfo, decrypt_string.decrypt(new int[]{40177,144,129,154,174,130,152,139,148,174,146,144,159,146,148,157}), decrypt_string.decrypt(new int[]{12436,240,241,248,241,224,241}));
                    listener.delete();
                }
            });
        }
        // The dialog starts only after both listeners are stored, so they are already in place
        // when it opens.
        TTDelegateActivity.startSizeLimitCheckDialog(adDownloadInfo, message, decrypt_string.decrypt(new int[]{61606,101953,101963}),
                decrypt_string.decrypt(new int[]{28328,67626,81652}), decrypt_string.decrypt(new int[]{4346,82650,99998}));
        return true;
    }

    /**
     * The setting is in megabytes (default 100) and is converted to bytes: 100 × 1024 × 1024 =
     * 104857600.
     */
    private int getMaxSizeBytes(int downloadId) {
        int minSize = DownloadSettings.forId(downloadId).getInt(decrypt_string.decrypt(new int[]{34650,57,59,52,57,63,54,5,42,59,47,41,63,5,53,42,46,51,55,51,41,63,5,59,42,49,5,41,51,32,63}), 100) * 1024 * 1024;
        return minSize;
    }

    /**
     * Both must hold: the ad-derived downloader settings hold exactly 1 for this key (the default
     * is 0), and the ad has auto download on card show enabled.
     */
    private boolean isAllowedDownload(AdDownloadInfo adDownloadInfo) {
        return DownloadSettingHelper.getDownloaderFromAd(adDownloadInfo)
                .getInt(decrypt_string.decrypt(new int[]{63768,123,121,118,123,125,116,71,104,121,109,107,125,71,119,104,108,113,117,113,107,125,71,121,104,115,71,106,125,108,121,113,118,71,107,111,113,108,123,112}), 0) == 1
                && adDownloadInfo.isAutoDownloadOnCardShow();
    }

    /**
     * Packs the tag, label, status and trigger type into a JSON object under fixed keys. A
     * JSONException is printed, and the event is still sent with the fields added before the
     * failure.
     */
    private void sendEventLog(int downloadStatus, int checkTriggerType, AdDownloadInfo2 adDownloadInfo, String eventTag, String label) {
        JSONObject extJson = new JSONObject();
        try {
            extJson.putOpt(decrypt_string.decrypt(new int[]{23043,115,98,118,112,102,92,108,115,119,106,110,106,112,102,92,119,122,115,102}), eventTag);
            extJson.putOpt(decrypt_string.decrypt(new int[]{13011,163,178,166,160,182,140,188,163,167,186,190,186,160,182,140,178,176,167,186,188,189}), label);
            extJson.putOpt(decrypt_string.decrypt(new int[]{39545,29,22,14,23,21,22,24,29,38,26,12,11,11,28,23,13,38,27,0,13,28,10}), downloadStatus);
            extJson.putOpt(decrypt_string.decrypt(new int[]{34433,229,238,246,239,237,238,224,229,222,245,238,245,224,237,222,227,248,245,228,242}), checkTriggerType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DownloadEventLogger.getInstance().sendEventWithJson(decrypt_string.decrypt(new int[]{57041,161,176,164,162,180,142,178,176,191,178,180,189,142,190,161,165,184,188,184,162,180}), extJson, adDownloadInfo);
    }

}

/*
 * Shows a prompt when an existing download's total size is at or under a configured megabyte
 * limit, skipping models already flagged wifi-only. tryShow checks the feature switch, finds the
 * record, scales the current bytes and compares the total against the limit. On success it stores
 * a static PromptDialogListener and starts the dialog with the remaining size in its message. It
 * then sets the model's wifi-only flag, which makes later calls return false at the first check.
 * Both callbacks clear the listener and log an event; only confirm continues through
 * callback.onChecked.
 */
package com.ss.android.downloadlib.addownload.check;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.DownloadSettingHelper;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.ProgressScaler;
import com.ss.android.downloadlib.addownload.pending.PromptDialogListener;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载总大小未超过限制时弹出提示对话框
 */
public class SizeLimitPromptHandler implements PrecheckHandler {
    /**
     * Holds the listener of the prompt shown most recently. It is static, so any later successful
     * tryShow replaces it, and each of its callbacks nulls it.
     */
    private static PromptDialogListener pendingListener;

    /**
     * Returns its argument, so assignment and use can share one expression; passing null clears
     * the pending prompt.
     */
    public static PromptDialogListener setPendingListener(PromptDialogListener pendingListener) {
        SizeLimitPromptHandler.pendingListener = pendingListener;
        return pendingListener;
    }

    public static PromptDialogListener getPendingListener() {
        return pendingListener;
    }

    @Override
    public boolean tryShow(final AdDownloadInfo2 adModel, int reserveWifiStatus, DownloadCallback callback) {
        if (adModel == null) {
            return false;
        }

        // The wifi-only flag is set at the end of a successful call, so this check also keeps the
        // prompt from appearing twice for the same model.
        if (adModel.isWifiOnly()) {
            return false;
        }

        if (!isPromptEnabled(adModel)) {
            return false;
        }

        //没开始下载，不出现
        //根据taskkey2，或者downloadid
        DownloadInfo downloadInfo = null;
        // The second task key is used when it is present; otherwise the download URL serves as the
        // lookup key.
        if (!TextUtils.isEmpty(adModel.getTaskKey2())) {
            downloadInfo = AdDownloadManager.getInstance(DownloadGlobals.getContext()).findDownloadInfo(adModel.getTaskKey2(), null, true);
        } else {
            downloadInfo = AdDownloadManager.getInstance(DownloadGlobals.getContext()).getDownloadInfoById(adModel.getDownloadUrl());
        }
        if (downloadInfo == null) {
            return false;
        }

        // The current bytes here are the scaled figure. It feeds both the zero check and the
        // remaining size shown in the message.
        long curBytes = ProgressScaler.scaleBytes(downloadInfo.getId(), downloadInfo.getCurBytes(), downloadInfo.getTotalBytes());
        long totalBytes = downloadInfo.getTotalBytes();
        // Passes only when 0 < total ≤ limit: with the default limit of 100 MB, an 80 MB file
        // prompts and a 120 MB file does not.
        if (curBytes <= 0 || totalBytes <= 0
                || totalBytes > getSizeLimitBytes(adModel.getIndex())) {
            return false;
        }

        // Cancel only logs an event; confirm logs and then continues the flow.
        pendingListener = new PromptDialogListener() {
            @Override
            public void onCancel() {
                // The field is cleared before logging, so the answered prompt is no longer
                // reachable through getPendingListener.
                setPendingListener(null);
                JSONObject extraEventObject = new JSONObject();
                try {
                    extraEventObject.putOpt(decrypt_string.decrypt(new int[]{20869, 245, 228, 240, 246, 224, 218, 234,
                            245, 241, 236, 232, 236, 246, 224, 218, 241, 252, 245, 224}),
                            decrypt_string.decrypt(new int[]{32065, 32, 49, 42, 30, 50, 40, 59, 36}));
                    extraEventObject.putOpt(decrypt_string.decrypt(new int[]{8379, 203, 218, 206, 200, 222, 228, 212,
                            203, 207, 210, 214, 210, 200, 222, 228, 218, 216, 207, 210, 212, 213}),
                            decrypt_string.decrypt(new int[]{2859, 72, 68, 69, 77, 66, 89, 70}));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DownloadEventLogger.getInstance().sendEventWithJson(decrypt_string.decrypt(new int[]{54065, 65, 80, 68,
                        66, 84, 110, 94, 65, 69, 88, 92, 88, 66, 84}), extraEventObject, adModel);
            }

            @Override
            public void onConfirm() {
                setPendingListener(null);
                JSONObject extraEventObject = new JSONObject();
                try {
                    extraEventObject.putOpt(decrypt_string.decrypt(new int[]{15612, 140, 157, 137, 143, 153, 163, 147,
                            140, 136, 149, 145, 149, 143, 153, 163, 136, 133, 140, 153}),
                            decrypt_string.decrypt(new int[]{57188, 5, 20, 15, 59, 23, 13, 30, 1}));
                    extraEventObject.putOpt(decrypt_string.decrypt(new int[]{58540, 220, 205, 217, 223, 201, 243, 195,
                            220, 216, 197, 193, 197, 223, 201, 243, 205, 207, 216, 197, 195, 194}),
                            decrypt_string.decrypt(new int[]{9219, 96, 98, 109, 96, 102, 111}));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DownloadEventLogger.getInstance().sendEventWithJson(decrypt_string.decrypt(new int[]{31143, 215, 198,
                        210, 212, 194, 248, 200, 215, 211, 206, 202, 206, 212, 194}), extraEventObject, adModel);
                // Only the confirm path hands the model back so the download can go on.
                callback.onChecked(adModel);
            }
        };
        // The remaining size is the total minus the scaled current bytes, e.g. 80 MB total with 30
        // MB done shows 50 MB.
        String msg = String.format(decrypt_string.decrypt(new int[]{3281, 100148, 82650, 99244, 82474, 89712, 82452,
                105425, 244, 162, 127965, 90018, 86231, 82650, 99244, 87901, 93889, 127965, 92926, 88311, 94774,
                94780, 82650, 99244, 127950}), AdEventUtils.formatSize(totalBytes - curBytes));
        TTDelegateActivity.startSizeLimitPromptDialog(adModel, msg, decrypt_string.decrypt(new int[]{24284, 73787, 73777}),
                decrypt_string.decrypt(new int[]{19076, 76806, 72408}));
        // Setting this flag makes the check at the top reject the model on later calls.
        adModel.setWifiOnly(true);
        return true;
    }

    /**
     * The setting is in megabytes (default 100) and is converted to bytes: 100 * 1024 * 1024 =
     * 104,857,600.
     */
    private int getSizeLimitBytes(int configId) {
        return DownloadSettings.forId(configId).getInt(decrypt_string.decrypt(new int[]{56112, 64, 81, 69, 67, 85,
                111, 95, 64, 68, 89, 93, 89, 67, 85, 111, 81, 64, 91, 111, 67, 89, 74, 85}), 100) * 1024 * 1024;
    }

    /**
     * The prompt is on only when the ad's downloader setting equals 1 (the default is 0) and the
     * ad auto-downloads when its card shows.
     */
    private boolean isPromptEnabled(AdDownloadInfo adInfo) {
        return DownloadSettingHelper.getDownloaderFromAd(adInfo).getInt(decrypt_string.decrypt(new int[]{22716, 204,
                221, 201, 207, 217, 227, 211, 204, 200, 213, 209, 213, 207, 217, 227, 221, 204, 215, 227, 207, 213, 198,
                217, 227, 207, 203, 213, 200, 223, 212}), 0) == 1 && adInfo.isAutoDownloadOnCardShow();
    }
}

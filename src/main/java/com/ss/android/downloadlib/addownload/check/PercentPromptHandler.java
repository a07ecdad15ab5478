/*
 * Decides whether to stop a start request with a prompt dialog when a download already exists and
 * has passed a configured percentage of progress. tryShow rejects null, hidden and disabled
 * models, looks up the download record, computes a scaled percentage and compares it with a limit
 * read for the model's index. If every check passes, it stores a PromptDialogListener in a static
 * field, where getPendingListener can return it, and launches the dialog through
 * TTDelegateActivity. Both callbacks clear that field and log an event, and only the confirm path
 * continues the flow through the callback.
 */
package com.ss.android.downloadlib.addownload.check;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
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
 * 下载进度超过阈值时弹出提示对话框
 */
public class PercentPromptHandler implements PrecheckHandler {
    /**
     * Holds the listener of the prompt shown most recently. It is static, so a later successful
     * tryShow on any instance replaces it, and each of its callbacks sets it back to null.
     */
    private static PromptDialogListener pendingListener;

    /**
     * Returns its argument, so a caller can assign the listener and use it in one expression;
     * passing null clears the pending prompt.
     */
    public static PromptDialogListener setPendingListener(PromptDialogListener pendingListener) {
        PercentPromptHandler.pendingListener = pendingListener;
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

        // The hidden flag is set at the end of a successful call, so this check makes the prompt
        // appear at most once per model.
        if (adModel.isHidden()) {
            return false;
        }

        if (!isPromptEnabled(adModel)) {
            return false;
        }

        //没开始下载，不出现
        //根据taskkey2，或者downloadid
        DownloadInfo downloadInfo = null;
        // The second task key is used when it is present; otherwise the download URL is the key
        // for the record lookup.
        if (!TextUtils.isEmpty(adModel.getTaskKey2())) {
            downloadInfo = AdDownloadManager.getInstance(DownloadGlobals.getContext()).findDownloadInfo(adModel.getTaskKey2(), null, true);
        } else {
            downloadInfo = AdDownloadManager.getInstance(DownloadGlobals.getContext()).getDownloadInfoById(adModel.getDownloadUrl());
        }
        if (downloadInfo == null) {
            return false;
        }
        long curBytes = downloadInfo.getCurBytes();
        long totalBytes = downloadInfo.getTotalBytes();
        // Zero current bytes means nothing has been transferred, and a zero total would make the
        // division below fail, so both are rejected.
        if (curBytes <= 0 || totalBytes <= 0) {
            return false;
        }
        // The multiplication is done in long before the cast, e.g. 30 MB of 40 MB gives 30*100/40
        // = 75. ProgressScaler then adjusts that value for the download's id.
        int percent = ProgressScaler.scaleProgressPercent(downloadInfo.getId(), (int) (curBytes * 100 / totalBytes));
        // The comparison is strict: with the default limit of 50, a download at exactly 50 percent
        // gets no prompt, and one at 51 does.
        if (!(percent > getPercentLimit(adModel.getIndex()))) {
            return false;
        }

        // The listener is built before the dialog starts, so it is in place when a button is
        // pressed. Cancel only logs an event; confirm logs and then resumes the flow.
        pendingListener = new PromptDialogListener() {
            @Override
            public void onCancel() {
                // The field is cleared first, so a later lookup cannot reach a prompt that has
                // already been answered.
                setPendingListener(null);
                JSONObject extraEventObject = new JSONObject();
                try {
                    extraEventObject.putOpt(decrypt_string.decrypt(new int[]{50155, 155, 138, 158, 152, 142, 180, 132,
                            155, 159, 130, 134, 130, 152, 142, 180, 159, 146, 155, 142}),
                            decrypt_string.decrypt(new int[]{23591, 67, 72, 80, 73, 75, 72, 70, 67, 120, 87, 66, 85,
                            68, 66, 73, 83}));
                    extraEventObject.putOpt(decrypt_string.decrypt(new int[]{4145, 65, 80, 68, 66, 84, 110, 94, 65,
                            69, 88, 92, 88, 66, 84, 110, 80, 82, 69, 88, 94, 95}),
                            decrypt_string.decrypt(new int[]{31002, 121, 117, 116, 124, 115, 104, 119}));
                } catch (JSONException e) {
                    // A failed field insert is printed, and the event is still sent with whatever
                    // fields were added.
                    e.printStackTrace();
                }
                DownloadEventLogger.getInstance().sendEventWithJson(decrypt_string.decrypt(new int[]{7722, 90, 75, 95,
                        89, 79, 117, 69, 90, 94, 67, 71, 67, 89, 79}), extraEventObject, adModel);
            }

            @Override
            public void onConfirm() {
                setPendingListener(null);
                JSONObject extraEventObject = new JSONObject();
                try {
                    extraEventObject.putOpt(decrypt_string.decrypt(new int[]{25698, 18, 3, 23, 17, 7, 61, 13, 18, 22,
                            11, 15, 11, 17, 7, 61, 22, 27, 18, 7}),
                            decrypt_string.decrypt(new int[]{9165, 169, 162, 186, 163, 161, 162, 172, 169, 146, 189,
                            168, 191, 174, 168, 163, 185}));
                    extraEventObject.putOpt(decrypt_string.decrypt(new int[]{23932, 12, 29, 9, 15, 25, 35, 19, 12, 8,
                            21, 17, 21, 15, 25, 35, 29, 31, 8, 21, 19, 18}),
                            decrypt_string.decrypt(new int[]{63107, 224, 226, 237, 224, 230, 239}));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DownloadEventLogger.getInstance().sendEventWithJson(decrypt_string.decrypt(new int[]{62846, 14, 31, 11,
                        13, 27, 33, 17, 14, 10, 23, 19, 23, 13, 27}), extraEventObject, adModel);
                // Only the confirm path hands the model back to the callback, letting the download
                // go on; cancel ends the flow here.
                callback.onChecked(adModel);
            }
        };
        // The format string takes the scaled percent as its only argument.
        String msg = String.format(decrypt_string.decrypt(new int[]{26643, 79329, 75288, 124782, 54, 96, 54, 54,
                104223, 80736, 78869, 75288, 124782, 78751, 68099, 104223, 69180, 80949, 71412, 71422, 75288, 124782,
                104204}), percent);
        TTDelegateActivity.startPercentPromptDialog(adModel, msg, decrypt_string.decrypt(new int[]{7861, 90194, 90200}),
                decrypt_string.decrypt(new int[]{61560, 104186, 106532}));
        // Marking the model hidden makes the check at the top of this method reject it on later
        // calls.
        adModel.setHidden(true);
        return true;
    }

    /**
     * Reads the threshold percentage from the settings for the given index; the default is 50 when
     * the setting is missing.
     */
    private int getPercentLimit(int configApiId) {
        return DownloadSettings.forId(configApiId).getInt(decrypt_string.decrypt(new int[]{19907, 179, 162, 182, 176,
                166, 156, 172, 179, 183, 170, 174, 170, 176, 166, 156, 167, 172, 180, 173, 175, 172, 162, 167, 156, 179,
                166, 177, 160, 166, 173, 183}), 50);
    }

    /**
     * The prompt is on only when the ad's downloader setting equals exactly 1 (the default is 0,
     * so it stays off unless configured) and the ad auto-downloads when its card shows.
     */
    private boolean isPromptEnabled(AdDownloadInfo adInfo) {
        return DownloadSettingHelper.getDownloaderFromAd(adInfo).getInt(decrypt_string.decrypt(new int[]{52495, 127,
                110, 122, 124, 106, 80, 96, 127, 123, 102, 98, 102, 124, 106, 80, 107, 96, 120, 97, 99, 96, 110, 107,
                80, 127, 106, 125, 108, 106, 97, 123, 80, 124, 120, 102, 123, 108, 103}), 0) == 1
                && adInfo.isAutoDownloadOnCardShow();
    }
}

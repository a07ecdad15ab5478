/*
 * Prompts the user with how much of an existing download is already done, offering confirm, cancel
 * and delete actions. tryShow checks the feature switch, finds the download record, derives a
 * scaled percent and the downloaded megabytes, and chooses one of two messages depending on
 * whether the percent passes a limit set for the model's index. It stores a static
 * PromptDialogListener and, when a DownloadActionListener is supplied, a static delete listener
 * that wraps it. It then launches the dialog through TTDelegateActivity. All three callbacks clear
 * the pending listener and report through sendEvent; only confirm calls callback.onChecked, and
 * only delete forwards to the caller's listener.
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
import com.ss.android.downloadlib.addownload.pending.DownloadActionListener;
import com.ss.android.downloadlib.addownload.pending.PromptDialogListener;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据下载进度弹出提示对话框
 */
public class ProgressPromptHandler implements DownloadHandler {
    /**
     * Holds the listener of the prompt shown most recently. It is replaced on each successful
     * tryShow and nulled by any of its callbacks.
     */
    private static PromptDialogListener pendingListener;
    /**
     * Set only when tryShow receives a non-null listener; otherwise it keeps whatever an earlier
     * call stored.
     */
    private static DownloadActionListener deleteListener;

    public static PromptDialogListener setPendingListener(PromptDialogListener pendingListener) {
        ProgressPromptHandler.pendingListener = pendingListener;
        return pendingListener;
    }

    public static DownloadActionListener getDeleteListener() {
        return deleteListener;
    }

    public static PromptDialogListener getPendingListener() {
        return pendingListener;
    }

    public static void setDeleteListener(DownloadActionListener deleteListener) {
        ProgressPromptHandler.deleteListener = deleteListener;
    }

    @Override
    public boolean tryShow(final AdDownloadInfo2 adModel, int reserveWifiStatus, DownloadCallback callback, DownloadActionListener listener) {
        if (adModel == null) {
            return false;
        }

        if (!isPromptEnabled(adModel)) {
            return false;
        }
        //没开始下载，不出现
        //根据taskkey2，或者downloadid
        DownloadInfo downloadInfo;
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
        // Only negative current bytes are rejected, so a download with zero bytes transferred can
        // still be prompted. A zero total is rejected because it is the divisor below.
        if (curBytes < 0 || totalBytes <= 0) {
            return false;
        }

        // Long arithmetic before the cast, e.g. 30 MB of 40 MB gives 75. ProgressScaler then
        // adjusts it for the download id.
        int percent = ProgressScaler.scaleProgressPercent(downloadInfo.getId(), (int) (curBytes * 100 / totalBytes));
        // Whole megabytes downloaded, truncated: 5,500,000 / 1,048,576 gives 5.
        final int sizeMB = (int) (curBytes / (1024 * 1024));
        // A strict comparison against the limit (default 50). Above it, the longer message with
        // the remaining size is used; at or below it, the shorter one.
        boolean adNeedPrompt = percent > getSizeLimitConfig(adModel.getIndex());
        //保存pendingListener
        pendingListener = new PromptDialogListener() {
            @Override
            public void onCancel() {
                setPendingListener(null);
                // sizeMB is passed for both size fields of the event, so they always carry the
                // same value.
                sendEvent(percent, sizeMB, sizeMB, adModel,
                        decrypt_string.decrypt(new int[]{27609, 189, 182, 174, 183, 181, 182, 184, 189, 134, 169,
                        188, 171, 186, 188, 183, 173, 134, 186, 184, 183, 186, 188, 181}),
                        decrypt_string.decrypt(new int[]{21392, 243, 255, 254, 246, 249, 226, 253}));
            }

            @Override
            public void onConfirm() {
                setPendingListener(null);
                sendEvent(percent, sizeMB, sizeMB, adModel,
                        decrypt_string.decrypt(new int[]{17139, 151, 156, 132, 157, 159, 156, 146, 151, 172, 131,
                        150, 129, 144, 150, 157, 135, 172, 144, 146, 157, 144, 150, 159}),
                        decrypt_string.decrypt(new int[]{62772, 87, 85, 90, 87, 81, 88}));
                // Only confirm resumes the flow by handing the model back to the callback.
                callback.onChecked(adModel);
            }
        };
        // Readable downloaded size, taken after ProgressScaler.scaleBytes, used by both message
        // variants.
        String formatSize = AdEventUtils.formatSize(ProgressScaler.scaleBytes(adModel.getIndex(), curBytes, totalBytes));
        String msg;
        if (adNeedPrompt) {
            // Takes two arguments: the downloaded size, and the remaining size computed as the
            // total minus the unscaled current bytes.
            msg = String.format(decrypt_string.decrypt(new int[]{42452, 77361, 125743, 128885, 129062, 125919, 76457,
                    241, 167, 88792, 125713, 78548, 241, 167, 128679, 128571, 125919, 76457, 130648, 116676, 88792,
                    115707, 127474, 121651, 121657, 88779}), formatSize, AdEventUtils.formatSize(totalBytes - curBytes));
        } else {
            // Only the downloaded size is formatted into this shorter message.
            msg = String.format(decrypt_string.decrypt(new int[]{24862, 125691, 77797, 78783, 81132, 77589, 126563,
                    59, 109, 106002, 78445, 81176, 77589, 126563, 80530, 66318, 106002, 67377, 79160, 73721, 73715,
                    77589, 126563, 105985}), formatSize);
        }
        // Delete is wired up only when the caller supplies a listener; the wrapper clears the
        // pending listener and logs before forwarding to listener.delete.
        if (listener != null) {
            setDeleteListener(new DownloadActionListener() {
                @Override
                public void delete() {
                    setPendingListener(null);
                    sendEvent(percent, sizeMB, sizeMB, adModel,
                            decrypt_string.decrypt(new int[]{13987, 199, 204, 212, 205, 207, 204, 194, 199, 252,
                            211, 198, 209, 192, 198, 205, 215, 252, 192, 194, 205, 192, 198, 207}),
                            decrypt_string.decrypt(new int[]{1111, 51, 50, 59, 50, 35, 50}));
                    listener.delete();
                }
            });
        }
        // Three button labels are passed here, where the percent and size prompts pass two.
        TTDelegateActivity.startProgressPromptDialog(adModel, msg, decrypt_string.decrypt(new int[]{42138, 121469, 121463}),
                decrypt_string.decrypt(new int[]{35982, 125452, 122066}),
                decrypt_string.decrypt(new int[]{9384, 95880, 111308}));
        return true;
    }

    /**
     * Reads the percentage threshold that selects the longer message, per index, with a default of
     * 50.
     */
    private int getSizeLimitConfig(int configId) {
        return DownloadSettings.forId(configId).getInt(decrypt_string.decrypt(new int[]{33949, 254, 252, 243, 254,
                248, 241, 194, 237, 252, 232, 238, 248, 194, 242, 237, 233, 244, 240, 244, 238, 248, 194, 249, 242, 234,
                243, 241, 242, 252, 249, 194, 237, 248, 239, 254, 248, 243, 233, 194, 235, 252, 241, 232, 248}), 50);
    }

    /**
     * Uses the same gating rule as the other prompts: the downloader setting must equal 1 (default
     * 0), and the ad must auto-download when its card shows.
     */
    private boolean isPromptEnabled(AdDownloadInfo adInfo) {
        return DownloadSettingHelper.getDownloaderFromAd(adInfo).getInt(decrypt_string.decrypt(new int[]{46186, 9,
                11, 4, 9, 15, 6, 53, 26, 11, 31, 25, 15, 53, 5, 26, 30, 3, 7, 3, 25, 15, 53, 14, 5, 29, 4, 6, 5, 11, 14,
                53, 26, 15, 24, 9, 15, 4, 30, 53, 24, 15, 30, 11, 3, 4, 53, 25, 29, 3, 30, 9, 2}), 0) == 1
                && adInfo.isAutoDownloadOnCardShow();
    }

    /**
     * Builds one JSON object with five fields: the value and tag strings, the percent and the two
     * megabyte counts. It sends the object under a fixed event name. A JSONException is printed
     * and the partly filled object is still sent.
     */
    private void sendEvent(int percent, int sizeMB, int downloadedMB, AdDownloadInfo2 adModel, String value, String tag) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{31757, 125, 108, 120, 126, 104, 82, 98, 125, 121, 100,
                    96, 100, 126, 104, 82, 121, 116, 125, 104}), value);
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{54387, 3, 18, 6, 0, 22, 44, 28, 3, 7, 26, 30, 26, 0,
                    22, 44, 18, 16, 7, 26, 28, 29}), tag);
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{59395, 103, 108, 116, 109, 111, 108, 98, 103, 92, 115,
                    102, 113, 96, 102, 109, 119}), percent);
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{15143, 67, 72, 80, 73, 75, 72, 70, 67, 120, 68, 82, 85,
                    85, 66, 73, 83, 120, 69, 94, 83, 66, 84}), sizeMB);
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{34051, 103, 108, 116, 109, 111, 108, 98, 103, 92, 119,
                    108, 119, 98, 111, 92, 97, 122, 119, 102, 112}), downloadedMB);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DownloadEventLogger.getInstance().sendEventWithJson(decrypt_string.decrypt(new int[]{30468, 116, 101, 113,
                119, 97, 91, 103, 101, 106, 103, 97, 104, 91, 107, 116, 112, 109, 105, 109, 119, 97}), jsonObject, adModel);
    }

}

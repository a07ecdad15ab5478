/*
 * Decides whether to offer a wait-for-Wi-Fi reservation for a download and, if so, opens a dialog
 * and stores the callbacks it needs. Once both inputs are non-null, startPauseReserve always sends
 * the switch state as an event. It then returns false unless the switch is on, the action type is
 * reservable, Wi-Fi is not connected and, outside notification triggers, no reservation already
 * exists. On true, the static reserveCallback holds the confirm and cancel handling until the
 * dialog answers. For notification triggers with a listener, reserveListener holds the delete
 * handling. Both fields are process-wide, so a later call replaces earlier callbacks.
 */
package com.ss.android.downloadlib.addownload;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.check.DownloadCallback;
import com.ss.android.downloadlib.addownload.pending.DownloadActionListener;
import com.ss.android.downloadlib.addownload.pending.PromptDialogListener;
import com.ss.android.downloadlib.ads.DownloadSettingHelper;
import com.ss.android.downloadlib.log.DownloadLogger;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.impls.NetworkRetryManager;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import org.json.JSONObject;

public class WifiReserveManager {

    /**
     * Read by the dialog side through getReserveCallback; each handler below resets it to null
     * when the user answers.
     */
    private static PromptDialogListener reserveCallback;
    /**
     * Set only for notification-triggered calls that pass a non-null listener.
     */
    private static DownloadActionListener reserveListener;

    public static PromptDialogListener getReserveCallback() {
        return reserveCallback;
    }

    public static DownloadActionListener getReserveListener() {
        return reserveListener;
    }

    public static void setReserveCallback(PromptDialogListener callback) {
        reserveCallback = callback;
    }

    public static void setReserveListener(DownloadActionListener listener) {
        reserveListener = listener;
    }

    public static boolean startPauseReserve(final AdDownloadInfo2 adInfo, DownloadInfo info, int actionType,
                                            DownloadCallback callback, boolean isNotificationTrigger, DownloadActionListener listener) {
        // Null inputs return false before any event is sent or dialog opened.
        if (adInfo == null) {
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{19656, 188, 186, 177, 154, 173, 190, 173, 186, 187, 173, 159, 161, 174, 161, 232, 166, 169, 188, 161, 190, 173, 133, 167, 172, 173, 164, 232, 166, 189, 164, 164}));
            return false;
        }
        if (info == null) {
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{55452, 232, 238, 229, 206, 249, 234, 249, 238, 239, 249, 203, 245, 250, 245, 188, 245, 242, 250, 243, 188, 242, 233, 240, 240}));
            return false;
        }
        final int downloadId = info.getId();
        final boolean reserveSwitch;
        // Notification triggers and other callers consult different DownloadSettingHelper switch
        // checks on the same ad info.
        if (isNotificationTrigger) {
            reserveSwitch = DownloadSettingHelper.isAdSwitchOnForModel((AdDownloadInfo) adInfo);
        } else {
            reserveSwitch = DownloadSettingHelper.isAdSwitchOn((AdDownloadInfo) adInfo);
        }

        JSONObject extraJson = new JSONObject();
        final String key = decrypt_string.decrypt(new int[]{21958, 181, 177, 175, 178, 165, 174, 153, 181, 178, 167, 178, 179, 181});
        final int value = reserveSwitch ? 1 : 0;
        // putOpt can throw JSONException; if it does, the event below is still sent with an empty
        // object.
        try {
            extraJson.putOpt(key, value);
        } catch (Exception error) {
            error.printStackTrace();
        }
        // The event goes out before the early returns below, so the switch state is logged even
        // when no dialog follows.
        if (isNotificationTrigger) {
            DownloadEventLogger.getInstance().sendEventWithJson(decrypt_string.decrypt(new int[]{60186, 121, 123, 116, 121, 127, 118, 69, 106, 123, 111, 105, 127, 69, 104, 127, 105, 127, 104, 108, 127, 69, 109, 115, 124, 115, 69, 105, 109, 115, 110, 121, 114, 69, 105, 110, 123, 110, 111, 105}), extraJson, adInfo);
        } else {
            DownloadEventLogger.getInstance().sendEventWithJson(decrypt_string.decrypt(new int[]{2389, 37, 52, 32, 38, 48, 10, 39, 48, 38, 48, 39, 35, 48, 10, 34, 60, 51, 60, 10, 38, 34, 60, 33, 54, 61, 10, 38, 33, 52, 33, 32, 38}), extraJson, adInfo);
        }
        if (!reserveSwitch) { // 开关没开启直接返回，不走下面逻辑
            return false;
        }
        if (!isReservableStatus(actionType)) {
            return false;
        }
        // On Wi-Fi there is nothing to wait for, so no dialog is shown and false is returned.
        if (DownloadUtils.isWifiConnected(DownloadGlobals.getContext())) { //wifi环境直接返回，不走下面逻辑
            return false;
        }
        // Only non-notification calls skip a download already reserved; a notification trigger may
        // show the dialog again.
        if (!isNotificationTrigger && info.hasPauseReservedOnWifi()) {
            return false;
        }
        setReserveCallback(new PromptDialogListener() {
            @Override
            public void onConfirm() {
                // Clearing the field first means a stored callback answers only once.
                setReserveCallback(null);
                // The download is fetched again by id at answer time. If none exists, the
                // reservation and event are skipped, but callback.onChecked still runs.
                DownloadInfo qiuckAppDownloadInfo = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(downloadId);
                if (qiuckAppDownloadInfo != null) {
                    qiuckAppDownloadInfo.startPauseReserveOnWifi();
                    // NetworkRetryManager receives the info only after the reservation flag has
                    // been set on it.
                    NetworkRetryManager.getInstance().onTaskStart(qiuckAppDownloadInfo);
                    if (isNotificationTrigger) {
                        DownloadEventLogger.getInstance().sendSimpleEvent(decrypt_string.decrypt(new int[]{12434, 241, 243, 252, 241, 247, 254, 205, 226, 243, 231, 225, 247, 205, 224, 247, 225, 247, 224, 228, 247, 205, 229, 251, 244, 251, 205, 241, 253, 252, 244, 251, 224, 255}), adInfo);
                    } else {
                        DownloadEventLogger.getInstance().sendEvent(decrypt_string.decrypt(new int[]{3007, 207, 222, 202, 204, 218, 224, 205, 218, 204, 218, 205, 201, 218, 224, 200, 214, 217, 214, 224, 220, 208, 209, 217, 214, 205, 210}), adInfo);
                    }
                }
                callback.onChecked(adInfo);
            }

            @Override
            public void onCancel() {
                setReserveCallback(null);
                DownloadInfo qiuckAppDownloadInfo = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(downloadId);
                if (qiuckAppDownloadInfo != null) {
                    qiuckAppDownloadInfo.stopPauseReserveOnWifi();
                }
                // Unlike onConfirm, the cancel event is sent even when the download is no longer
                // found.
                if (isNotificationTrigger) {
                    DownloadEventLogger.getInstance().sendSimpleEvent(decrypt_string.decrypt(new int[]{61066, 233, 235, 228, 233, 239, 230, 213, 250, 235, 255, 249, 239, 213, 248, 239, 249, 239, 248, 252, 239, 213, 253, 227, 236, 227, 213, 233, 235, 228, 233, 239, 230}), adInfo);
                } else {
                    DownloadEventLogger.getInstance().sendEvent(decrypt_string.decrypt(new int[]{40116, 196, 213, 193, 199, 209, 235, 198, 209, 199, 209, 198, 194, 209, 235, 195, 221, 210, 221, 235, 215, 213, 218, 215, 209, 216}), adInfo);
                }
                callback.onChecked(adInfo);
            }
        });
        // 设置删除监听
        if (isNotificationTrigger && listener != null) {
            // The wrapper sends a delete event before forwarding to the caller's listener.
            setReserveListener(new DownloadActionListener() {
                @Override
                public void delete() {
                    DownloadEventLogger.getInstance().sendSimpleEvent(decrypt_string.decrypt(new int[]{43726, 173, 175, 160, 173, 171, 162, 145, 190, 175, 187, 189, 171, 145, 188, 171, 189, 171, 188, 184, 171, 145, 185, 167, 168, 167, 145, 170, 171, 162, 171, 186, 171}), adInfo);
                    listener.delete();
                }
            });
        }
        if (isNotificationTrigger) {
            // Notification triggers pass an extra string to the dialog; other callers use the
            // one-argument form.
            TTDelegateActivity.startPauseDialog(adInfo, decrypt_string.decrypt(new int[]{11524, 98084, 113504}));
        } else {
            TTDelegateActivity.startPauseDialog(adInfo);
        }
        // True means a dialog was requested; the outcome arrives later through callback.onChecked.
        return true;
    }

    /**
     * 是否为可预约等待的状态
     */
    public static boolean isReservableStatus(int actionType) {
        // Example: 6, 0 or any value above 8 is not reservable, so startPauseReserve returns false
        // for it.
        return actionType == 1 || actionType == 2
                || actionType == 3 || actionType == 4
                || actionType == 5
                || actionType == 7 || actionType == 8;
    }
}

/*
 * Turns download lifecycle callbacks into delayed checks that may post a download progress
 * notification and then log a result event. Each public on*Event entry picks a delay in seconds
 * and hands off to one of three schedule methods. The delay is either a fixed 5 or a per-download
 * setting that defaults to 5. A schedule method gives up unless its per-download switch reads 1;
 * otherwise it caches the icon URL and queues a runnable on ExecutorManager. When the runnable
 * runs, it builds a JSON payload, either records a skip code or goes through dispatchNotifyResult,
 * and then logs the payload, so any code added during dispatch reaches the event. One shared
 * instance is reached through getInstance.
 */
package com.ss.android.downloadlib.impl;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.ExecutorManager;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.DownloadJsonHelper;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.socialbase.appdownloader.notification.DownloadProgressNotification;
import com.ss.android.socialbase.appdownloader.notification.NotificationHelper;
import com.ss.android.socialbase.appdownloader.notification.NotificationPermissionHelper;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.notification.NotificationItem;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

/**
 * 处理广告下载事件
 */
public class AdDownloadController2 {

    /**
     * Private, so the only instance is the one held by InstanceHolder.
     */
    private AdDownloadController2() {
    }

    public void onInstallEvent(@NonNull AdDownloadInfo2 adDownloadInfo) {

        // Install checks started from here use a fixed 5-second delay instead of a settings value.
        scheduleInstallEvent(adDownloadInfo, 5);
    }

    public void onPauseEvent(@NonNull AdDownloadInfo2 adDownloadInfo) {
        // Uses a fixed 5-second delay, while onResumeEvent reads its delay for the same path from
        // settings.
        schedulePauseEvent(adDownloadInfo, 5);
    }

    public void onStartEvent(AdDownloadInfo2 adDownloadInfo) {
        // A null info is ignored, because the info supplies the id needed for the settings lookup.
        if (adDownloadInfo == null) {
            return;
        }
        DownloadSettings downloadSettings = DownloadSettings.forId(adDownloadInfo.getIndex());
        // Delay in seconds from the per-download settings; it falls back to 5 when the key is
        // absent.
        int startNotifyDelay = downloadSettings.getInt(decrypt_string.decrypt(new int[]{50724, 74, 75, 80, 77, 123, 71, 75, 74, 80, 77, 74, 81, 65, 123, 64, 65, 72, 69, 93, 123, 87, 65, 71, 87}), 5);
        scheduleStartEvent(adDownloadInfo, startNotifyDelay);
    }

    public void onResumeEvent(@NonNull AdDownloadInfo2 adDownloadInfo) {
        DownloadSettings downloadSettings = DownloadSettings.forId(adDownloadInfo.getIndex());
        // The delay comes from settings with a 5-second default and is passed to
        // schedulePauseEvent.
        int pauseNotifyDelay = downloadSettings.getInt(decrypt_string.decrypt(new int[]{41106, 252, 253, 230, 251, 205, 251, 252, 225, 230, 243, 254, 254, 205, 246, 247, 254, 243, 235, 205, 225, 247, 241, 225}), 5);
        schedulePauseEvent(adDownloadInfo, pauseNotifyDelay);
    }

    public void onRetryEvent(@NonNull AdDownloadInfo2 adDownloadInfo) {
        int downloadId = adDownloadInfo.getIndex();
        DownloadSettings downloadSettings = DownloadSettings.forId(downloadId);
        // Settings value with a 5-second default; scheduleInstallEvent later turns it into
        // milliseconds.
        int installNotifyDelay = downloadSettings.getInt(decrypt_string.decrypt(new int[]{48997, 11, 10, 17, 12, 58, 10, 21, 0, 11, 58, 1, 0, 9, 4, 28, 58, 22, 0, 6, 22}), 5);
        scheduleInstallEvent(adDownloadInfo, installNotifyDelay);
    }

    public void onDownloadEvent(AdDownloadInfo2 adDownloadInfo) {
        // Goes straight to the start path with a fixed 5-second delay.
        scheduleStartEvent(adDownloadInfo, 5);
    }


    //安装事件入口，需要考虑延时触发
    public void scheduleInstallEvent(@NonNull final AdDownloadInfo2 adDownloadInfo, long delay) {
        // Only the id is captured, so the runnable looks up the DownloadInfo when it fires and
        // sees the state after the delay, not a snapshot from now.
        final int downloadId = adDownloadInfo.getIndex();
        DownloadSettings downloadSettings = DownloadSettings.forId(downloadId);
        // Per-download switch: any value other than 1 returns before anything is cached or
        // scheduled.
        if (downloadSettings.getInt(decrypt_string.decrypt(new int[]{16349, 179, 178, 169, 180, 187, 180, 190, 188, 169, 180, 178, 179, 130, 178, 173, 169, 130, 239})) != 1) {
            return;
        }
        // The icon URL is cached now, before the delayed work runs.
        cacheIconUrl(downloadId);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final DownloadInfo downloadInfo = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(downloadId);
                final JSONObject jsonObject = new JSONObject();
                // Type marker 3 tags this payload as coming from the install path; the pause path
                // uses 2 and the start path uses 1.
                AdEventUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{59259, 15, 15, 31, 20, 12, 21, 23, 20, 26, 31, 30, 9, 36, 15, 2, 11, 30}), 3);
                DownloadJsonHelper.fillDownloadInfo(downloadInfo, jsonObject);
                // A canceled ad info records skip code 1003 and shows no notification; otherwise
                // dispatch runs and may still write its own code.
                if (AdEventUtils.shouldSkip(adDownloadInfo.canceled.get())) {
                    AdEventUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{15292, 217, 206, 206, 211, 206, 227, 223, 211, 216, 217}), 1003);
                } else {
                    dispatchNotifyResult(AdDownloadController2.this, downloadId, adDownloadInfo, jsonObject);
                }
                // Logged after either branch, so the event carries either the skip code or
                // whatever dispatch wrote into the same object.
                DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{29434, 158, 149, 141, 148, 150, 149, 155, 158, 165, 148, 149, 142, 147, 156, 147, 153, 155, 142, 147, 149, 148, 165, 142, 136, 131, 165, 137, 146, 149, 141}), jsonObject, adDownloadInfo);
            }
        };
        // The delay is in seconds; for example, 5 becomes 5000 ms.
        ExecutorManager.getInstance().scheduleDelayed(runnable, delay * 1000);
    }

    /**
     * 暂停事件入口，需要考虑延时触发
     */
    private void schedulePauseEvent(@NonNull final AdDownloadInfo2 adDownloadInfo, long delay) {
        final int downloadId = adDownloadInfo.getIndex();
        DownloadSettings downloadSettings = DownloadSettings.forId(downloadId);
        // Same per-download switch as the install path; a value other than 1 means nothing is
        // scheduled.
        if (downloadSettings.getInt(decrypt_string.decrypt(new int[]{60568, 246, 247, 236, 241, 254, 241, 251, 249, 236, 241, 247, 246, 199, 247, 232, 236, 199, 170})) != 1) {
            return;
        }
        cacheIconUrl(downloadId);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final DownloadInfo downloadInfo = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(downloadId);
                final JSONObject jsonObject = new JSONObject();
                // Type marker 2 identifies the pause path in the logged payload.
                AdEventUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{43674, 238, 238, 254, 245, 237, 244, 246, 245, 251, 254, 255, 232, 197, 238, 227, 234, 255}), 2);
                DownloadJsonHelper.fillDownloadInfo(downloadInfo, jsonObject);
                // Ad downloads record skip code 1002 here; only non-ad downloads go on to a
                // notification.
                if (AdEventUtils.isAdDownload(adDownloadInfo)) {
                    AdEventUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{37493, 16, 7, 7, 26, 7, 42, 22, 26, 17, 16}), 1002);
                } else {
                    dispatchNotifyResult(AdDownloadController2.this, downloadId, adDownloadInfo, jsonObject);
                }
                DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{19141, 161, 170, 178, 171, 169, 170, 164, 161, 154, 171, 170, 177, 172, 163, 172, 166, 164, 177, 172, 170, 171, 154, 177, 183, 188, 154, 182, 173, 170, 178}), jsonObject, adDownloadInfo);
            }
        };
        // Seconds are converted to milliseconds, as in the install path.
        ExecutorManager.getInstance().scheduleDelayed(runnable, delay * 1000);
    }

    /**
     * 开始下载事件入口，需要考虑延时触发
     */
    private void scheduleStartEvent(@NonNull final AdDownloadInfo2 adDownloadInfo, long delay) {
        final int downloadId = adDownloadInfo.getIndex();
        DownloadSettings downloadSettings = DownloadSettings.forId(downloadId);
        if (downloadSettings.getInt(decrypt_string.decrypt(new int[]{40921, 183, 182, 173, 176, 191, 176, 186, 184, 173, 176, 182, 183, 134, 182, 169, 173, 134, 235})) != 1) {
            return;
        }
        cacheIconUrl(downloadId);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final DownloadInfo downloadInfo = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(downloadId);
                final JSONObject jsonObject = new JSONObject();
                // Type marker 1 identifies the start path.
                AdEventUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{7568, 228, 228, 244, 255, 231, 254, 252, 255, 241, 244, 245, 226, 207, 228, 233, 224, 245}), 1);
                DownloadJsonHelper.fillDownloadInfo(downloadInfo, jsonObject);
                // Only a non-null download whose real status is -2 and whose isPauseReserveOnWifi
                // is false gets a notification. A null info, any other status or a true flag
                // records 1001 instead.
                if (downloadInfo != null && -2 == downloadInfo.getRealStatus() && !downloadInfo.isPauseReserveOnWifi()) {
                    dispatchNotifyResult(AdDownloadController2.this, downloadId, adDownloadInfo, jsonObject);
                } else {
                    AdEventUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{63033, 92, 75, 75, 86, 75, 102, 90, 86, 93, 92}), 1001);
                }
                // Sent after either branch, carrying the type marker, the download fields and any
                // result code.
                DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{48945, 85, 94, 70, 95, 93, 94, 80, 85, 110, 95, 94, 69, 88, 87, 88, 82, 80, 69, 88, 94, 95, 110, 69, 67, 72, 110, 66, 89, 94, 70}), jsonObject, adDownloadInfo);
            }
        };
        ExecutorManager.getInstance().scheduleDelayed(runnable, delay * 1000);
    }

    /**
     * 分发事件
     */
    public static void dispatchNotifyResult(AdDownloadController2 adDownloadController,int id, AdDownloadInfo2 adDownloadInfo, JSONObject jsonObject) {
        // Forwards to the instance's private notifyInstallResult. Any result code is written into
        // the caller's jsonObject, which the caller logs afterwards.
        adDownloadController.notifyInstallResult(id, adDownloadInfo, jsonObject);
    }

    /**
     * Shows a fresh progress notification for the id, or writes a code into jsonObject saying why
     * it could not.
     */
    private void notifyInstallResult(int id, AdDownloadInfo2 adDownloadInfo, JSONObject jsonObject) {
        // When notifications are disabled, code 1004 is recorded and nothing is shown.
        if (!NotificationPermissionHelper.areNotificationsEnabled2()) {
            AdEventUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{34223, 202, 221, 221, 192, 221, 240, 204, 192, 203, 202}), 1004);
        } else {
            DownloadInfo downloadInfo = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(id);
            // The download may be gone after the delay; code 1005 is recorded and the method
            // returns without sending the show event.
            if (null == downloadInfo) {
                AdEventUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{34223, 202, 221, 221, 192, 221, 240, 204, 192, 203, 202}), 1005);
                return;
            }
            //先移除先前的通知
            if (DownloadNotificationManager.getInstance().getNotification(id) != null) {
                // An earlier notification for this id is cancelled first, so only the item built
                // below stays registered for the id.
                DownloadNotificationManager.getInstance().cancelNotification(id);
            }
            NotificationItem notificationItem = new DownloadProgressNotification(DownloadGlobals.getContext(), id, downloadInfo.getTitle(), downloadInfo.getSavePath(), downloadInfo.getName(), downloadInfo.getExtra());
            // Byte counts are set before updateStatus, so the first status update already has the
            // current progress.
            notificationItem.setCurBytes(downloadInfo.getCurBytes());
            notificationItem.setTotalBytes(downloadInfo.getTotalBytes());
            notificationItem.updateStatus(downloadInfo.getStatus(), null, false, false);//初始化动作
            // Registered before it is shown, so a later call for the same id finds it through
            // getNotification and cancels it above.
            DownloadNotificationManager.getInstance().addNotification(notificationItem);
            notificationItem.show(null, false);
            // A separate show event, sent only on the path where a notification was displayed.
            DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{53983, 187, 176, 168, 177, 179, 176, 190, 187, 128, 177, 176, 171, 182, 185, 182, 188, 190, 171, 182, 176, 177, 128, 172, 183, 176, 168}), jsonObject, adDownloadInfo);
        }
    }

    /**
     * Stores a download's icon URL once per id. An existing entry is left as it is, and a missing
     * DownloadInfo stores nothing.
     */
    public void cacheIconUrl(int downloadId) {
        if (NotificationHelper.getInstance().getIconUrl(downloadId) == null) {
            DownloadInfo downloadInfo = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(downloadId);
            if (null != downloadInfo) {
                NotificationHelper.getInstance().putIconUrl(downloadId, downloadInfo.getIconUrl());
            }
        }
    }

    public static AdDownloadController2 getInstance() {
        return AdDownloadController2.InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised, which the JVM does once even with
         * several threads.
         */
        private static AdDownloadController2 mInstance = new AdDownloadController2();

        public static AdDownloadController2 getInstance() {
            return mInstance;
        }
    }
}

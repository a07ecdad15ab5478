/*
 * Reacts to batches of downloads by deciding, per download status, whether to restart it, show a
 * progress notification, or wait for Wi-Fi. onDownloadsChanged moves work off the main thread into
 * handleDownloads, which calls notifyDownload for each item. notifyDownload branches on status -5,
 * -3 or -2 and uses per-download settings, counters and timestamps to limit how often each action
 * repeats. Downloads that must wait for Wi-Fi go into pendingIds. A one-shot connectivity
 * receiver, created in handleDownloads, drains that list once Wi-Fi is seen and replays
 * notifyDownload with scene 2.
 */
package com.ss.android.socialbase.appdownloader.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.ss.android.socialbase.appdownloader.GlobalDownloaderHolder;
import com.ss.android.socialbase.appdownloader.depend.DownloadCallback;
import com.ss.android.socialbase.appdownloader.notification.DownloadProgressNotification;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.DownloaderProvider;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.impls.NetworkRetryManager;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.notification.NotificationItem;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.util.ArrayList;
import java.util.List;

public class ResumeHandler implements DownloaderProvider {

    /**
     * Non-null only while a receiver is registered; it is set back to null after unregistering or
     * after a failed registration, so a later batch can register again.
     */
    private BroadcastReceiver receiver;
    /**
     * Download ids waiting for Wi-Fi, created lazily by notifyDownload. The drain snapshots and
     * clears it, and it is checked for duplicates before each add.
     */
    private List<Integer> pendingIds;

    private void handleDownloads(List<DownloadInfo> downloadInfoList, int scene) {
        // A null or empty list does nothing, not even the onAutoResumeCheck callback.
        if (downloadInfoList != null && !downloadInfoList.isEmpty()) {
            DownloadCallback appDownloadListener =
                GlobalDownloaderHolder.getInstance().getCallback();
            // The callback sees the whole batch before the context check, so it still fires when
            // no app context is available.
            if (appDownloadListener != null) {
                appDownloadListener.onAutoResumeCheck(downloadInfoList);
            }
            Context context = DownloadManager.getAppContext();
            if (context == null) {
                return;
            }

            // Wi-Fi state is read once and used for every item in this batch.
            final boolean netWorkOnWifi = DownloadUtils.isWifi(context);

            for (DownloadInfo downloadInfo : downloadInfoList) {
                notifyDownload(context, downloadInfo, netWorkOnWifi, scene);
            }
            // Only after the loop, because notifyDownload is what fills pendingIds; the receiver
            // null check keeps a single registered receiver per handler.
            if (pendingIds != null && !pendingIds.isEmpty() && this.receiver == null) {
                this.receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        final Context appContext = context.getApplicationContext();
                        final boolean netWorkOnWifi = DownloadUtils.isWifi(appContext);
                        // Non-Wi-Fi broadcasts are ignored and the receiver stays registered for
                        // the next change.
                        if (!netWorkOnWifi) {
                            return;
                        }

                        DownloadLogger.d(
                            decrypt_string.decrypt(new int[]{
                                36426, 6, 43, 63, 36, 41, 34, 24, 47, 57, 63, 39, 47
                            }),
                            decrypt_string.decrypt(new int[]{
                                37850, 181, 180, 136, 191, 185, 191, 179, 172, 191, 250, 224, 250, 173, 179, 188, 179, 250,
                                185, 181, 180, 180, 191, 185, 174, 191, 190, 250, 251, 251, 251
                            }));

                        DownloadManager.getCpuThreadExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Runs later on the executor, after the receiver may already
                                    // be gone, so the list is checked again here.
                                    if (pendingIds == null || pendingIds.isEmpty()) {
                                        return;
                                    }

                                    final int size = pendingIds.size();

                                    Integer[] ids = new Integer[size];

                                    // Copies then clears before the loop, so ids added during the
                                    // replay are kept for the next drain rather than lost.
                                    pendingIds.toArray(ids);
                                    pendingIds.clear();

                                    for (int i = 0; i < size; i++) {
                                        int id = ids[i];
                                        DownloadInfo downloadInfo = Downloader.getInstance(appContext).getDownloadInfo(id);
                                        if (downloadInfo != null) {
                                            // Status is read again because it may have changed
                                            // while waiting. Only -5, and -2 with the
                                            // reserve-on-Wi-Fi flag, are replayed, with
                                            // canDownload true and scene 2; other ids are dropped.
                                            if (downloadInfo.getRealStatus() == -5) {
                                                notifyDownload(appContext, downloadInfo, true, 2);
                                            } else if (downloadInfo.getRealStatus() == -2) {
                                                if (downloadInfo.isPauseReserveOnWifi()) {
                                                    notifyDownload(appContext, downloadInfo, true, 2);
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        try {
                            // Unregisters right after scheduling the drain, so the receiver
                            // handles at most one Wi-Fi broadcast. The failure is caught so that
                            // the field is still reset below.
                            appContext.unregisterReceiver(receiver);
                        } catch (Throwable e1) {
                            e1.printStackTrace();
                        }
                        receiver = null;
                    }
                };

                try {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(decrypt_string.decrypt(new int[]{
                        23136, 1, 14, 4, 18, 15, 9, 4, 78, 14, 5, 20, 78, 3, 15, 14, 14, 78, 35, 47, 46, 46, 37, 35, 52, 41, 54, 41, 52, 57, 63, 35, 40, 33, 46, 39, 37
                    }));
                    // Registered on the DownloadManager app context; a failure clears the field so
                    // the next batch with pending ids tries again.
                    context.registerReceiver(this.receiver, filter);
                } catch (Throwable e) {
                    e.printStackTrace();
                    this.receiver = null;
                }
            }
        }
    }

    private void notifyDownload(Context context, DownloadInfo downloadInfo, boolean canDownload, final int scene) {
        // Downloads with notifications turned off are skipped entirely, whatever their status.
        if (downloadInfo != null && downloadInfo.isShowNotification()) {

            int status = downloadInfo.getRealStatus();

            final String m = decrypt_string.decrypt(new int[]{
                32362, 70, 74, 9, 11, 4, 57, 2, 5, 29, 36, 5, 30, 3, 12, 3, 9, 11, 30, 3, 5, 4, 74, 87, 74
            });

            final String TAG = decrypt_string.decrypt(new int[]{
                44909, 33, 12, 24, 3, 14, 5, 63, 8, 30, 24, 0, 8
            });

            // Status -5 is handled only when the MIME type equals a fixed decoded value, ignoring
            // case, or the file is not yet downloaded. This branch uses the failed-resume counter
            // and time.
            if (status == -5
                && (decrypt_string.decrypt(new int[]{
                59818, 203, 218, 218, 198, 195, 201, 203, 222, 195, 197, 196, 133, 222, 222, 218, 203, 222, 201, 194
            }).equalsIgnoreCase(downloadInfo.getMimeType()) || !downloadInfo.isDownloaded())) {
                final DownloadSettings downloadSettings = DownloadSettings.forId(downloadInfo.getId());

                // Defaults: a count limit of 0, 72 hours and 12 hours. With a count limit of 0,
                // any count of 0 or more fails the check, so only the reserve-on-Wi-Fi rule below
                // can allow a restart.
                int maxRetryCount = downloadSettings.getInt(decrypt_string.decrypt(new int[]{
                    15942, 32, 39, 47, 42, 35, 34, 25, 52, 35, 53, 51, 43, 35, 25, 43, 39, 62, 25, 37, 41, 51, 40, 50
                }), 0);

                double maxRetryHours = downloadSettings.getDouble(decrypt_string.decrypt(new int[]{
                    47305, 175, 168, 160, 165, 172, 173, 150, 187, 172, 186, 188, 164, 172, 150, 164, 168, 177, 150, 161, 166, 188, 187, 186
                }), 72.0);

                double retryInterval = downloadSettings.getDouble(decrypt_string.decrypt(new int[]{
                    38469, 35, 36, 44, 41, 32, 33, 26, 55, 32, 54, 48, 40, 32, 26, 40, 44, 43, 26, 45, 42, 48, 55, 54
                }), 12.0);

                final long curTime = System.currentTimeMillis();

                // hours are converted to milliseconds
                boolean passCountLimit = downloadInfo.getFailedResumeCount() < maxRetryCount;
                // With the default 72 hours the window is 259,200,000 ms, and with the default 12
                // hours the gap is 43,200,000 ms. For example, a download last active 10 hours ago
                // passes the time check, but a failed resume 5 hours ago fails the interval check.
                boolean passTimeLimit = curTime - downloadInfo.getLastDownloadTime() < maxRetryHours * 3.6E06;
                boolean passIntervalLimit = curTime - downloadInfo.getLastFailedResumeTime() > retryInterval * 3.6E06;

                boolean shouldHandle = false;

                if (passCountLimit && passTimeLimit && passIntervalLimit) {
                    shouldHandle = true;
                }

                // A download reserved for Wi-Fi is handled whenever the caller reports Wi-Fi, and
                // this overrides the count, time and interval limits.
                if (downloadInfo.isPauseReserveOnWifi() && canDownload) {
                    shouldHandle = true;
                }

                boolean notified = false;

                if (shouldHandle) {
                    final boolean updateThread;
                    // This setting defaults to 1, so updateThread is true unless the setting turns
                    // it off; it is passed as the third argument to startDownload.
                    if (downloadSettings.getInt(decrypt_string.decrypt(new int[]{
                        32846, 40, 47, 39, 34, 43, 42, 17, 60, 43, 61, 59, 35, 43, 17, 32, 43, 43, 42, 17, 57, 39, 40, 39
                    }), 1) == 1) {
                        updateThread = true;
                    } else {
                        updateThread = false;
                    }

                    final boolean updateThreadWithWifi = downloadSettings.getInt(decrypt_string.decrypt(new int[]{
                        5642, 108, 107, 99, 102, 111, 110, 85, 120, 111, 121, 127, 103, 111, 85, 100, 111, 111, 110, 85, 125, 107, 99, 126, 85, 125, 99, 108, 99
                    }), 0) == 1;

                    // Without Wi-Fi, and with both settings on, the download is queued for the
                    // receiver, marked Wi-Fi only and handed to the retry manager instead of being
                    // started. notified stays false and the counters are left unchanged.
                    if (!canDownload && updateThread && updateThreadWithWifi) {
                        if (pendingIds == null) {
                            pendingIds = new ArrayList<Integer>();
                        }
                        int downloadId = downloadInfo.getId();
                        if (!pendingIds.contains(downloadId)) {
                            pendingIds.add(downloadId);
                        }
                        downloadInfo.setOnlyWifi(true);
                        NetworkRetryManager.getInstance().onTaskStart(downloadInfo);
                    } else {
                        // On a restart, the time and the count are recorded and persisted. These
                        // feed the interval and count limits on the next pass.
                        notified = true;
                        AppInstallHelper.startDownload(downloadInfo, true, updateThread);
                        downloadInfo.setLastFailedResumeTime(curTime);
                        downloadInfo.setFailedResumeCount(downloadInfo.getFailedResumeCount() + 1);
                        downloadInfo.updateSpData();

                        // Only a restart triggered by Wi-Fi for a reserved download is flagged and
                        // reported to the reserve listener with value 5 and the caller's scene.
                        if (downloadInfo.isPauseReserveOnWifi() && canDownload) {
                            downloadInfo.setDownloadFromReserveWifi(true);

                            final ReserveWifiStatusListener reserveWifiStatusListener =
                                GlobalDownloaderHolder.getInstance().getReserveWifiListener();

                            if (reserveWifiStatusListener != null) {
                                reserveWifiStatusListener.onStatusChanged(downloadInfo, 5, scene);
                            }
                        }
                    }
                }

                DownloadLogger.e(TAG,
                    decrypt_string.decrypt(new int[]{
                        6302, 242, 255, 235, 240, 253, 246, 204, 251, 237, 235, 243, 251, 178, 190, 240, 255, 243, 251, 190, 163, 190
                    }) + downloadInfo.getTitle()
                        + m
                        + shouldHandle
                        + decrypt_string.decrypt(new int[]{
                        21021, 49, 61, 121, 114, 106, 115, 113, 114, 124, 121, 79, 120, 110, 104, 112, 120, 121, 61, 32, 61
                    }) + notified);

                //处理回调
                DownloadCallback appDownloadListener =
                    GlobalDownloaderHolder.getInstance().getCallback();

                // Runs whenever the -5 branch is entered, whether or not a restart happened;
                // notified tells the listener which.
                if (appDownloadListener != null) {
                    appDownloadListener.onAutoResume(downloadInfo, notified);
                }

            } else if (status == -3 && canResume(downloadInfo)) {
                DownloadSettings downloadSettings = DownloadSettings.forId(downloadInfo.getId());
                // Returns before any logging or counter update when the install helper reports
                // that installation should go ahead.
                if (AppInstallHelper.shouldInstall(context, downloadInfo)) {
                    return;
                }

                int maxRetryCount = downloadSettings.getInt(decrypt_string.decrypt(new int[]{
                    63984, 133, 158, 153, 158, 131, 132, 145, 156, 156, 175, 130, 149, 131, 133, 157, 149, 175, 157, 145, 136, 175, 147, 159, 133, 158, 132
                }), 0);

                double maxRetryHours = downloadSettings.getDouble(decrypt_string.decrypt(new int[]{
                    64019, 102, 125, 122, 125, 96, 103, 114, 127, 127, 76, 97, 118, 96, 102, 126, 118, 76, 126, 114, 107, 76, 123, 124, 102, 97, 96
                }), 72.0);

                double retryInterval = downloadSettings.getDouble(decrypt_string.decrypt(new int[]{
                    54891, 30, 5, 2, 5, 24, 31, 10, 7, 7, 52, 25, 14, 24, 30, 6, 14, 52, 6, 2, 5, 52, 3, 4, 30, 25, 24
                }), 12.0);

                final long curTime = System.currentTimeMillis();

                // Uses the same limit formulas as the -5 branch, with its own setting keys and
                // with the uninstall counter and time.
                boolean passCountLimit = downloadInfo.getUninstallResumeCount() < maxRetryCount;
                boolean passTimeLimit = curTime - downloadInfo.getLastDownloadTime() < maxRetryHours * 3.6E06;
                boolean passIntervalLimit = curTime - downloadInfo.getLastUninstallResumeTime() > retryInterval * 3.6E06;

                boolean shouldHandle = false;

                if (passCountLimit && passTimeLimit && passIntervalLimit) {
                    shouldHandle = true;
                }

                DownloadLogger.e(TAG,
                    decrypt_string.decrypt(new int[]{
                        24546, 151, 140, 139, 140, 145, 150, 131, 142, 142, 176, 135, 145, 151, 143, 135, 206, 194, 140, 131, 143, 135, 194, 223, 194
                    }) + downloadInfo.getTitle()
                        + m
                        + shouldHandle);
                if (shouldHandle) {
                    NotificationItem item = DownloadNotificationManager.getInstance().getNotification(downloadInfo.getId());
                    if (item == null) {
                        item = new DownloadProgressNotification(context, downloadInfo.getId(), downloadInfo.getTitle(), downloadInfo.getSavePath(), downloadInfo.getName(), downloadInfo.getExtra());
                        DownloadNotificationManager.getInstance().addNotification(item);
                    } else {
                        item.updateDownloadInfo(downloadInfo);
                    }
                    // Current bytes are set to the total, so the notification shows the file as
                    // complete.
                    item.setTotalBytes(downloadInfo.getTotalBytes());
                    item.setCurBytes(downloadInfo.getTotalBytes());
                    item.updateStatus(downloadInfo.getStatus(), null, false, false);
                    // The time and the count are updated only when the notification is shown,
                    // which throttles the next attempt through the interval and count limits.
                    downloadInfo.setLastUninstallResumeTime(curTime);
                    downloadInfo.setUninstallResumeCount(downloadInfo.getUninstallResumeCount() + 1);
                    downloadInfo.updateSpData();
                }
            } else if (status == -2) {
                // A paused download without the reserve-on-Wi-Fi flag only gets the throttled
                // paused notification.
                if (downloadInfo.isPauseReserveOnWifi()) {
                    if (canDownload) {
                        AppInstallHelper.startDownload(downloadInfo, true, true);
                        // The reserve flag is set after updateSpData, so that persist call does
                        // not include it.
                        downloadInfo.updateSpData();
                        downloadInfo.setDownloadFromReserveWifi(true);

                        DownloadCallback appDownloadListener =
                            GlobalDownloaderHolder.getInstance().getCallback();

                        if (appDownloadListener != null) {
                            appDownloadListener.onAutoResume(downloadInfo, true);
                        }

                        final ReserveWifiStatusListener reserveWifiStatusListener =
                            GlobalDownloaderHolder.getInstance().getReserveWifiListener();

                        if (reserveWifiStatusListener != null) {
                            reserveWifiStatusListener.onStatusChanged(downloadInfo, 5, scene);
                        }
                    } else {
                        // Without Wi-Fi, a reserved download is queued for the receiver and also
                        // gets the paused notification; this path does not change the only-Wi-Fi
                        // flag.
                        if (pendingIds == null) {
                            pendingIds = new ArrayList<Integer>();
                        }
                        int downloadId = downloadInfo.getId();
                        if (!pendingIds.contains(downloadId)) {
                            pendingIds.add(downloadId);
                        }
                        NetworkRetryManager.getInstance().onTaskStart(downloadInfo);
                        notifyPausedDownload(downloadInfo, context);
                    }
                } else {
                    notifyPausedDownload(downloadInfo, context);
                }
            }
        }
    }

    /**
     * Shows or refreshes the progress notification for a paused download. There is no interval
     * check here, only the count limit and the time window.
     */
    private void notifyPausedDownload(DownloadInfo downloadInfo, Context context) {
        DownloadSettings downloadSettings = DownloadSettings.forId(downloadInfo.getId());
        int maxRetryCount = downloadSettings.getInt(decrypt_string.decrypt(new int[]{
            56148, 36, 53, 33, 39, 49, 48, 11, 38, 49, 39, 33, 57, 49, 11, 57, 53, 44, 11, 55, 59, 33, 58, 32
        }), 0);
        double maxRetryHours = downloadSettings.getDouble(decrypt_string.decrypt(new int[]{
            46349, 125, 108, 120, 126, 104, 105, 82, 127, 104, 126, 120, 96, 104, 82, 96, 108, 117, 82, 101, 98, 120, 127, 126
        }), 72.0);
        int pausedResumeCount = downloadInfo.getPausedResumeCount();
        // With the default count limit of 0, any count of 0 or more fails, so nothing is shown
        // unless the setting raises the limit. With a limit of 3, counts 0, 1 and 2 each show
        // once.
        if (pausedResumeCount < maxRetryCount
                && System.currentTimeMillis() - downloadInfo.getLastDownloadTime() < maxRetryHours * 3.6E06) {
            NotificationItem item = DownloadNotificationManager.getInstance().getNotification(downloadInfo.getId());
            if (item == null) {
                item = new DownloadProgressNotification(context, downloadInfo.getId(), downloadInfo.getTitle(), downloadInfo.getSavePath(), downloadInfo.getName(), downloadInfo.getExtra());
                DownloadNotificationManager.getInstance().addNotification(item);
            } else {
                item.updateDownloadInfo(downloadInfo);
            }
            item.setTotalBytes(downloadInfo.getTotalBytes());
            // Unlike the -3 branch, this shows the actual bytes downloaded so far.
            item.setCurBytes(downloadInfo.getCurBytes());
            item.updateStatus(downloadInfo.getStatus(), null, false, false);
            downloadInfo.setPausedResumeCount(pausedResumeCount + 1);
            downloadInfo.updateSpData();
        }

    }

    /**
     * Decides whether a -3 download's file counts as present, using a boolean setting that
     * defaults to false.
     */
    private boolean canResume(DownloadInfo downloadInfo) {
        DownloadSettings downloadSettings = DownloadSettings.forId(downloadInfo.getId());
        if (downloadSettings.getBoolean(decrypt_string.decrypt(new int[]{
            65077, 64, 91, 92, 91, 70, 65, 84, 89, 89, 106, 86, 84, 91, 106, 91, 90, 65, 106, 71, 80, 70, 64, 88, 80, 106, 83, 90, 71, 106, 83, 90, 71, 86, 80, 106, 65, 84, 70, 94
        }), false)) {
            // When the setting is on, the file check also takes the stored MD5 into account,
            // instead of relying only on the stored downloaded state.
            return DownloadUtils.isFileDownloaded(downloadInfo, false, downloadInfo.getMd5());
        } else {
            return downloadInfo.isDownloaded();
        }
    }

    @Override
    public List<String> getNotificationPermissions() {
        return AppInstallHelper.getPresetValues();
    }

    @Override
    public void onDownloadsChanged(final List<DownloadInfo> downloadInfoList, final int scene) {
        // On the main thread the batch runs on the CPU executor, and exceptions are caught there.
        // Off the main thread it runs inline, and exceptions reach the caller.
        if (DownloadUtils.isMainThread()) {
            DownloadManager.getCpuThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        handleDownloads(downloadInfoList, scene);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            this.handleDownloads(downloadInfoList, scene);
        }
    }
}

/*
 * Turns the boolean outcome of a scheduled check for a download into funnel events and follow-up
 * calls on an AdDownloadHandler. requestWifiCheck schedules the check through DownloadMonitor with
 * a timeout taken from the global extra JSON. Its result is fed to handleDownloadStatus, which
 * branches on the action type. pendingTasks maps a download id to a Runnable shared across calls
 * on the single process-wide instance. Action type 7 removes that entry and posts it to the main
 * handler only on a negative result.
 */
package com.ss.android.downloadlib.addownload;

import com.common.decrypt_string;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.DownloadHandlerManager;
import com.ss.android.downloadlib.launch.DownloadCallback;
import com.ss.android.downloadlib.launch.DownloadMonitor;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.concurrent.ConcurrentHashMap;

public class DownloadActionHandler {

    private static String TAG = "e";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile DownloadActionHandler instance = null;

    private ConcurrentHashMap<Long, Runnable> pendingTasks = null;

    public DownloadActionHandler() {
        pendingTasks = new ConcurrentHashMap<Long, Runnable>();
    }

    public static DownloadActionHandler getInstance() {
        if (instance == null) {
            synchronized (DownloadActionHandler.class) {
                if (instance == null) {
                    instance = new DownloadActionHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Falls back to 1200 when the key is absent; requestWifiCheck passes this value to
     * DownloadMonitor as the check timeout.
     */
    public long getTimeoutMillis() {
        return DownloadGlobals.getExtraJson().optLong(decrypt_string.decrypt(new int[]{29851, 234, 238, 242, 248, 240, 196, 250, 235, 235, 196, 248, 243, 254, 248, 240, 196, 242, 245, 239, 254, 233, 245, 250, 247}), 1200L);
    }

    public void handleDownloadStatus(final AdDownloadHandler dh, boolean enable, int actionType, DownloadModel model) {
        // Any AdDownloadModel is marked with funnel type 3 before branching, whatever the action
        // type turns out to be.
        if (model instanceof AdDownloadModel) {
            ((AdDownloadModel) model).setFunnelType(3);
        }
        long downloadId = model.getId();
        switch (actionType) {
            case 7:
                // The entry is removed on both outcomes, so a stored Runnable can run at most
                // once, and it is posted to the main thread only when the result is false.
                Runnable runnable = pendingTasks.remove(downloadId);
                if (enable) {
                    DownloadEventLogger.getInstance().logClick(downloadId, 1);
                    recordFunnel(downloadId, true, 1);
                } else {
                    if (runnable != null) {
                        DownloadHandlerManager.getInstance().getMainHandler().post(runnable);
                    }
                    recordFunnel(downloadId, false, 1);
                }
                break;
            // Types 5 and 4 differ in the status passed to recordFunnel (1 versus 2) and in which
            // handler callback receives false. A true result only records the funnel.
            case 5:
                if (!enable) {
                    recordFunnel(downloadId, false, 1);
                    dh.handleFinishAfterClick(false);
                } else {
                    recordFunnel(downloadId, true, 1);
                }
                break;
            case 4:
                if (!enable) {
                    recordFunnel(downloadId, false, 2);
                    dh.handleDownloadStatus2(false);
                } else {
                    recordFunnel(downloadId, true, 2);
                }
                break;
            // Any other action type records nothing and calls nothing on the handler.
            default:
                break;
        }
    }

    /**
     * Every result is logged through logQuickApp. Only a true result also notifies the global
     * dialog listener with code 3.
     */
    private void recordFunnel(long id, boolean result, int status) {
        DownloadEventLogger.getInstance().logQuickApp(id, result, status);
        if (result) {
            DownloadGlobals.getDialogListener().handle(null, null, null, null, null, 3);
        }
    }

    public void requestWifiCheck(final AdDownloadHandler dh, final int actionType, final DownloadModel model) {
        // handleDownloadStatus runs when DownloadMonitor reports the check result, not during this
        // call. The anonymous callback therefore captures dh, actionType and model.
        DownloadMonitor.getInstance().scheduleCheck(new DownloadCallback() {

            @Override
            public void onResult(boolean isWifi) {
                handleDownloadStatus(dh, isWifi, actionType, model);
            }

        }, getTimeoutMillis());
    }

    /**
     * A null info, status 0 or status -4 all count as not downloading; any other status returns
     * false.
     */
    public static boolean isNotDownloading(DownloadInfo downloadInfo) {
        return downloadInfo == null ||
                downloadInfo.getStatus() == 0 ||
                downloadInfo.getStatus() == -4;
    }
}

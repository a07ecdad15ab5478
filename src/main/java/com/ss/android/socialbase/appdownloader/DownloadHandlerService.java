/*
 * Turns notification actions into download operations, then stops itself after each command.
 * handleIntent reads the download id and action from the intent and looks up the DownloadInfo in
 * the shared Downloader. It hands cancel and delete requests to DownloadTaskDeleteActivity, and
 * status actions to handleStatusAction, which restarts, pauses, resumes or installs depending on
 * the current status. Each result is reported to the global DownloadStatusCallback and the per-id
 * DownloadChunkProvider using numeric event codes. Package checks and the restart of failed tasks
 * run on DownloadManager's CPU executor.
 */
package com.ss.android.socialbase.appdownloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.depend.DownloadStatusCallback;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.downloader.depend.DownloadChunkProvider;
import com.ss.android.socialbase.downloader.depend.DownloadConfig;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.DownloadRouter;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.notification.NotificationItem;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Started only through startService, for example by DownloadReceiver.scheduleServiceStart, and
 * never bound.
 */
public class DownloadHandlerService extends Service {
    private static final String TAG = DownloadHandlerService.class.getSimpleName();


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registers the context that later code reads back through DownloadManager.getAppContext,
        // such as the restart task and installOrToast, so it must run before any command is
        // handled.
        DownloadManager.setAppContext(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (DownloadLogger.isEnabled()) {
            // The guard skips building the log message when logging is off.
            DownloadLogger.info(TAG, decrypt_string.decrypt(new int[]{16223, 48, 49, 12, 43, 62, 45, 43, 28, 48, 50, 50, 62, 49, 59}));
        }

        // The boolean result is ignored; the service stops whether or not the action was handled.
        handleIntent(intent);

        // Stops right after dispatch, and work already posted to the executor keeps running;
        // START_NOT_STICKY keeps the system from restarting the service with a null intent after
        // it is killed.
        stopSelf();
        return START_NOT_STICKY;
    }

    /**
     * Dispatches the notification action carried by the intent.
     */
    private boolean handleIntent(Intent intent) {
        if (intent == null) {
            return false;
        }

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return false;
        }

        // A missing id extra yields 0, and that 0 is used as is for every lookup below.
        int id = intent.getIntExtra(decrypt_string.decrypt(new int[]{50681, 156, 129, 141, 139, 152, 166, 154, 149, 144, 154, 146, 166, 157, 150, 142, 151, 149, 150, 152, 157, 166, 144, 157, 138}), 0);
        intent.getIntExtra(decrypt_string.decrypt(new int[]{8979, 118, 107, 103, 97, 114, 76, 112, 127, 122, 112, 120, 76, 119, 124, 100, 125, 127, 124, 114, 119, 76, 103, 106, 99, 118}), 0);

        boolean handled = false;

        // Both the global callback and the per-id listener may be null, so every use below is
        // null-checked.
        final DownloadStatusCallback callback = GlobalDownloaderHolder.getInstance().getInfoHandler();
        final DownloadChunkProvider eventHandler = Downloader.getInstance(this).getDownloadNotificationEventListener(id);

        boolean isClick = intent.getBooleanExtra(decrypt_string.decrypt(new int[]{28412, 153, 132, 136, 142, 157, 163, 154, 142, 147, 145, 163, 146, 147, 136, 149, 154, 149, 159, 157, 136, 149, 147, 146}), false);

        // Runs before the info lookup, so on a click with this setting equal to 1 the notification
        // is cancelled even when no download info exists.
        if (isClick && DownloadSettings.forId(id).getInt(decrypt_string.decrypt(new int[]{36910, 64, 65, 90, 71, 72, 71, 77, 79, 90, 71, 65, 64, 113, 65, 94, 90, 113, 28})) == 1) {
            DownloadNotificationManager.getInstance().cancelNotification(id);
        }

        // With no download for the id, no action branch runs and the result is false.
        final DownloadInfo info = Downloader.getInstance(this).getDownloadInfo(id);
        if (info == null) {
            return false;
        }

        // Each branch compares against one fixed action string. Only the restart-failed branch
        // returns true; every other path returns handled, which stays false.
        if (action.equals(decrypt_string.decrypt(new int[]{47959, 54, 57, 51, 37, 56, 62, 51, 121, 36, 36, 121, 62, 57, 35, 50, 57, 35, 121, 54, 52, 35, 62, 56, 57, 121, 19, 24, 0, 25, 27, 24, 22, 19, 8, 20, 27, 30, 20, 28, 8, 20, 24, 25, 3, 18, 25, 3}))) {
            handleCancelRequest(info, callback, eventHandler);
        } else if (action.equals(decrypt_string.decrypt(new int[]{33813, 116, 123, 113, 103, 122, 124, 113, 59, 102, 102, 59, 124, 123, 97, 112, 123, 97, 59, 116, 118, 97, 124, 122, 123, 59, 81, 90, 66, 91, 89, 90, 84, 81, 74, 90, 69, 80, 91}))) {
            handleStatusAction(this, info, callback, eventHandler);
        } else if (action.equals(decrypt_string.decrypt(new int[]{43655, 230, 233, 227, 245, 232, 238, 227, 169, 244, 244, 169, 238, 233, 243, 226, 233, 243, 169, 230, 228, 243, 238, 232, 233, 169, 195, 200, 208, 201, 203, 200, 198, 195, 216, 196, 203, 206, 196, 204, 216, 197, 211, 201}))) {
            // A download with status 0 is left alone and nothing is reported.
            if (info.getStatus() == 0) {
                return false;
            }
            handleStatusAction(this, info, callback, eventHandler);

            // After the status action, a finished download has its notification hidden and
            // cancelled when this setting is 0; a missing setting also counts as 0.
            if (info.isDownloadOverStatus() && DownloadSettings.forId(id).getInt(decrypt_string.decrypt(new int[]{63372, 226, 227, 211, 228, 229, 232, 233, 211, 226, 227, 248, 229, 234, 229, 239, 237, 248, 229, 227, 226}), 0) == 0) {
                // The notification is kept only when the second setting is at least 2 and the
                // status is -1. For example, a setting of 2 with status -1 keeps it, while a
                // setting of 1 with status -1 removes it.
                boolean isBackgroundDownload = DownloadSettings.forId(id).getInt(decrypt_string.decrypt(new int[]{33200, 213, 222, 209, 210, 220, 213, 239, 222, 223, 196, 217, 214, 217, 211, 209, 196, 217, 223, 222, 239, 197, 217})) >= 2 && info.getStatus() == -1;
                if (!isBackgroundDownload) {
                    DownloadNotificationManager.getInstance().hideNotificationById(id);
                    DownloadNotificationManager.getInstance().cancelNotification(id);
                }
            }
        } else if (action.equals(decrypt_string.decrypt(new int[]{52047, 46, 33, 43, 61, 32, 38, 43, 97, 60, 60, 97, 38, 33, 59, 42, 33, 59, 97, 46, 44, 59, 38, 32, 33, 97, 11, 0, 24, 1, 3, 0, 14, 11, 16, 11, 10, 3, 10, 27, 10}))) {
            startDeleteActivity(info, callback, eventHandler);
        } else if (action.equals(decrypt_string.decrypt(new int[]{38976, 33, 46, 36, 50, 47, 41, 36, 110, 51, 51, 110, 41, 46, 52, 37, 46, 52, 110, 33, 35, 52, 41, 47, 46, 110, 4, 15, 23, 14, 12, 15, 1, 4, 31, 8, 9, 4, 5}))) {
            DownloadNotificationManager.getInstance().hideNotificationById(id);
        } else if (action.equals(decrypt_string.decrypt(new int[]{14731, 234, 229, 239, 249, 228, 226, 239, 165, 226, 229, 255, 238, 229, 255, 165, 234, 232, 255, 226, 228, 229, 165, 198, 206, 207, 194, 202, 212, 198, 196, 222, 197, 223, 206, 207}))) {
            // The restart runs asynchronously, so true is returned before any task has restarted,
            // and errors are only printed.
            DownloadManager.getCpuThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The two fixed strings are passed unchanged to
                        // restartAllFailedDownloadTasks.
                        List<String> macList = new ArrayList<>();
                        macList.add(decrypt_string.decrypt(new int[]{26067, 178, 163, 163, 191, 186, 176, 178, 167, 186, 188, 189, 252, 165, 189, 183, 253, 178, 189, 183, 161, 188, 186, 183, 253, 163, 178, 176, 184, 178, 180, 182, 254, 178, 161, 176, 187, 186, 165, 182}));
                        macList.add(decrypt_string.decrypt(new int[]{21112, 21, 17, 21, 29, 39, 12, 1, 8, 29, 39, 8, 20, 31}));
                        // Uses the context registered with DownloadManager rather than this
                        // service instance, since the service has usually stopped by the time this
                        // runs.
                        Downloader.getInstance(DownloadManager.getAppContext()).restartAllFailedDownloadTasks(macList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return true;
        }
        return handled;
    }

    /**
     * Clears the pause-until-Wi-Fi reservation only when Wi-Fi is available now and the download
     * holds such a reservation; otherwise the download is left unchanged.
     */
    private static void stopReserveOnWifi(Context context, DownloadInfo info) {
        if (DownloadUtils.isWifiAvailable(context.getApplicationContext())
                && info.isPauseReserveOnWifi()) {
            info.stopPauseReserveOnWifi();
        }
    }

    /**
     * A per-id DownloadConfig can take over the cancel. If interceptCancel throws, the error is
     * printed and the default path runs, as if it had returned false.
     */
    private void handleCancelRequest(@NonNull DownloadInfo info, DownloadStatusCallback callback,
                                     DownloadChunkProvider eventHandler) {
        int id = info.getId();
        DownloadConfig downloadConfig = DownloadRouter.getInstance().getDownloadConfig(id);
        boolean intercepted = false;
        if (downloadConfig != null) {
            try {
                intercepted = downloadConfig.interceptCancel(info);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        if (!intercepted) {
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service
            // context rather than an activity.
            Intent intent = new Intent(this, DownloadTaskDeleteActivity.class);
            intent.putExtra(decrypt_string.decrypt(new int[]{57283, 166, 187, 183, 177, 162, 156, 160, 175, 170, 160, 168, 156, 167, 172, 180, 173, 175, 172, 162, 167, 156, 170, 167, 176}), id);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            DownloadNotificationManager.getInstance().hideNotificationById(id);
            // The download time is refreshed first so that the callback below receives the updated
            // value.
            info.updateDownloadTime();
            if (callback != null) {
                // Event code 7 is the same code startDeleteActivity reports, so listeners cannot
                // tell a cancel from a delete by the code alone.
                callback.handleDownloadEvent(id, 7, decrypt_string.decrypt(new int[]{65084}), info.getStatus(), info.getDownloadTime());
            }
            if (eventHandler != null) {
                String key = decrypt_string.decrypt(new int[]{63906});
                eventHandler.onEvent(7, info, key, key);
            }
        }
    }

    /**
     * The install interceptor is consulted only when withToast is true, and the one caller here
     * always passes true. An exception in the lookup or the interceptor counts as not intercepted.
     */
    private static void installOrToast(Context context, int id, boolean withToast) {
        boolean intercepted = false;
        if (withToast) {
            DownloadConfig downloadConfig = DownloadRouter.getInstance().getDownloadConfig(id);
            if (downloadConfig != null) {
                try {
                    DownloadInfo downloadInfo = Downloader.getInstance(context).getDownloadInfo(id);
                    if (downloadInfo != null) {
                        intercepted = downloadConfig.interceptInstall(downloadInfo);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }

        if (intercepted) {
            return;
        }

        // Only a result of exactly 0 shows the short toast; any other result shows nothing.
        int installResult = AppInstallHelper.installWithCallback(context, id, true);
        if (installResult == 0) {
            Toast.makeText(context, decrypt_string.decrypt(new int[]{11174, 233, 214, 195, 200, 134, 224, 199, 207, 202, 135}), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps the download's current status to an action. Before the switch, a download of one fixed
     * MIME type that AppInstallHelper.shouldInstall accepts is offered to interceptOpen, and if
     * that returns true nothing else happens.
     */
    public static void handleStatusAction(Context context, DownloadInfo info, DownloadStatusCallback callback, DownloadChunkProvider eventHandler) {
        int id = info.getId();
        DownloadConfig downloadConfig = DownloadRouter.getInstance().getDownloadConfig(id);
        String mimeType = info.getMimeType();
        if (decrypt_string.decrypt(new int[]{57909, 84, 69, 69, 89, 92, 86, 84, 65, 92, 90, 91, 26, 67, 91, 81, 27, 84, 91, 81, 71, 90, 92, 81, 27, 69, 84, 86, 94, 84, 82, 80, 24, 84, 71, 86, 93, 92, 67, 80}).equals(mimeType)
                && downloadConfig != null && AppInstallHelper.shouldInstall(context, info)) {
            boolean intercepted = downloadConfig.interceptOpen(info);
            if (intercepted) {
                return;
            }
        }
        // Statuses -4 and -1 restart, 1 to 5 pause, -3 installs, -2 resumes, and any other status
        // does nothing.
        switch (info.getStatus()) {
            case -4:
            case -1: {
                // With this setting at 2 or more, an only-Wi-Fi download is switched to any
                // network before restarting. For example, a setting of 3 with onlyWifi true sets
                // onlyWifi to false and then restarts; a setting of 1 leaves onlyWifi as it is.
                int retryTime = DownloadSettings.forId(id).getInt(decrypt_string.decrypt(new int[]{4859, 158, 149, 154, 153, 151, 158, 164, 149, 148, 143, 146, 157, 146, 152, 154, 143, 146, 148, 149, 164, 142, 146}));
                if (retryTime >= 2 && info.isOnlyWifi()) {
                    info.setOnlyWifi(false);
                }
                Downloader.getInstance(context).restart(id);
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // The order is pause, then drop any Wi-Fi reservation, then report event 5 with
                // the status as it reads after the pause call.
                Downloader.getInstance(context).pause(id);
                stopReserveOnWifi(context, info);
                if (callback != null) {
                    callback.handleDownloadEvent(id, 5, decrypt_string.decrypt(new int[]{59099}), info.getStatus(), info.getDownloadTime());
                }
                if (eventHandler != null) {
                    String key = decrypt_string.decrypt(new int[]{26327});
                    eventHandler.onEvent(5, info, key, key);
                }
                break;

            case -3:
                // Installs through the DownloadManager context, then reports the package name
                // asynchronously through notifyPackageChecked.
                installOrToast(DownloadManager.getAppContext(), id, true);
                notifyPackageChecked(context, callback, info);
                {
                    // The default is 1, so with the setting absent this is false and the
                    // notification is simply hidden. Only an explicit 0 looks up the existing
                    // notification item.
                    boolean keepOpenAfterInstall = DownloadSettings.forId(id).getInt(decrypt_string.decrypt(new int[]{17111, 185, 184, 163, 190, 177, 190, 180, 182, 163, 190, 184, 185, 136, 180, 187, 190, 180, 188, 136, 190, 185, 164, 163, 182, 187, 187, 136, 182, 162, 163, 184, 136, 180, 182, 185, 180, 178, 187}), 1) == 0;
                    NotificationItem notificationItem = null;
                    if (keepOpenAfterInstall) {
                        notificationItem = DownloadNotificationManager.getInstance().getNotification(id);
                    }
                    // An existing item is dismissed and then updated to status -3. Without an
                    // item, the notification is hidden by id.
                    if (notificationItem != null) {
                        notificationItem.dismiss();
                        notificationItem.updateStatus(-3, null, false, true);
                    } else {
                        DownloadNotificationManager.getInstance().hideNotificationById(id);
                    }
                }
                break;
            case -2:
                // A task still known to DownloadRouter is resumed; otherwise the download is
                // started again from its info. Event 6 is reported in both cases.
                if (DownloadRouter.getInstance().hasTask(id)) {
                    Downloader.getInstance(context).resume(id);
                } else {
                    AppInstallHelper.startDownload(info, true, false);
                }
                if (callback != null) {
                    callback.handleDownloadEvent(id, 6, decrypt_string.decrypt(new int[]{56132}), info.getStatus(), info.getDownloadTime());
                }
                if (eventHandler != null) {
                    String key = decrypt_string.decrypt(new int[]{26327});
                    eventHandler.onEvent(6, info, key, key);
                }
                break;
        }
    }

    /**
     * Does nothing when the info is null or neither listener exists. Otherwise it checks the file
     * and parses the package name on the CPU executor, keeping the fixed default name when no app
     * context exists or parsing yields no PackageInfo.
     */
    private static void notifyPackageChecked(Context context, final DownloadStatusCallback callback, final DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        final DownloadChunkProvider finalEventHandler = Downloader.getInstance(context).getDownloadNotificationEventListener(downloadInfo.getId());
        if (callback == null && finalEventHandler == null) {
            return;
        }
        DownloadManager.getCpuThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The file path is savePath joined with name; if the file is missing, no event
                    // is sent.
                    File file = new File(downloadInfo.getSavePath(), downloadInfo.getName());
                    if (!file.exists()) {
                        return;
                    }
                    String packageName = decrypt_string.decrypt(new int[]{38633});
                    Context appContext = DownloadManager.getAppContext();
                    if (appContext != null) {
                        PackageInfo packageInfo = AppInstallHelper.getApkPackageInfo(downloadInfo, file);
                        if (packageInfo != null) {
                            packageName = packageInfo.packageName;
                        }
                    }

                    if (callback != null) {
                        // Reports event 3 with status -3 regardless of the download's current
                        // status.
                        callback.handleDownloadEvent(downloadInfo.getId(), 3, packageName, -3, downloadInfo.getDownloadTime());
                    }
                    if (finalEventHandler != null) {
                        String safPackageName = decrypt_string.decrypt(new int[]{38633});
                        finalEventHandler.onEvent(3, downloadInfo, packageName, safPackageName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shares the delete-screen path of handleCancelRequest, but consults no interceptor, so it
     * always opens the activity and reports event 7.
     */
    private void startDeleteActivity(@NonNull DownloadInfo info, DownloadStatusCallback callback, DownloadChunkProvider eventHandler) {
        int id = info.getId();
        Intent intent = new Intent(this, DownloadTaskDeleteActivity.class);
        intent.putExtra(decrypt_string.decrypt(new int[]{32718, 171, 182, 186, 188, 175, 145, 173, 162, 167, 173, 165, 145, 170, 161, 185, 160, 162, 161, 175, 170, 145, 167, 170, 189}), id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        DownloadNotificationManager.getInstance().hideNotificationById(id);
        info.updateDownloadTime();
        if (callback != null) {
            String sPackageName = decrypt_string.decrypt(new int[]{63753});
            callback.handleDownloadEvent(id, 7, sPackageName, info.getStatus(), info.getDownloadTime());
        }
        if (eventHandler != null) {
            String key = decrypt_string.decrypt(new int[]{15139});
            eventHandler.onEvent(7, info, key, key);
        }
    }
}

/*
 * Runs as an Android service that takes download notification intents and handles each one on a
 * single background handler thread. onStartCommand passes every intent to handleIntent, which
 * queues the work on workerHandler. A notify action reaches postNotification in one of three ways:
 * at once, after a short fixed delay, or through postNotificationThrottled and
 * postPendingNotification, which keep only the newest pending notification per id. Static state
 * holds two foreground slots (primaryNotifyId and secondaryNotifyId), the flags read from settings
 * in onCreate, and the throttle timestamps. postNotification may promote a notification to the
 * foreground through the router's handler, and cancelNotification frees that slot and may hand it
 * to another shown item.
 */
package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.DownloadRouter;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.thread.DownloadHandler;

import java.util.ArrayList;
import java.util.List;

public class DownloadNotificationService extends Service {

    private static final String TAG = DownloadNotificationService.class.getSimpleName();
    /**
     * Zero has two jobs here: it marks a free foreground slot and it is the default id read from
     * intent extras. A notify or cancel intent with id 0 is therefore skipped.
     */
    private static final int NO_NOTIFY = 0;
    private static final long DEFAULT_PROGRESS_INTERVAL_MILLIS = 900L;
    /**
     * -1 means the slot is switched off until onCreate frees it according to the mode setting.
     * Because -1 never equals NO_NOTIFY, postNotification never claims a disabled slot. If both
     * slots are -1, shouldPostNotification returns false at its both-slots-taken check.
     */
    private static int primaryNotifyId = -1;
    private static int secondaryNotifyId = -1;
    /**
     * Starts true. cancelNotification clears it when the handler's service is not in the
     * foreground, and nothing here sets it back to true. While it is false, shouldPostNotification
     * rejects every id and cancelNotification skips its search for a replacement.
     */
    private static boolean shouldNotify = true;
    /**
     * When set, only notifications carrying FLAG_ONGOING_EVENT may claim a slot, and a slot holder
     * that loses the flag is released in postNotification.
     */
    private static boolean ongoingOnly = false;
    private static boolean notifyProgressEnabled = false;
    /**
     * Minimum spacing in milliseconds between throttled posts. onCreate keeps it in the range 0 to
     * 1200.
     */
    private static long progressIntervalMs = DEFAULT_PROGRESS_INTERVAL_MILLIS;

    /**
     * Time of the last post or, after throttling, the time the next post is scheduled, so it can
     * lie in the future. It is volatile so that readers on other threads see the latest value.
     */
    private static volatile long lastNotifyTime = 0;
    /**
     * Always set to the same value as lastNotifyTime in postNotificationThrottled. Status-4
     * progress posts read it through getNextNotifyTime to space themselves.
     */
    private static volatile long nextNotifyTime = 0;

    /**
     * The one worker thread, so intent handling, delayed posts and pending flushes all run on it
     * in order. It is created in onCreate and quit and nulled in onDestroy. While it is null,
     * handleIntent drops intents.
     */
    private DownloadHandler workerHandler;

    public static long getProgressInterval() {
        return progressIntervalMs;
    }

    /**
     * Creates and starts the worker only when none exists, so repeated calls keep the running one.
     */
    private void ensureWorkerHandler() {
        if (workerHandler == null) {
            workerHandler = new DownloadHandler(decrypt_string.decrypt(new int[]{23165, 57, 18, 10, 19, 17, 18, 28, 25, 24, 15, 51, 18, 9, 20, 27, 4, 41, 21, 15, 24, 28, 25}));
            workerHandler.start();
        }
    }

    public static long getNextNotifyTime() {
        return nextNotifyTime;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ensureWorkerHandler();

        DownloadManager.setAppContext(this);
        DownloadSettings downloadSettings = DownloadSettings.getDefaultInstance();
        // Reads an integer mode with a default of 0. Mode 1 frees the primary slot, 2 the
        // secondary, and 3 both. Mode 0 leaves both at -1, so no notification is ever moved to the
        // foreground.
        int processNotifyMode = downloadSettings.getInt(decrypt_string.decrypt(new int[]{13361, 85, 94, 70, 95, 93, 94, 80, 85, 110, 66, 84, 67, 71, 88, 82, 84, 110, 87, 94, 67, 84, 86, 67, 94, 68, 95, 85}), 0);

        // Only a -1 slot is freed. A slot that already holds an id keeps it, because the statics
        // outlive a recreated service instance in the same process.
        if (processNotifyMode == 1 || processNotifyMode == 3) {
            if (primaryNotifyId == -1) {
                primaryNotifyId = NO_NOTIFY;
            }
        }

        if (processNotifyMode == 2 || processNotifyMode == 3) {
            if (secondaryNotifyId == -1) {
                secondaryNotifyId = NO_NOTIFY;
            }
        }

        ongoingOnly = downloadSettings.getBoolean(decrypt_string.decrypt(new int[]{8378, 212, 213, 212, 229, 221, 213, 211, 212, 221, 229, 212, 213, 206, 211, 220, 211, 217, 219, 206, 211, 213, 212, 229, 220, 213, 200, 223, 221, 200, 213, 207, 212, 222}), false);

        notifyProgressEnabled = downloadSettings.getBoolean(decrypt_string.decrypt(new int[]{8644, 170, 171, 176, 173, 162, 189, 155, 176, 171, 171, 155, 162, 165, 183, 176}), false);
        progressIntervalMs = downloadSettings.getLong(decrypt_string.decrypt(new int[]{5363, 157, 156, 135, 154, 149, 154, 144, 146, 135, 154, 156, 157, 172, 135, 154, 158, 150, 172, 132, 154, 157, 151, 156, 132}), DEFAULT_PROGRESS_INTERVAL_MILLIS);
        // Values outside 0 to 1200 fall back to 900. For example, 5000 becomes 900. A value of 0
        // stays 0, which makes the throttle wait zero unless lastNotifyTime lies in the future.
        if (progressIntervalMs < 0 || progressIntervalMs > 1200L) {
            progressIntervalMs = DEFAULT_PROGRESS_INTERVAL_MILLIS;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Errors from quit are ignored. Nulling the field afterwards turns any later handleIntent
        // call into a no-op.
        if (workerHandler != null) {
            try {
                workerHandler.quit();
            } catch (Throwable e) {
                // ignore
            }
            workerHandler = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        // Not sticky, so the system does not restart the service with a null intent after killing
        // it. handleIntent would ignore a null intent anyway.
        return START_NOT_STICKY;
    }

    public static boolean isNotifyProgressEnabled() {
        return notifyProgressEnabled;
    }

    /**
     * Works in two phases. First, if shouldPostNotification agrees, it tries to claim the free
     * slot of the matching kind and start the foreground service with this notification. Then it
     * always posts through nm. For example, with primary at 0, id 7 and process type 0, the
     * handler is alive and not in the foreground, so primary becomes 7 and startForeground(7, n)
     * runs.
     */
    private void postNotification(NotificationManager nm, int id, Notification notification) {
        if (shouldPostNotification(id, notification)) {
            try {
                int processType = DownloadRouter.getInstance().getProcessType(id);
                // The secondary slot is used only when the router reports process type 1 and the
                // current process is not the downloader process. Every other case uses the primary
                // slot.
                boolean isSecondary = processType == 1 && !DownloadUtils.isDownloaderProcess();
                if ((!isSecondary && primaryNotifyId == NO_NOTIFY) || (isSecondary && secondaryNotifyId == NO_NOTIFY)) {
                    com.ss.android.socialbase.downloader.downloader.DownloadHandler downloadHandler = DownloadRouter.getInstance().getHandler(id);
                    // A service that is not alive or already in the foreground is left alone. The
                    // slot stays free and the notification is still posted below.
                    if (!downloadHandler.isServiceAlive() || downloadHandler.isServiceForeground()) {
                        DownloadLogger.debug(TAG, decrypt_string.decrypt(new int[]{57028, 160, 171, 138, 171, 176, 173, 162, 189, 254, 228, 167, 165, 170, 151, 176, 165, 182, 176, 130, 171, 182, 161, 163, 182, 171, 177, 170, 160, 228, 249, 228, 176, 182, 177, 161, 232, 228, 166, 177, 176, 228, 180, 182, 171, 188, 189, 228, 167, 165, 170, 228, 170, 171, 176, 228, 183, 176, 165, 182, 176, 130, 171, 182, 161, 163, 182, 171, 177, 170, 160, 232, 228, 173, 183, 141, 170, 160, 161, 180, 161, 170, 160, 161, 170, 176, 148, 182, 171, 167, 161, 183, 183, 228, 249, 228}) + isSecondary);
                    } else {
                        DownloadLogger.debug(TAG, decrypt_string.decrypt(new int[]{31196, 184, 179, 146, 179, 168, 181, 186, 165, 240, 252, 175, 168, 189, 174, 168, 154, 179, 174, 185, 187, 174, 179, 169, 178, 184, 240, 252, 225, 225, 225, 225, 225, 225, 225, 225, 252, 181, 184, 252, 225, 252}) + id + decrypt_string.decrypt(new int[]{60588, 128, 140, 197, 223, 229, 194, 200, 201, 220, 201, 194, 200, 201, 194, 216, 252, 222, 195, 207, 201, 223, 223, 140, 145, 140}) + isSecondary);
                        if (isSecondary) {
                            // The slot is recorded before startForeground is called. Later checks
                            // for this id then stop at the already-holds-a-slot test in
                            // shouldPostNotification.
                            secondaryNotifyId = id;
                        } else {
                            primaryNotifyId = id;
                        }
                        downloadHandler.startForeground(id, notification);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if ((primaryNotifyId == id || secondaryNotifyId == id) && ongoingOnly && (notification.flags & Notification.FLAG_ONGOING_EVENT) == 0) {
            cancelNotification(nm, id);
        }
        try {
            long now = System.currentTimeMillis();
            // lastNotifyTime only moves forward. A future time set by postNotificationThrottled is
            // kept, so an immediate post does not pull the schedule back.
            if (lastNotifyTime < now) {
                lastNotifyTime = now;
            }
            nm.notify(id, notification);
        } catch (Throwable e) {
            //ignore
        }
    }

    /**
     * Returns early for a null intent or an empty action and does the rest on the worker thread.
     * The first action carries a notification and a status. The second cancels by id. The third
     * restarts failed and paused tasks while a network is connected. Any of the last four pauses
     * everything.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        if (workerHandler != null) {
            workerHandler.post(new Runnable() {
                @Override
                public void run() {
                    NotificationManager nm = (NotificationManager) getSystemService(decrypt_string.decrypt(new int[]{13439, 17, 16, 11, 22, 25, 22, 28, 30, 11, 22, 16, 17}));
                    int id = intent.getIntExtra(decrypt_string.decrypt(new int[]{53786, 94, 85, 77, 84, 86, 85, 91, 94, 69, 84, 85, 78, 83, 92, 83, 89, 91, 78, 83, 85, 84, 69, 88, 79, 84, 94, 86, 95, 69, 95, 66, 78, 72, 91, 69, 83, 94}), NO_NOTIFY);

                    if (action.equals(decrypt_string.decrypt(new int[]{32732, 189, 178, 184, 174, 179, 181, 184, 242, 175, 175, 242, 181, 178, 168, 185, 178, 168, 242, 189, 191, 168, 181, 179, 178, 242, 152, 147, 139, 146, 144, 147, 157, 152, 131, 146, 147, 136, 149, 154, 149, 159, 157, 136, 149, 147, 146, 131, 146, 147, 136, 149, 154, 133}))) {
                        Notification n = intent.getParcelableExtra(decrypt_string.decrypt(new int[]{50399, 155, 144, 136, 145, 147, 144, 158, 155, 128, 145, 144, 139, 150, 153, 150, 156, 158, 139, 150, 144, 145, 128, 157, 138, 145, 155, 147, 154, 128, 154, 135, 139, 141, 158}));
                        int status = intent.getIntExtra(decrypt_string.decrypt(new int[]{64965, 129, 138, 146, 139, 137, 138, 132, 129, 154, 139, 138, 145, 140, 131, 140, 134, 132, 145, 140, 138, 139, 154, 128, 157, 145, 151, 132, 154, 150, 145, 132, 145, 144, 150}), NO_NOTIFY);
                        // An id of 0, a missing notification or a missing NotificationManager
                        // makes the notify action do nothing.
                        if (id != NO_NOTIFY && n != null && nm != null) {
                            // A status-4 post is dropped, not queued, unless Downloader still
                            // reports the id as downloading and its info allows a progress
                            // notification. With throttling on, it also needs a gap longer than
                            // the interval since nextNotifyTime. For example, with an interval of
                            // 900 and nextNotifyTime 10000, a call at 10800 is skipped and one at
                            // 10901 is posted.
                            if (status == 4) {
                                if (Downloader.getInstance(DownloadManager.getAppContext()).isDownloading(id)) {
                                    DownloadInfo downloadInfo = Downloader.getInstance(DownloadManager.getAppContext()).getDownloadInfo(id);
                                    if (isNotifyProgressEnabled()) {
                                        //  判断下载进度间隔时间
                                        if (downloadInfo != null && downloadInfo.canNotifyProgress() && System.currentTimeMillis() - getNextNotifyTime() > getProgressInterval()) {
                                            postNotification(nm, id, n);
                                            // The progress time is recorded only after an actual
                                            // post, so skipped updates do not reset the info's own
                                            // gate.
                                            downloadInfo.setLastNotifyProgressTime();
                                        }
                                    } else {
                                        if (downloadInfo != null && downloadInfo.canNotifyProgress()) {
                                            postNotification(nm, id, n);
                                            downloadInfo.setLastNotifyProgressTime();
                                        }

                                    }
                                }
                            } else if (status != -2 && status != -3) {
                                if (isNotifyProgressEnabled()) {
                                    postNotificationThrottled(nm, id, n);
                                } else {
                                    postNotification(nm, id, n);
                                }
                            } else {
                                if (isNotifyProgressEnabled()) {
                                    postNotificationThrottled(nm, id, n);
                                } else {
                                    // post after a short delay for status -2 / -3
                                    if (workerHandler != null) {
                                        // Without throttling, -2 and -3 are posted later on the
                                        // worker: 50 ms for -2 and 200 ms for -3. nm, id and n are
                                        // captured from the enclosing run.
                                        workerHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                postNotification(nm, id, n);
                                            }
                                        }, status == -2 ? 50L : 200L);
                                    }
                                }
                            }
                        }
                    } else if (action.equals(decrypt_string.decrypt(new int[]{54571, 74, 69, 79, 89, 68, 66, 79, 5, 88, 88, 5, 66, 69, 95, 78, 69, 95, 5, 74, 72, 95, 66, 68, 69, 5, 111, 100, 124, 101, 103, 100, 106, 111, 116, 101, 100, 127, 98, 109, 98, 104, 106, 127, 98, 100, 101, 116, 104, 106, 101, 104, 110, 103})) && id != NO_NOTIFY) {
                        cancelNotification(nm, id);
                    } else if (action.equals(decrypt_string.decrypt(new int[]{13740, 205, 194, 200, 222, 195, 197, 200, 130, 194, 201, 216, 130, 207, 195, 194, 194, 130, 239, 227, 226, 226, 233, 239, 248, 229, 250, 229, 248, 245, 243, 239, 228, 237, 226, 235, 233}))) {
                        try {
                            // The restart work needs both the permission check to pass and a
                            // connected active network. Otherwise the runnable returns without
                            // restarting anything.
                            if (DownloadUtils.hasPermission(DownloadNotificationService.this, decrypt_string.decrypt(new int[]{50080, 193, 206, 196, 210, 207, 201, 196, 142, 208, 197, 210, 205, 201, 211, 211, 201, 207, 206, 142, 225, 227, 227, 229, 243, 243, 255, 238, 229, 244, 247, 239, 242, 235, 255, 243, 244, 225, 244, 229}))) {
                                ConnectivityManager networkService = (ConnectivityManager) getApplicationContext().getSystemService(decrypt_string.decrypt(new int[]{40153, 186, 182, 183, 183, 188, 186, 173, 176, 175, 176, 173, 160}));
                                if (networkService == null)
                                    return;
                                NetworkInfo activeNetworkInfo = networkService.getActiveNetworkInfo();
                                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected())
                                    return;

                                // The same filter list goes to both restart calls. It holds the
                                // configured restartFilter, when one is set, followed by one fixed
                                // entry.
                                List<String> filter = new ArrayList<>();
                                if (!TextUtils.isEmpty(DownloadConstants.restartFilter)) {
                                    filter.add(DownloadConstants.restartFilter);
                                }
                                filter.add(decrypt_string.decrypt(new int[]{51824, 29, 25, 29, 21, 47, 4, 9, 0, 21, 47, 0, 28, 23}));
                                Context context = getApplicationContext();
                                if (context != null) {
                                    Downloader.getInstance(context).restartAllFailedDownloadTasks(filter);
                                    Downloader.getInstance(context).restartAllPauseReserveOnWifiDownloadTasks(filter);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (action.equals(decrypt_string.decrypt(new int[]{517, 100, 107, 97, 119, 106, 108, 97, 43, 108, 107, 113, 96, 107, 113, 43, 100, 102, 113, 108, 106, 107, 43, 72, 64, 65, 76, 68, 90, 80, 75, 72, 74, 80, 75, 81, 64, 65})) || action.equals(decrypt_string.decrypt(new int[]{43878, 7, 8, 2, 20, 9, 15, 2, 72, 15, 8, 18, 3, 8, 18, 72, 7, 5, 18, 15, 9, 8, 72, 43, 35, 34, 47, 39, 57, 52, 35, 43, 41, 48, 35, 34})) || action.equals(decrypt_string.decrypt(new int[]{55351, 86, 89, 83, 69, 88, 94, 83, 25, 94, 89, 67, 82, 89, 67, 25, 86, 84, 67, 94, 88, 89, 25, 122, 114, 115, 126, 118, 104, 117, 118, 115, 104, 101, 114, 122, 120, 97, 118, 123})) || action.equals(decrypt_string.decrypt(new int[]{60183, 118, 121, 115, 101, 120, 126, 115, 57, 126, 121, 99, 114, 121, 99, 57, 118, 116, 99, 126, 120, 121, 57, 90, 82, 83, 94, 86, 72, 82, 93, 82, 84, 67}))) {
                        try {
                            Downloader.getInstance(DownloadNotificationService.this).pauseAll();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Coalesces posts per id and spaces them by progressIntervalMs. If the id is already pending,
     * only the stored notification is replaced, and the runnable already scheduled will post the
     * newest one. For example, with an interval of 900, lastNotifyTime 1000 and now 1300, the wait
     * is 600 and the post happens at 1900. A call for another id at 1400 then waits 900 - (1400 -
     * 1900) = 1400 and posts at 2800.
     */
    private void postNotificationThrottled(final NotificationManager nm, final int id, final Notification n) {
        synchronized (pendingNotifications) {
            int index;
            // indexOfKey returns a negative value for a missing key. The size check keeps
            // setValueAt within bounds.
            if ((index = pendingNotifications.indexOfKey(id)) >= 0 && index < pendingNotifications.size()) {
                pendingNotifications.setValueAt(index, n);
                return;
            }
        }

        long now = System.currentTimeMillis();
        long wait = progressIntervalMs - (now - lastNotifyTime);

        if (wait <= 0) {
            wait = 0;
        }
        // The wait is clamped to between 0 and 20 seconds. The upper bound matters once
        // lastNotifyTime lies far in the future.
        if (wait > 20000L) {
            wait = 20000L;
        }

        // Moving lastNotifyTime to the scheduled post time makes the next call wait a full
        // interval after this post, not after now.
        lastNotifyTime = System.currentTimeMillis() + wait;
        nextNotifyTime = lastNotifyTime;

        // A zero wait posts at once on the calling thread. If the wait is positive but there is no
        // worker, nothing is stored or posted.
        if (wait <= 0) {
            postNotification(nm, id, n);
        } else if (workerHandler != null) {
            synchronized (pendingNotifications) {
                pendingNotifications.put(id, n);
            }
            workerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    postPendingNotification(nm, id);
                }

            }, wait);
        }
    }

    /**
     * Takes and removes the pending entry under the lock before posting. A throttled call that
     * arrives after this point therefore starts a new schedule instead of updating an entry that
     * has already been consumed.
     */
    private void postPendingNotification(final NotificationManager nm, final int id) {
        Notification n;
        synchronized (pendingNotifications) {
            n = pendingNotifications.get(id);
            pendingNotifications.remove(id);
        }
        if (n != null) {
            postNotification(nm, id, n);
        }
    }

    /**
     * The newest notification not yet posted for each id, guarded by its own monitor in every
     * access.
     */
    private final SparseArray<Notification> pendingNotifications = new SparseArray<>(2);

    /**
     * A notification that holds no slot is simply cancelled. A slot holder has its slot freed, its
     * foreground stopped through the router's handler, and its notification cancelled. Then,
     * unless shouldNotify has just been cleared, another shown item of the same kind is cancelled
     * and updated so that it can claim the freed slot.
     */
    private void cancelNotification(NotificationManager nm, int id) {
        if (primaryNotifyId != id && secondaryNotifyId != id) {
            try {
                nm.cancel(id);
            } catch (Throwable e) {
                //ignore
            }
        } else {
            boolean isSecondary;
            // The primary slot is checked first, so an id held in both slots frees only the
            // primary one.
            if (primaryNotifyId == id) {
                primaryNotifyId = NO_NOTIFY;
                isSecondary = false;
            } else {
                secondaryNotifyId = NO_NOTIFY;
                isSecondary = true;
            }

            try {
                com.ss.android.socialbase.downloader.downloader.DownloadHandler downloadHandler = DownloadRouter.getInstance().getHandler(id);
                // If the service is not in the foreground, shouldNotify is cleared. That stops the
                // replacement search below and makes every later slot claim fail.
                if (!downloadHandler.isServiceForeground()) {
                    shouldNotify = false;
                    DownloadLogger.warn(TAG, decrypt_string.decrypt(new int[]{32396, 248, 254, 245, 172, 248, 227, 172, 255, 248, 227, 252, 202, 227, 254, 233, 235, 254, 227, 249, 226, 232, 172, 251, 228, 233, 226, 172, 229, 255, 172, 226, 227, 248, 172, 202, 227, 254, 233, 235, 254, 227, 249, 226, 232, 160, 172, 229, 232, 172, 177, 172}) + id + decrypt_string.decrypt(new int[]{31769, 53, 57, 112, 106, 80, 119, 125, 124, 105, 124, 119, 125, 124, 119, 109, 73, 107, 118, 122, 124, 106, 106, 57, 36, 57}) + isSecondary);
                }
                DownloadLogger.debug(TAG, decrypt_string.decrypt(new int[]{25080, 156, 151, 187, 153, 150, 155, 157, 148, 212, 216, 197, 197, 197, 197, 197, 197, 197, 197, 197, 197, 216, 139, 140, 151, 136, 190, 151, 138, 157, 159, 138, 151, 141, 150, 156, 216, 145, 156, 216, 197, 216}) + id + decrypt_string.decrypt(new int[]{31769, 53, 57, 112, 106, 80, 119, 125, 124, 105, 124, 119, 125, 124, 119, 109, 73, 107, 118, 122, 124, 106, 106, 57, 36, 57}) + isSecondary);
                downloadHandler.stopForeground(false, true);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            try {
                nm.cancel(id);
            } catch (Throwable e) {
                //ignore
            }

            if (!shouldNotify) {
                return;
            }
            try {
                SparseArray<NotificationItem> notifications = DownloadNotificationManager.getInstance().getNotifications();
                NotificationItem notificationItem = null;
                if (notifications != null) {
                    // Scans from the last entry to the first and takes the first match: an item
                    // that is not this id, holds no slot, has already shown a notification, and is
                    // of the same primary or secondary kind as the freed slot.
                    for (int i = notifications.size() - 1; i >= 0; i--) {
                        NotificationItem item = notifications.valueAt(i);
                        if (item != null) {
                            int itemId = item.getId();
                            if (itemId != id && itemId != primaryNotifyId && itemId != secondaryNotifyId
                                    && item.hasShownNotification() && ((DownloadRouter.getInstance().getProcessType(item.getId()) == 1
                                    && !DownloadUtils.isDownloaderProcess()) == isSecondary)) {
                                notificationItem = item;
                                break;
                            }
                        }
                    }
                }

                if (notificationItem != null) {
                    int notifyId = notificationItem.getId();
                    try {
                        nm.cancel(notifyId);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    // allowNotify is true only when Downloader reports status 1 for that id. The
                    // item is cancelled first and then passed to updateNotification with a null
                    // argument.
                    boolean allowNotify = Downloader.getInstance(this).getStatus(notifyId) == 1;
                    DownloadLogger.debug(TAG, decrypt_string.decrypt(new int[]{56710, 226, 233, 197, 231, 232, 229, 227, 234, 170, 166, 243, 246, 226, 231, 242, 227, 200, 233, 242, 239, 224, 239, 229, 231, 242, 239, 233, 232, 166, 239, 226, 166, 187, 166}) + notifyId);
                    notificationItem.updateNotification(null, allowNotify);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when notifications are still enabled, the id holds no slot, at least one
     * slot is free, the ongoing filter passes, and on API 26 or later the notification has a
     * non-empty channel id.
     */
    private boolean shouldPostNotification(int id, Notification n) {
        if (!shouldNotify) {
            return false;
        }

        if (primaryNotifyId == id || secondaryNotifyId == id) {
            return false;
        }

        // A slot is free only at 0. For example, with primary at 5 and secondary at -1, every
        // other id is rejected here.
        if (primaryNotifyId != NO_NOTIFY && secondaryNotifyId != NO_NOTIFY) {
            return false;
        }

        if (ongoingOnly && (n.flags & Notification.FLAG_ONGOING_EVENT) == 0) {
            return false;
        }

        // On API 26 and later, a notification with no channel id never claims a slot. It is still
        // posted through nm in postNotification.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            String channelId = n.getChannelId();
            if (TextUtils.isEmpty(channelId)) {
                return false;
            }
        }

        return true;
    }

}

/*
 * Restarts failed downloads automatically, driven by network changes, foreground/background
 * changes and explicit requests. A failure enters through onTaskStart and handleDownloadFailure.
 * That step looks up or builds a per-download RetryTask from per-id settings, marks it queued and
 * counts it in activeCount. It then either hands the retry to the static RetryCallback or posts a
 * main-thread timer message keyed by the download id. Network and lifecycle triggers go through
 * sendRetryMessage, which throttles and posts message 0; handleMessage runs that as a batch on the
 * CPU executor, filtering queued tasks with shouldRetry. retryDownload dequeues a task, checks the
 * download's real status, then restarts it or feeds it back into handleDownloadFailure, a loop
 * that the retry count bounds.
 */
package com.ss.android.socialbase.downloader.impls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.downloader.DownloadListHandler;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadOutOfSpaceException;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Process-wide singleton that receives its own delayed messages on the main looper as
 * Handler.Callback, and lifecycle changes as a ForegroundListener.
 */
public class NetworkRetryManager implements Handler.Callback,
        ForegroundMonitor.ForegroundListener {

    /**
     * Used only for tasks whose supportsResume flag was set; for those, handleDownloadFailure
     * calls this instead of posting a handler timer.
     */
    public interface RetryCallback {
        /**
         * 重试下载时回调
         *
         * @param info          下载信息
         * @param delayTime     当前延迟时间 (ms)
         * @param waitWifi      是否仅限 Wi-Fi 重试
         * @param recoveryLevel 网络恢复等级 (0=无网, 1=蜂窝/其他, 2=Wi-Fi)
         */
        void onRetry(DownloadInfo info, long delayTime, boolean waitWifi, int recoveryLevel);
    }

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private static volatile NetworkRetryManager instance;

    private final Context context;

    /**
     * Bound to the main looper; message what 0 means a batch check, and any other what value is a
     * download id for a single timed retry.
     */
    private final Handler handler;

    /**
     * Keyed by download id; entries stay until removeTask, and every structural change happens
     * while synchronized on this map.
     */
    private final SparseArray<RetryTask> retryTasks;

    /**
     * Number of tasks whose queued flag is set; it is changed only under the retryTasks lock, and
     * both trigger paths stop early while it is zero or less.
     */
    private int activeCount = 0;

    /**
     * Static, so one callback serves every task; createRetryTask also reads it, so a callback set
     * after a task is built does not enable resume for that task.
     */
    private static RetryCallback callback;

    /**
     * Filled lazily, either by the background job in registerNetworkCallback or on the first
     * queryNetworkType call.
     */
    private ConnectivityManager connectivityManager;

    /**
     * Time of the last trigger sendRetryMessage accepted; read and written only while synchronized
     * on this instance.
     */
    private long lastCheckTime;

    /**
     * Read once at construction; when true, handing a retry to the callback also records the retry
     * time, bumps the count and grows the delay.
     */
    private final boolean statsEnabled;

    /**
     * Lazy double-checked initialisation: the unlocked null test avoids locking after the first
     * call, and the second test stops two racing threads from both constructing.
     */
    public static NetworkRetryManager getInstance() {
        if (instance == null) {
            synchronized (NetworkRetryManager.class) {
                if (instance == null) {
                    instance = new NetworkRetryManager();
                }
            }
        }
        return instance;
    }

    public static void setCallback(RetryCallback callback) {
        NetworkRetryManager.callback = callback;
    }

    /**
     * The handler, map and context are set before registerNetworkCallback, because its background
     * job reads context and its network callback posts through the handler.
     */
    private NetworkRetryManager() {
        this.handler = new Handler(Looper.getMainLooper(), this);
        this.retryTasks = new SparseArray<>();
        this.context = DownloadManager.getAppContext();
        registerNetworkCallback();
        statsEnabled = DownloadUtils.isStatsEnabled();
        ForegroundMonitor.getInstance().registerListener(this);
    }

    /**
     * Foreground uses level 4 and is not a recovery, so it is throttled like any other
     * non-recovery trigger.
     */
    @Override
    public void onForeground() {
        sendRetryMessage(4, false);
    }

    @Override
    public void onBackground() {
        sendRetryMessage(3, false);
    }

    /**
     * Throttles and posts a batch check. Example: an accepted non-recovery trigger at t=0 sets
     * lastCheckTime; another at t=6000 is dropped because 6000 < 10000. A recovery trigger is
     * never dropped and resets the window. Accepted triggers run retryPendingTasks about 2000 ms
     * later through message 0.
     */
    private void sendRetryMessage(int netWorkLevel, boolean isNetworkRecovery) {
        // Nothing is queued, so a batch check would find no candidates.
        if (activeCount <= 0) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        synchronized (this) {
            // 收到一次状态监听回调后，10 秒以内的非恢复触发不再判定
            if (!isNetworkRecovery && currentTime - lastCheckTime < 10000L) {
                return;
            }
            lastCheckTime = currentTime;
        }
        DownloadLogger.d(decrypt_string.decrypt(new int[]{49142, 164, 147, 130, 132, 143, 165,
                        149, 158, 147, 146, 131, 154, 147, 132}),
                decrypt_string.decrypt(new int[]{3764, 199, 215, 220, 209, 208, 193, 216, 209, 245, 216, 216, 224, 213,
                        199, 223, 230, 209, 192, 198, 205, 152, 148, 216, 209, 194, 209, 216, 148, 137, 148, 239}) + netWorkLevel
                        + decrypt_string.decrypt(new int[]{24701, 32, 81, 93, 27, 18, 15, 30, 24, 93, 64, 93, 38}) + isNetworkRecovery
                        + decrypt_string.decrypt(new int[]{52539, 102}));

        // A recovery removes any pending batch message so that only its own level and recovery
        // flag are acted on; non-recovery messages can pile up.
        if (isNetworkRecovery) {
            handler.removeMessages(0);
        }
        Message message = Message.obtain();
        message.what = 0;
        message.arg1 = netWorkLevel;
        // Message carries only ints, so the recovery flag travels as 1 or 0 and handleMessage
        // turns it back with arg2 == 1.
        message.arg2 = isNetworkRecovery ? 1 : 0;
        long delayTime = 2000L;
        handler.sendMessageDelayed(message, delayTime);
    }

    /**
     * 安排失败下载的重试
     *
     * @param info     下载信息
     * @param onlyWifi 是否仅限Wi-Fi下载
     * @param from     当前网络类型 (0=无网, 1=蜂窝/其他, 2=Wi-Fi)
     */
    private void handleDownloadFailure(DownloadInfo info, boolean onlyWifi, int from) {
        // A download with no recorded failure has nothing to retry.
        final BaseException exception = info.getFailedException();
        if (exception == null) {
            return;
        }
        // Creates the task on the first failure of this id, with its settings read at that moment.
        RetryTask task = getRetryTask(info.getId());
        // Stops once the count has gone past the limit; with the default limit of 60, a count of
        // 61 ends retries here.
        if (RetryTask.getRetryCount(task) > task.maxRetryCount) {
            DownloadLogger.w(decrypt_string.decrypt(new int[]{21693, 239, 216, 201, 207, 196,
                            238, 222, 213, 216, 217, 200, 209, 216, 207}),
                    decrypt_string.decrypt(new int[]{37226, 30, 24, 19, 57, 30, 11, 24, 30, 57, 9, 2, 15, 14, 31, 6, 15,
                            56, 15, 30, 24, 19, 70, 74, 3, 14, 74, 87, 74}) + task.taskId
                            + decrypt_string.decrypt(new int[]{10124,
                            160, 172, 225, 222, 233, 248, 254, 245, 207, 227, 249, 226, 248, 172, 177, 172}) + RetryTask.getRetryCount(task)
                            + decrypt_string.decrypt(new int[]{40879, 131, 143, 194, 206, 215, 236, 192, 218, 193, 219, 143,
                            146, 143}) + task.maxRetryCount);
            // 超过最大重试次数，不再重试
            return;
        }
        int errCode = exception.getErrorCode();
        // Space errors, network errors and downloads paused to wait for Wi-Fi skip the error-code
        // check; any other failure is retried only if its code is in the task's configured list.
        if (!DownloadUtils.isInsufficientSpaceError(exception)
                && !DownloadUtils.isNetworkError(exception)
                && (!info.statusInPause() || !info.isPauseReserveOnWifi())) {
            if (!isRetryableError(task, errCode)) {
                return;
            }
            DownloadLogger.d(decrypt_string.decrypt(new int[]{41697, 179, 132, 149, 147, 152,
                            178, 130, 137, 132, 133, 148, 141, 132, 147}),
                    decrypt_string.decrypt(new int[]{20420, 165, 168, 168, 171, 179, 228, 161, 182, 182, 171, 182, 228,
                            167, 171, 160, 161, 232, 228, 173, 160, 228, 249, 228}) + task.taskId
                            + decrypt_string.decrypt(new int[]{42178, 238, 226, 167, 176, 176, 173, 176, 226, 161, 173, 166,
                            167, 226, 255, 226}) + errCode);
        }
        // With this flag set, shouldRetry turns the task down on every network type except 2
        // (Wi-Fi).
        RetryTask.setWaitingForWifi(task, onlyWifi);
        // The queued flag stops double counting: a task that fails again while still queued leaves
        // activeCount unchanged.
        synchronized (retryTasks) {
            if (!RetryTask.isQueued(task)) {
                RetryTask.setQueued(task, true);
                activeCount++;
            }
        }
        // Read before any reset or increase below, so the callback or timer gets the delay as it
        // was before this failure.
        int delayTime = task.getCurrentDelay();
        DownloadLogger.d(decrypt_string.decrypt(new int[]{22911, 45, 26, 11, 13, 6, 44, 28,
                        23, 26, 27, 10, 19, 26, 13}),
                decrypt_string.decrypt(new int[]{50353, 197, 195, 200, 226, 197, 208, 195, 197, 226, 210, 217, 212, 213,
                        196, 221, 212, 227, 212, 197, 195, 200, 139, 145, 216, 213, 145, 140, 145}) + task.taskId
                        + decrypt_string.decrypt(new int[]{9763, 15, 3, 71, 70, 79, 66, 90, 119, 74, 78, 70, 110, 74, 79, 79,
                        80, 3, 30, 3}) + delayTime + decrypt_string.decrypt(new int[]{50694, 42, 38, 107, 81, 103, 111, 114, 111, 104,
                        97, 84, 99, 114, 116, 127, 82, 103, 117, 109, 117, 38, 59, 38}) + activeCount);
        // Resume-capable tasks are handed to the callback. With no network (from 0) the stored
        // delay returns to the base interval first, though the value passed on was already read.
        // With stats on and interval and increment both 60000, successive delays are 60000,
        // 120000, 180000.
        if (task.supportsResume) {
            if (from == 0) {
                task.resetDelay();
            }
            RetryCallback retryCallback = callback;
            if (retryCallback != null) {
                retryCallback.onRetry(info, delayTime, onlyWifi, from);
            }
            if (statsEnabled) {
                task.setLastRetryTime(System.currentTimeMillis());
                task.incrementRetryCount();
                task.increaseDelay();
            }
        } else {
            // Wi-Fi-only tasks get no timer here; they wait for a batch check while on Wi-Fi.
            if (onlyWifi) {
                // 仅限 Wi-Fi 时不安排定时重试
                return;
            }
            // Removing first keeps at most one timer per download; when it fires, handleMessage
            // calls retryTaskAsync with this id.
            handler.removeMessages(info.getId());
            handler.sendEmptyMessageDelayed(info.getId(), delayTime);
        }
    }

    /**
     * Registers only when the global setting equals 1; the work runs on the CPU executor, and
     * registerNetworkCallback with a NetworkRequest needs API 21.
     */
    private void registerNetworkCallback() {
        if (DownloadSettings.getDefaultInstance().getInt(decrypt_string.decrypt(new int[]{18870, 195, 197, 211, 233, 216, 211, 194, 193, 217, 196, 221, 233,
                213, 215, 218, 218, 212, 215, 213, 221}), 0) != 1) {
            return;
        }
        DownloadManager.getCpuThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (context == null || Build.VERSION.SDK_INT < 21) {
                        return;
                    }
                    connectivityManager = (ConnectivityManager) context.getApplicationContext()
                            .getSystemService(decrypt_string.decrypt(new int[]{9093, 230, 234, 235, 235, 224, 230, 241, 236, 243, 236, 241,
                                    252}));
                    // The request builder gets no added criteria; each onAvailable posts a level-1
                    // recovery trigger, which bypasses the throttle window.
                    connectivityManager.registerNetworkCallback(
                            new NetworkRequest.Builder()
                                    .build(),
                            new ConnectivityManager.NetworkCallback() {
                                @Override
                                public void onAvailable(Network network) {
                                    DownloadLogger.v(decrypt_string.decrypt(new int[]{34247, 149,
                                                    162, 179, 181, 190, 148, 164, 175, 162, 163, 178, 171, 162, 181}),
                                            decrypt_string.decrypt(new int[]{33516, 130, 137, 152, 155, 131, 158, 135, 204, 131,
                                                    130, 173, 154, 141, 133, 128, 141, 142, 128, 137, 214, 204}));
                                    sendRetryMessage(1, true);
                                }
                            });
                } catch (Exception e) {
                    // If registration fails, it is only printed; retries then depend on lifecycle
                    // triggers, explicit calls and timers.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both branches hand work to the CPU executor, so the main thread only dispatches; returning
     * true marks every message as handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            retryPendingTasks(msg.arg1, msg.arg2 == 1);
        } else {
            DownloadLogger.d(decrypt_string.decrypt(new int[]{45782, 132, 179, 162, 164, 175,
                            133, 181, 190, 179, 178, 163, 186, 179, 164}),
                    decrypt_string.decrypt(new int[]{32494, 134, 143, 128, 138, 130, 139, 163, 139, 157, 157, 143,
                            137, 139, 194, 206, 138, 129, 189, 141, 134, 139, 138, 155, 130, 139, 156, 188, 139, 154, 156, 151,
                            194, 206, 135, 138, 206, 211, 206}) + msg.what);
            retryTaskAsync(msg.what);
        }
        return true;
    }

    /**
     * Removal does not touch activeCount; retryDownload clears the queued flag and decrements
     * before any call here.
     */
    private void removeTask(int taskId) {
        synchronized (retryTasks) {
            retryTasks.remove(taskId);
        }
    }

    /**
     * Runs off the main thread. Candidates are gathered under the lock and retried afterwards,
     * because retryDownload can remove entries and would shift the index-based valueAt loop.
     */
    private void retryPendingTasks(int netWorkLevel, boolean isNetworkRecovery) {
        DownloadManager.getCpuThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (activeCount <= 0) return;
                    int networkType = queryNetworkType();
                    // With no connection, retrying would fail again, so the batch is skipped.
                    if (networkType == 0) return;
                    DownloadLogger.d(decrypt_string.decrypt(new int[]{4955, 9, 62, 47, 41, 34, 8, 56, 51, 62, 63, 46, 55, 62, 41}),
                            decrypt_string.decrypt(new int[]{28475, 95, 84, 104, 88, 83, 94, 95, 78, 87, 94, 122, 87,
                                    87, 111, 90, 72, 80, 105, 94, 79, 73, 66, 1, 27, 86, 108, 90, 82, 79, 82, 85, 92, 105, 94, 79,
                                    73, 66, 111, 90, 72, 80, 72, 120, 84, 78, 85, 79, 27, 6, 27}) + activeCount);
                    long now = System.currentTimeMillis();
                    List<RetryTask> eligibleTasks = new ArrayList<>();
                    synchronized (retryTasks) {
                        for (int i = 0; i < retryTasks.size(); i++) {
                            RetryTask task = retryTasks.valueAt(i);
                            if (task == null) continue;
                            // A recovery trigger forces the time test to pass and returns the
                            // task's delay to its base interval.
                            if (task.shouldRetry(now, netWorkLevel, networkType, isNetworkRecovery)) {
                                if (isNetworkRecovery) {
                                    task.resetDelay();
                                }
                                eligibleTasks.add(task);
                            }
                        }
                    }
                    if (eligibleTasks.size() > 0) {
                        for (RetryTask task : eligibleTasks) {
                            // delayIncrement is false, so batch retries do not grow the task's
                            // delay.
                            retryDownload(task.taskId, networkType, false);
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        });
    }

    /**
     * Builds a task from per-id settings. Count, interval and increment all default to 60, and the
     * last two are in seconds: an interval of 2 becomes 2000 ms, which the constructor raises to
     * 3000. Resume support needs API 21, a callback already set and a flag equal to 1.
     */
    private RetryTask createRetryTask(int id) {
        DownloadSettings info = DownloadSettings.forId(id);
        // Defaults to 0; shouldRetry accepts only triggers whose level is at most this value, so a
        // value of 2 admits levels 1 and 2 but not 3 to 5.
        int minNetworkLevel = info.getInt(decrypt_string.decrypt(new int[]{47266, 208, 199, 214, 208, 219, 253, 209, 193, 202, 199, 198, 215,
                206, 199}), 0);
        JSONObject retryTaskInfo
                = info.getJsonObject(decrypt_string.decrypt(new int[]{17278, 12, 27, 10, 12, 7, 33, 13, 29, 22, 27, 26, 11,
                18, 27, 33, 29, 17, 16, 24, 23, 25}));

        final int defaultInterval = 60;

        int maxRetryCount = defaultInterval;
        int retryInterval = defaultInterval;
        int intervalIncrement = defaultInterval;
        boolean supportsResume = false;
        int[] retryErrorCodes = null;
        if (retryTaskInfo != null) {
            maxRetryCount = retryTaskInfo.optInt(decrypt_string.decrypt(new int[]{62596, 233, 229, 252, 219, 231, 235, 241, 234, 240}),
                    defaultInterval);
            retryInterval = retryTaskInfo.optInt(decrypt_string.decrypt(new int[]{53401, 240, 247, 237, 252, 235, 239, 248, 245, 198, 234,
                    252, 250}), defaultInterval);
            intervalIncrement = retryTaskInfo.optInt(decrypt_string.decrypt(new int[]{3279, 166, 161, 187, 170, 189, 185, 174, 163, 144,
                    188, 170, 172, 144, 174, 172, 172, 170, 163, 170, 189, 174, 187, 166, 160, 161}), defaultInterval);
            supportsResume = Build.VERSION.SDK_INT >= 21 && callback != null
                    && retryTaskInfo.optInt(decrypt_string.decrypt(new int[]{21307, 78,
                    72, 94, 100, 81, 84, 89, 100, 72, 88, 83, 94, 95, 78, 87, 94, 73}), 0) == 1;
            String retryErrorCodeStr = retryTaskInfo.optString(decrypt_string.decrypt(new int[]{22244, 133, 136, 136, 139, 147, 187, 129, 150, 150,
                    139, 150, 187, 135, 139, 128, 129}));
            // If the code string is missing or any part of it fails to parse, the list is null and
            // isRetryableError accepts no code.
            retryErrorCodes = parseIntArray(retryErrorCodeStr);
        }

        return new RetryTask(id, minNetworkLevel, maxRetryCount,
                retryInterval * 1000, intervalIncrement * 1000,
                supportsResume, retryErrorCodes);
    }


    /**
     * The first lookup runs without the lock, because SparseArray is not thread-safe and this is
     * only a fast path; the locked re-check makes sure only one task is built per id.
     */
    private RetryTask getRetryTask(int id) {
        RetryTask task = retryTasks.get(id);
        if (task == null) {
            synchronized (retryTasks) {
                task = retryTasks.get(id);
                if (task == null) {
                    task = createRetryTask(id);
                }
                retryTasks.put(id, task);
            }
        }
        return task;
    }

    /**
     * Timer-driven retries pass delayIncrement true, so each one lengthens the next delay by the
     * task's increment.
     */
    public void retryTaskAsync(int id) {
        DownloadManager.getCpuThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    retryDownload(id, queryNetworkType(), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Per-download retry state: the settings are final, while queued, pausedOnWifi, the count, the
     * last retry time and the current delay change as retries go on.
     */
    public static class RetryTask {

        public final int taskId;

        public final int minNetworkLevel;

        public final int maxRetryCount;

        public final int retryIntervalMs;

        public final int intervalIncrementMs;

        public final int[] retryErrorCodes;

        public final boolean supportsResume;


        /**
         * Clamps very short timings: an interval of 1000 becomes 3000 and an increment of 0
         * becomes 5000; the current delay starts at the clamped interval.
         */
        public RetryTask(int task, int network, int count, int interval, int increment,
                         boolean resume, int[] codes) {
            if (interval < 3000) interval = 3000;
            if (increment < 5000) increment = 5000;
            this.taskId = task;
            this.minNetworkLevel = network;
            this.maxRetryCount = count;
            this.retryIntervalMs = interval;
            this.intervalIncrementMs = increment;
            this.supportsResume = resume;
            this.retryErrorCodes = codes;
            this.currentDelayMs = interval;
        }

        /**
         * True while the task is counted in activeCount; set by handleDownloadFailure and cleared
         * by retryDownload, both under the retryTasks lock.
         */
        private boolean queued;

        /**
         * Starts at 0, so the first time test in shouldRetry passes for any real clock value.
         */
        private long lastRetryTime;

        private int currentDelayMs;

        private boolean pausedOnWifi;

        private int retryCount;

        public static boolean isQueued(RetryTask task) {
            return task.queued;
        }

        public static int getRetryCount(RetryTask task) {
            return task.retryCount;
        }

        /**
         * Returns the value just assigned, not the previous one.
         */
        public static boolean setQueued(RetryTask task, boolean queued) {
            return task.queued = queued;
        }

        public static boolean setWaitingForWifi(RetryTask task, boolean pausedOnWifi) {
            return task.pausedOnWifi = pausedOnWifi;
        }

        /**
         * Restores the base interval and drops the increments added so far.
         */
        public void resetDelay() {
            this.currentDelayMs = this.retryIntervalMs;
        }

        public int getCurrentDelay() {
            return currentDelayMs;
        }

        /**
         * Checks run in order: queued, level, count, Wi-Fi wait, time. Example: minNetworkLevel 2,
         * level 1, count 3 of 60, no Wi-Fi wait, 30000 ms since the last retry with a 60000 ms
         * interval gives false, while force set gives true.
         */
        public boolean shouldRetry(long now, int networkLevel, int networkType, boolean force) {
            if (!queued) {
                DownloadLogger.d(decrypt_string.decrypt(new int[]{16227, 49, 6, 23, 17, 26,
                                48, 0, 11, 6, 7, 22, 15, 6, 17}),
                        decrypt_string.decrypt(new int[]{45191, 228, 230, 233, 213, 226, 243, 245, 254, 189, 167, 234,
                                206, 244, 208, 230, 238, 243, 238, 233, 224, 213, 226, 243, 245, 254, 167, 238, 244, 167, 225,
                                230, 235, 244, 226, 171, 167, 245, 226, 243, 242, 245, 233, 167, 225, 230, 235, 244, 226, 166,
                                166, 166}));
                return false;
            }
            // A trigger level above the configured minimum excludes the task from this batch.
            if (minNetworkLevel < networkLevel) return false;
            if (retryCount >= maxRetryCount) return false;
            if (pausedOnWifi && networkType != 2) return false;
            return force || (now - lastRetryTime) >= retryIntervalMs;
        }

        /**
         * Synchronized on the task, because both the executor and handleDownloadFailure change
         * these counters.
         */
        public synchronized void incrementRetryCount() {
            retryCount++;
        }

        public synchronized void increaseDelay() {
            currentDelayMs += intervalIncrementMs;
        }

        public synchronized void setLastRetryTime(long time) {
            lastRetryTime = time;
        }
    }

    /**
     * Acts only when the monitored MIME type is set and matches; the task waits for Wi-Fi if
     * either Wi-Fi flag is set, and the current network type is passed as the failure's origin.
     */
    public void onTaskStart(DownloadInfo downloadInfo) {
        if (downloadInfo != null
                && !TextUtils.isEmpty(DownloadConstants.MONITORED_MIME_TYPE)
                && DownloadConstants.MONITORED_MIME_TYPE
                .equals(downloadInfo.getMimeType())) {
            // Errors without a recorded exception are skipped inside handleDownloadFailure.
            handleDownloadFailure(downloadInfo, downloadInfo.isOnlyWifi() || downloadInfo.isPauseReserveOnWifi(), queryNetworkType());
        }
    }

    /**
     * Level 2 recovery: it bypasses the 10-second throttle and replaces any pending batch message.
     */
    public void onNetworkRecovered() {
        sendRetryMessage(2, true);
    }

    /**
     * Level 5, throttled like lifecycle triggers.
     */
    public void requestRetryCheck() {
        sendRetryMessage(5, false);
    }

    /**
     * Returns null for empty input; one part that does not parse as an int makes the whole result
     * null rather than a partial array.
     */
    private int[] parseIntArray(String str) {
        if (TextUtils.isEmpty(str)) return null;
        String regex = decrypt_string.decrypt(new int[]{23575, 59});
        try {
            String[] parts = str.split(regex);
            if (parts.length <= 0) return null;
            int[] result = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                result[i] = Integer.parseInt(parts[i]);
            }
            return result;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Compares free space at the temp path with the space needed. Example: total 500 MB and 200 MB
     * done means 300 MB needed, unless the exception gives its own required size. When space runs
     * short, the result is true only if a per-id setting equals 1 and the reserve rules below
     * allow it.
     */
    private boolean hasEnoughSpace(DownloadInfo downloadInfo, BaseException exception) {
        long available = 0;
        try {
            // If the space lookup throws, available stays 0 and the zero-space branch below
            // decides.
            available = DownloadUtils.getAvailableSpaceBytes(downloadInfo.getTempPath());
        } catch (BaseException e) {
            e.printStackTrace();
        }
        long required = (exception instanceof DownloadOutOfSpaceException)
                ? ((DownloadOutOfSpaceException) exception).getRequiredSpaceBytes()
                : downloadInfo.getTotalBytes() - downloadInfo.getCurBytes();
        if (available < required) {
            DownloadSettings downloadSettings = DownloadSettings.forId(downloadInfo.getId());
            if (downloadSettings.getInt(decrypt_string.decrypt(new int[]{45967, 252, 255, 238, 236, 234, 208, 233, 230, 227, 227, 208, 255,
                    238, 253, 251, 208, 235, 224, 248, 225, 227, 224, 238, 235}), 0) == 1) {
                if (available > 0) {
                    int intRaw = downloadSettings.getInt(decrypt_string.decrypt(new int[]{51467, 120, 123, 106, 104, 110, 84, 109, 98, 103,
                            103, 84, 102, 98, 101, 84, 96, 110, 110, 123, 84, 102, 105}), 100);
                    if (intRaw > 0) {
                        // The reserve is in MiB: 150 MiB free with the default reserve of 100
                        // leaves 50 MiB, which is positive, so a restart is allowed; 80 MiB free
                        // leaves a negative value and returns false.
                        long remaining = available - intRaw * 1048576L;
                        String format = decrypt_string.decrypt(new int[]{9326, 28, 11, 26, 28, 23, 78, 29, 13, 6, 11, 10, 27,
                                2, 11, 84, 78, 15, 24, 15, 7, 2, 15, 12, 2, 11, 78, 83, 78})
                                + DownloadUtils.formatBytes(available)
                                + decrypt_string.decrypt(new int[]{26301, 240, 255, 145, 157, 208, 212, 211, 246, 216,
                                216, 205, 157, 128, 157}) + intRaw + decrypt_string.decrypt(new int[]{58652, 81, 94, 48, 60,
                                127, 125, 114, 88, 115, 107, 114, 112, 115, 125, 120, 60, 33, 60})
                                + DownloadUtils.formatBytes(remaining)
                                + decrypt_string.decrypt(new int[]{5276, 209, 222});
                        String tag = decrypt_string.decrypt(new int[]{64041, 123, 76, 93, 91, 80, 122, 74, 65, 76, 77,
                                92, 69, 76, 91});
                        DownloadLogger.d(tag, format);
                        if (remaining <= 0) {
                            DownloadLogger.w(tag,
                                    decrypt_string.decrypt(new int[]{44591, 75, 64, 124, 76, 71, 74, 75, 90, 67, 74, 93,
                                            125, 74, 91, 93, 86, 102, 65, 124, 90, 77, 123, 71, 93, 74, 78, 75, 21, 15, 76, 78,
                                            65, 107, 64, 88, 65, 67, 64, 78, 75, 15, 19, 18, 15, 31, 15, 3, 15, 76, 78, 65, 125,
                                            74, 91, 93, 86, 15, 18, 15, 73, 78, 67, 92, 74, 15, 14, 14, 14, 14}));
                            return false;
                        }
                    }
                    // Also reached when the reserve setting is 0 or less, so no reserve is
                    // subtracted.
                    return true;
                }
                // available is zero
                if (downloadSettings.getInt(decrypt_string.decrypt(new int[]{37586, 182, 189, 165, 188, 190, 189, 179, 182, 141, 165, 186,
                        183, 188, 141, 161, 162, 179, 177, 183, 141, 188, 183, 181, 179, 166, 187, 164, 183}), 0) == 1) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * A null or empty list means no error code is retryable; otherwise it is a linear search for
     * an exact match.
     */
    private boolean isRetryableError(RetryTask task, int errorCode) {
        if (task.retryErrorCodes == null || task.retryErrorCodes.length == 0) return false;
        int[] errors = task.retryErrorCodes;
        for (int code : errors) {
            if (code == errorCode) {
                return true;
            }
        }
        return false;
    }

    /**
     * Retries one download. It dequeues the task, reads the download's real status and either
     * drops tracking, restarts the download, or sends it back through handleDownloadFailure, which
     * queues it again. delayIncrement is true only for timer-driven calls.
     */
    private void retryDownload(int downloadId, int recoveryLevel, boolean delayIncrement) {
        if (context == null) return;
        final RetryTask task;
        synchronized (retryTasks) {
            task = retryTasks.get(downloadId);
            if (task == null) return;
            // Dequeued before any status check, so activeCount drops even when tracking ends
            // below; it is clamped so it never goes negative.
            if (RetryTask.isQueued(task)) {
                RetryTask.setQueued(task, false);
                activeCount--;
                if (activeCount < 0) {
                    activeCount = 0;
                }
            }
        }
        DownloadLogger.d(decrypt_string.decrypt(new int[]{35350, 68, 115, 98, 100, 111, 69,
                        117, 126, 115, 114, 99, 122, 115, 100}),
                decrypt_string.decrypt(new int[]{41622, 242, 249, 197, 245, 254, 243, 242, 227, 250, 243, 228, 196, 243,
                        226, 228, 239, 223, 248, 197, 227, 244, 194, 254, 228, 243, 247, 242, 172, 182, 242, 249, 225, 248, 250,
                        249, 247, 242, 223, 242, 182, 171, 182}) + downloadId + decrypt_string.decrypt(new int[]{63487, 211, 223, 141,
                        154, 139, 141, 134, 188, 144, 138, 145, 139, 223, 194, 223}) + RetryTask.getRetryCount(task)
                        + decrypt_string.decrypt(new int[]{3351, 59, 55, 122, 64, 118, 126, 99, 126, 121, 112, 69, 114, 99, 101,
                        110, 67, 118, 100, 124, 100, 84, 120, 98, 121, 99, 55, 42, 55}) + activeCount);
        DownloadInfo downloadInfo = Downloader.getInstance(context)
                .getDownloadInfo(downloadId);
        // The download no longer exists, so its retry state is dropped.
        if (downloadInfo == null) {
            removeTask(downloadId);
            return;
        }
        DownloadLogger.i(decrypt_string.decrypt(new int[]{6197, 103, 80, 65, 71, 76, 102, 86,
                        93, 80, 81, 64, 89, 80, 71}),
                decrypt_string.decrypt(new int[]{64454, 162, 169, 149, 165, 174, 163, 162, 179, 170, 163, 180, 148, 163,
                        178, 180, 191, 143, 168, 149, 179, 164, 146, 174, 180, 163, 167, 162, 66762, 175, 162, 252}) + downloadId);
        int status = downloadInfo.getRealStatus();
        // These statuses end retry tracking for the download.
        if (status == -3 || status == -4) {
            removeTask(downloadId);
            return;
        }
        // Status -5, or -2 with pause-reserve-on-Wi-Fi, is passed to the Wi-Fi reserve listener
        // (for -2) and to the list handler, and tracking then ends.
        if (status == -5 || (status == -2 && downloadInfo.isPauseReserveOnWifi())) {
            if (status == -2) {
                ReserveWifiStatusListener listener = Downloader.getInstance(DownloadManager.getAppContext())
                        .getReserveWifiStatusListener();
                if (listener != null) {
                    listener.onStatusChanged(downloadInfo, 4, 3);
                }
            }
            DownloadListHandler listHandler = DownloadManager.getDownloadListHandler();
            if (listHandler != null) {
                listHandler.handle(Collections.singletonList(downloadInfo), 3);
            }
            removeTask(downloadId);
            return;
        }
        // 仅处理失败状态
        if (status != -1) {
            return;
        }
        boolean canRestart;
        // recoveryLevel 0 means no network; only resume-capable tasks continue, and they always
        // take the reschedule branch, which hands them to the callback.
        if (recoveryLevel == 0) {
            if (!task.supportsResume) {
                return;
            }
            canRestart = false;
        } else {
            canRestart = true;
        }
        BaseException failedException = downloadInfo.getFailedException();
        // A failure from lack of space restarts only if hasEnoughSpace now allows it; otherwise it
        // is rescheduled.
        if (canRestart && DownloadUtils.isInsufficientSpaceError(failedException)) {
            canRestart = hasEnoughSpace(downloadInfo, failedException);
        }
        // Counted on both branches, so repeated reschedules also move toward the retry limit.
        task.incrementRetryCount();
        if (canRestart) {
            DownloadLogger.d(decrypt_string.decrypt(new int[]{47878, 84, 99, 114, 116,
                            127, 85, 101, 110, 99, 98, 115, 106, 99, 116}),
                    decrypt_string.decrypt(new int[]{17963, 79, 68, 120, 72, 67, 78, 79, 94, 71, 78, 89, 121,
                            78, 95, 89, 82, 17, 11, 89, 78, 88, 95, 74, 89, 95, 11, 95, 74, 88, 64, 7, 11, 1, 1, 1, 1,
                            1, 1, 11, 66, 79, 11, 22, 11}) + task.taskId);
            task.setLastRetryTime(System.currentTimeMillis());
            if (delayIncrement) {
                task.increaseDelay();
            }
            // Copies the count onto the download record before restarting.
            downloadInfo.setRetryScheduleCount(RetryTask.getRetryCount(task));
            // Checks the plain status, not the real status read earlier, right before the restart.
            if (downloadInfo.getStatus() == -1) {
                Downloader.getInstance(context).restart(downloadInfo.getId());
            }
        } else {
            if (delayIncrement) {
                task.increaseDelay();
            }
            // Queues the task again and adds it back to activeCount, closing the retry loop.
            handleDownloadFailure(downloadInfo, downloadInfo.isOnlyWifi() || downloadInfo.isPauseReserveOnWifi(), recoveryLevel);
        }
    }

    // 0 无网络, 1 非 Wi-Fi, 2 Wi-Fi
    private int queryNetworkType() {
        try {
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) context
                        .getApplicationContext().getSystemService(decrypt_string.decrypt(new int[]{12478, 221, 209, 208, 208, 219, 221, 202, 215, 200, 215, 202,
                                199}));
            }
            // Any connected network other than TYPE_WIFI counts as 1; no active network, no
            // connection or any exception gives 0.
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 0;
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
        } catch (Exception e) {
            return 0;
        }
    }
}

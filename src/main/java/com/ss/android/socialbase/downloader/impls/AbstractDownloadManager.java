/*
 * Tracks download tasks by id in five in-memory tables (downloading, paused, failed, retry-delay,
 * completed) and moves tasks between them as status messages arrive. Callers start work through
 * scheduleTask, which either calls startTask directly or goes through the queue in enqueueTask.
 * startTask removes the id from the non-running tables, registers the task in downloadingTasks and
 * sameTaskMap, and passes it to the subclass through storeTask. Running tasks post messages to
 * mainHandler; handleMessage finds the task, dispatches listener callbacks and calls
 * moveTaskByStatus, which also pops the queue head and starts the next queued task. Most public
 * methods lock the instance, and cancellation, deletion and notification work is posted to the
 * main handler or to DownloadManager.postCpuOrRun.
 */
package com.ss.android.socialbase.downloader.impls;

import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.AsyncHandleStatus;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.constants.EnqueueType;
import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.constants.RetryDelayStatus;
import com.ss.android.socialbase.downloader.depend.DownloadChunkProvider;
import com.ss.android.socialbase.downloader.depend.DownloadConfig;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.DownloadCache;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.DownloadTaskRunner;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.ut.DownloadMonitor;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.BinderUtils;
import com.ss.android.socialbase.downloader.sql.DownloadEventDispatcher;
import com.ss.android.socialbase.downloader.sql.LruCache;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.thread.DownloadTaskWorker;
import com.ss.android.socialbase.downloader.thread.MainThreadHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Implementing MainThreadHandler.MessageCallback makes handleMessage the receiver for every status
 * message posted to mainHandler, which is built on the main looper.
 */
public abstract class AbstractDownloadManager implements MainThreadHandler.MessageCallback {

    /**
     * Tasks handed out for running, keyed by download id. startTask is the only method that adds
     * entries here, and removeSameTaskEntry is where they are removed.
     */
    private final SparseArray<DownloadTask> downloadingTasks = new SparseArray<>();
    /**
     * Filled by moveTaskByStatus for statuses -6 and -3. Cleared when the id is started again or
     * its record is deleted.
     */
    private final SparseArray<DownloadTask> failedTasks = new SparseArray<>();
    /**
     * Filled by moveTaskByStatus for statuses -7 and -1. hasTask, restartTask and
     * resumeAutoResumableTasks read from it.
     */
    private final SparseArray<DownloadTask> pausedTasks = new SparseArray<>();
    /**
     * Filled for status 7. restartTask and startRetryDelayTask pick tasks up from here.
     */
    private final SparseArray<DownloadTask> retryDelayTasks = new SparseArray<>();
    /**
     * Filled for status 8, and only when the id is not already present. restartCompletedTask reads
     * it.
     */
    private final SparseArray<DownloadTask> completedTasks = new SparseArray<>();
    /**
     * For each download id, maps a same-task hash code to the task registered under it. Messages
     * with a nonzero arg2 are resolved through this map instead of downloadingTasks.
     */
    private final SparseArray<SparseArray<DownloadTask>> sameTaskMap = new SparseArray<>();
    /**
     * Placeholder tasks built from stored info that hold listeners added while no real task exists
     * for the id. When flag 32768 is on, startTask moves their listeners onto the real task.
     */
    private final LruCache<Integer, DownloadTask> pendingListenerTasks = new LruCache<>();
    /**
     * Uptime in milliseconds recorded by startTask at the moment a task enters downloadingTasks.
     */
    private final SparseArray<Long> startTimes = new SparseArray<>();
    /**
     * Queue for tasks whose enqueue type is not ENQUEUE_NONE. The head is the task last started
     * from the queue, and dequeueAndStartNext drops it when that id finishes.
     */
    private final LinkedBlockingDeque<DownloadTask> downloadQueue = new LinkedBlockingDeque<>();

    /**
     * Receives task status messages for handleMessage, and runs the listener and notification
     * callbacks posted by this class on the main thread.
     */
    public final MainThreadHandler mainHandler = new MainThreadHandler(Looper.getMainLooper(), this);
    /**
     * Stored DownloadInfo source. Most lookups read it first and fall back to the in-memory task
     * only when it returns null.
     */
    private final DownloadCache downloadInfoStorage = DownloadManager.getDownloadDispatcher();

    /**
     * Drops the queue head only if it belongs to downloadId, then starts whatever is first now.
     * Example: queue [A, B]; when A ends, A is polled and B goes to startTask with isFromQueue
     * true. If downloadId is not the head, nothing is removed, and the current head is passed to
     * startTask again, which has its own checks for an already running task.
     */
    private void dequeueAndStartNext(int downloadId) {
        // getFirst throws on an empty deque, so emptiness is checked before each of the two reads.
        if (this.downloadQueue.isEmpty()) {
            return;
        }
        DownloadTask downloadTask = this.downloadQueue.getFirst();
        if (downloadTask != null && downloadTask.getDownloadId() == downloadId) {
            this.downloadQueue.poll();
        }
        if (this.downloadQueue.isEmpty()) {
            return;
        }
        DownloadTask firstTask = this.downloadQueue.getFirst();
        if (firstTask != null) {
            startTask(firstTask, true);
        }
    }

    /**
     * Handles three cases. An empty queue starts the task at once. ENQUEUE_TAIL moves the id to
     * the back without starting it. Any other enqueue type pre-empts the current head and starts
     * the new task in front of it.
     */
    private void enqueueTask(DownloadTask task) {
        if (task == null) {
            return;
        }
        DownloadInfo downloadInfo = task.getDownloadInfo();
        if (downloadInfo == null) {
            return;
        }
        try {
            // The task is started before it is put, so the running task is the one sitting at the
            // head. The deque is created without a capacity, so put does not block.
            if (this.downloadQueue.isEmpty()) {
                startTask(task, true);
                this.downloadQueue.put(task);
            } else {
                if (downloadInfo.getEnqueueType() == EnqueueType.ENQUEUE_TAIL) {
                    // A tail request for the task that is already at the head and still running is
                    // ignored.
                    if (this.downloadQueue.getFirst().getDownloadId() == task.getDownloadId() && isTaskRunning(task.getDownloadId())) {
                        return;
                    }
                    // Removing any earlier entry for the same id keeps one entry per id, so
                    // re-adding moves it to the tail. Example: [A, B, C] with B re-added becomes
                    // [A, C, B].
                    Iterator<DownloadTask> iterator = this.downloadQueue.iterator();
                    while (iterator.hasNext()) {
                        DownloadTask queuedTask = iterator.next();
                        if (queuedTask != null && queuedTask.getDownloadId() == task.getDownloadId()) {
                            iterator.remove();
                            break;
                        }
                    }
                    this.downloadQueue.put(task);
                    // Reports onDownloadStarted for the queued task through a runner; startTask is
                    // not called for it here.
                    new DownloadTaskRunner(task, this.mainHandler).onDownloadStarted();
                } else {
                    DownloadTask runningTask = this.downloadQueue.getFirst();
                    if (runningTask.getDownloadId() == task.getDownloadId() && isTaskRunning(task.getDownloadId())) {
                        return;
                    }
                    // resumeDownload stops the current head here. It removes the head from the
                    // store and either interrupts it or rewrites its status before the new task
                    // starts.
                    resumeDownload(runningTask.getDownloadId());
                    startTask(task, true);
                    // When the new task is the head itself, it is already queued, so it is not
                    // inserted a second time.
                    if (runningTask.getDownloadId() != task.getDownloadId()) {
                        this.downloadQueue.putFirst(task);
                    }
                }
            }
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Static accessor used by the background runnable in cancelDownload to reach the private
     * lookup.
     */
    public static DownloadTask getTask(AbstractDownloadManager downloadMgr, int downloadId) {
        return downloadMgr.findTaskById(downloadId);
    }

    /**
     * Searches downloading, paused, failed, retry-delay and completed in that order, and the first
     * hit wins. Returns null when no table holds the id.
     */
    private DownloadTask findTaskById(int downloadId) {
        DownloadTask task = this.downloadingTasks.get(downloadId);
        if (task == null) {
            task = this.pausedTasks.get(downloadId);
            if (task == null) {
                task = this.failedTasks.get(downloadId);
                if (task == null) {
                    task = this.retryDelayTasks.get(downloadId);
                    if (task == null) {
                        task = this.completedTasks.get(downloadId);
                    }
                }
            }
        }
        return task;
    }

    /**
     * Static bridge that cancelTaskAsync's background runnable uses to call the private removal.
     */
    public static void removeDownloadRecordStatic(AbstractDownloadManager downloadMgr, int downloadId, boolean deleteLocalFile) {
        downloadMgr.removeDownloadRecord(downloadId, deleteLocalFile);
    }

    /**
     * Only paused or retry-delay tasks are rescheduled; the paused table is checked first. Returns
     * false when neither table has the id, and nothing else is consulted.
     */
    public synchronized boolean restartTask(int downloadId) {
        DownloadTask task;
        task = this.pausedTasks.get(downloadId);
        if (task == null) {
            task = this.retryDelayTasks.get(downloadId);
        }

        if (task != null) {
            DownloadInfo downloadInfo = task.getDownloadInfo();
            if (downloadInfo != null) {
                downloadInfo.setDownloadFromReserveWifi(false);
            }
            scheduleTask(task);
            return true;
        }
        return false;
    }

    /**
     * Stops the download unless the stored status is 11, which returns false with no change.
     * Otherwise it removes the id from the subclass store and resets retry-delay state. It then
     * interrupts the running task through a runner, or writes status -2 on the info. Returns true
     * only when one of those two actions happened.
     */
    public boolean resumeDownload(int downloadId) {
        synchronized (this) {
            DownloadLogger.debug(decrypt_string.decrypt(new int[]{10886, 199, 228, 245, 194, 233, 241, 232, 234, 233, 231, 226, 195, 232, 225, 239, 232, 227}), decrypt_string.decrypt(new int[]{18443, 123, 106, 126, 120, 110, 43, 98, 111, 54}) + downloadId);
            DownloadInfo downloadInfo = this.downloadInfoStorage.getInfo(downloadId);
            if (downloadInfo == null || downloadInfo.getStatus() != 11) {
                // removeFromStore runs while holding both this instance and the downloadingTasks
                // monitor.
                synchronized (this.downloadingTasks) {
                    removeFromStore(downloadId);
                }
                // With no stored info, only a task found in downloadingTasks can be interrupted;
                // otherwise the result is false.
                if (downloadInfo == null) {
                    DownloadTask task = this.downloadingTasks.get(downloadId);
                    if (task != null) {
                        new DownloadTaskRunner(task, this.mainHandler).onInterrupted();
                        return true;
                    }
                } else {
                    // The status checked below is read after markPaused, so a status 7 has already
                    // become 5 at this point.
                    markPaused(downloadInfo);
                    // Status 1 with a live task gets onInterrupted. Any other downloading status
                    // only has -2 written on the info, with no runner call.
                    if (downloadInfo.getStatus() == 1) {
                        DownloadTask task2 = this.downloadingTasks.get(downloadId);
                        if (task2 != null) {
                            new DownloadTaskRunner(task2, this.mainHandler).onInterrupted();
                            return true;
                        }
                    } else {
                        if (DownloadStatus.isDownloading(downloadInfo.getStatus())) {
                            downloadInfo.setStatus(-2);
                            return true;
                        }
                    }
                }
                return false;
            }
            return false;
        }
    }

    /**
     * Id 0 always yields false. Only the downloading and paused tables count here; failed,
     * retry-delay and completed tasks do not.
     */
    public synchronized boolean hasTask(int downloadId) {
        return downloadId != 0 ? this.downloadingTasks.get(downloadId) != null || this.pausedTasks.get(downloadId) != null : false;
    }

    /**
     * Searches downloading, failed, paused, retry-delay, then completed. This puts failed ahead of
     * paused, unlike findTaskById.
     */
    public synchronized IDownloadFileUriProvider getFileUriProvider(int downloadId) {
        DownloadTask task;
        task = this.downloadingTasks.get(downloadId);
        if (task != null) {
            return task.getFileUriProvider();
        }
        task = this.failedTasks.get(downloadId);
        if (task != null) {
            return task.getFileUriProvider();
        }
        task = this.pausedTasks.get(downloadId);
        if (task != null) {
            return task.getFileUriProvider();
        }
        task = this.retryDelayTasks.get(downloadId);
        if (task != null) {
            return task.getFileUriProvider();
        }
        task = this.completedTasks.get(downloadId);
        if (task != null) {
            return task.getFileUriProvider();
        }
        return null;
    }

    /**
     * Returns true whenever the completed task has info, even when canReStartAsyncTask is false
     * and nothing was scheduled.
     */
    public synchronized boolean restartCompletedTask(int downloadId) {
        DownloadTask task;
        task = this.completedTasks.get(downloadId);
        if (task != null) {
            DownloadInfo downloadInfo = task.getDownloadInfo();
            if (downloadInfo != null) {
                if (downloadInfo.canReStartAsyncTask()) {
                    scheduleTask(task);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same table order as getFileUriProvider. Returns null when no table holds the id.
     */
    public synchronized DownloadChunkProvider getNotificationEventListener(int downloadId) {
        DownloadTask task;
        task = this.downloadingTasks.get(downloadId);
        if (task != null) {
            return task.getNotificationEventListener();
        }
        task = this.failedTasks.get(downloadId);
        if (task != null) {
            return task.getNotificationEventListener();
        }
        task = this.pausedTasks.get(downloadId);
        if (task != null) {
            return task.getNotificationEventListener();
        }
        task = this.retryDelayTasks.get(downloadId);
        if (task != null) {
            return task.getNotificationEventListener();
        }
        task = this.completedTasks.get(downloadId);
        if (task != null) {
            return task.getNotificationEventListener();
        }
        return null;
    }

    /**
     * Acts only on a task in downloadingTasks that has info. In that case it forces the ignore
     * flag and reschedules; otherwise it does nothing.
     */
    public synchronized void restartIgnoringRecommendSize(int downloadId) {
        DownloadTask task = this.downloadingTasks.get(downloadId);
        if (task != null) {
            DownloadInfo downloadInfo = task.getDownloadInfo();
            if (downloadInfo != null) {
                downloadInfo.setForceIgnoreRecommendSize(true);
                scheduleTask(task);
            }
        }
    }

    /**
     * Always returns true. A task not in downloadingTasks goes through restartTask, whose false
     * result is discarded.
     */
    public synchronized boolean resumeTask(int downloadId) {
        DownloadTask task = this.downloadingTasks.get(downloadId);
        if (task != null) {
            DownloadInfo downloadInfo = task.getDownloadInfo();
            if (downloadInfo != null) {
                downloadInfo.setDownloadFromReserveWifi(false);
            }
            scheduleTask(task);
        } else {
            restartTask(downloadId);
        }
        return true;
    }

    /**
     * Same table order as getFileUriProvider. Returns null when no table holds the id.
     */
    public synchronized DownloadConfig getNotificationClickCallback(int downloadId) {
        DownloadTask task;
        task = this.downloadingTasks.get(downloadId);
        if (task != null) {
            return task.getNotificationClickCallback();
        }
        task = this.failedTasks.get(downloadId);
        if (task != null) {
            return task.getNotificationClickCallback();
        }
        task = this.pausedTasks.get(downloadId);
        if (task != null) {
            return task.getNotificationClickCallback();
        }
        task = this.retryDelayTasks.get(downloadId);
        if (task != null) {
            return task.getNotificationClickCallback();
        }
        task = this.completedTasks.get(downloadId);
        if (task != null) {
            return task.getNotificationClickCallback();
        }
        return null;
    }

    /**
     * Storage wins. The in-memory fallback looks only at downloadingTasks, so a paused or failed
     * task without a stored row yields null.
     */
    public synchronized DownloadInfo getDownloadInfo(int downloadId) {
        DownloadInfo downloadInfo = this.downloadInfoStorage.getInfo(downloadId);
        if (downloadInfo == null) {
            DownloadTask task = this.downloadingTasks.get(downloadId);
            if (task != null) {
                downloadInfo = task.getDownloadInfo();
            }
        }
        return downloadInfo;
    }

    /**
     * An in-memory retry task with info returns true, whether or not canStartRetryDelayTask let it
     * start. Otherwise a fresh task is built from stored info and started if allowed, yet the
     * result is false even then. Both paths pass isFromQueue false, so markPaused does not reset
     * status 7 before the start.
     */
    public synchronized boolean startRetryDelayTask(int downloadId) {
        DownloadTask retryTask = this.retryDelayTasks.get(downloadId);
        if (retryTask != null) {
            DownloadInfo downloadInfo = retryTask.getDownloadInfo();
            if (downloadInfo != null) {
                if (downloadInfo.canStartRetryDelayTask()) {
                    startTask(retryTask, false);
                }
                return true;
            }
        }
        DownloadInfo storedInfo = this.downloadInfoStorage.getInfo(downloadId);
        if (storedInfo != null && storedInfo.canStartRetryDelayTask()) {
            startTask(new DownloadTask(storedInfo), false);
        }
        return false;
    }

    /**
     * Static bridge that cancelDownload's background runnable uses to call the private deletion.
     */
    public static void deleteDownloadStatic(AbstractDownloadManager downloadMgr, int downloadId, boolean deleteLocalFile) {
        downloadMgr.deleteDownload(downloadId, deleteLocalFile);
    }

    /**
     * A hash code of 0 means no same-task tracking, and auto-calculation is tried only when the
     * task allows it. Entries are stored as id, then hash, then task, so a later task with the
     * same id and hash replaces the earlier one.
     */
    private void registerSameTask(DownloadTask task) {
        int sameHashCode = task.getHashCodeForSameTask();
        if (sameHashCode == 0) {
            if (task.isAutoSetHashCodeForSameTask()) {
                sameHashCode = task.autoCalAndGetHashCodeForSameTask();
            }
        }
        if (sameHashCode == 0) {
            return;
        }
        SparseArray<DownloadTask> sameTaskMap = this.sameTaskMap.get(task.getDownloadId());
        if (sameTaskMap == null) {
            sameTaskMap = new SparseArray<>();
            this.sameTaskMap.put(task.getDownloadId(), sameTaskMap);
        }
        DownloadLogger.debug(decrypt_string.decrypt(new int[]{49265, 48, 19, 2, 53, 30, 6, 31, 29, 30, 16, 21, 52, 31, 22, 24, 31, 20}), decrypt_string.decrypt(new int[]{6797, 249, 255, 244, 206, 236, 238, 229, 232, 222, 236, 224, 232, 217, 236, 254, 230, 218, 228, 249, 229, 193, 228, 254, 249, 232, 227, 232, 255, 197, 236, 254, 229, 206, 226, 233, 232, 173, 228, 233, 183}) + task.getDownloadId() + decrypt_string.decrypt(new int[]{16396, 44, 96, 101, 127, 120, 105, 98, 105, 126, 44, 100, 109, 127, 79, 99, 104, 105, 54}) + sameHashCode);
        sameTaskMap.put(sameHashCode, task);
    }

    /**
     * The only path that puts a task into downloadingTasks and hands it to storeTask. An invalid
     * entity is reported with code 1003. If the per-download integer setting read here is 1, there
     * is no network and it is not a first download, onFailed gets code 1049. In both of those
     * cases no table changes.
     */
    private void startTask(DownloadTask task, boolean isFromQueue) {
        if (task == null) {
            return;
        }
        DownloadInfo newInfo = task.getDownloadInfo();
        if (newInfo == null) {
            return;
        }
        if (newInfo.isEntityInvalid()) {
            DownloadMonitor.reportToMonitorDepend(task.getMonitorDepend(), newInfo, new BaseException(1003, decrypt_string.decrypt(new int[]{53696, 164, 175, 183, 174, 172, 175, 161, 164, 137, 174, 166, 175, 224, 169, 179, 224, 137, 174, 182, 161, 172, 169, 164, 236, 224, 181, 178, 172, 224, 169, 179, 224}) + newInfo.getUrl() + decrypt_string.decrypt(new int[]{24630, 22, 88, 87, 91, 83, 22, 95, 69, 22}) + newInfo.getName() + decrypt_string.decrypt(new int[]{64223, 255, 172, 190, 169, 186, 143, 190, 171, 183, 255, 182, 172, 255}) + newInfo.getSavePath()), newInfo.getStatus());
        } else if (DownloadSettings.forId(newInfo.getId()).getInt(decrypt_string.decrypt(new int[]{62683, 181, 180, 132, 181, 190, 175, 132, 180, 171, 175}), 0) == 1 && !DownloadUtils.isNetworkAvailable(DownloadManager.getAppContext()) && !newInfo.isFirstDownload()) {
            BaseException exception = new BaseException(1049, decrypt_string.decrypt(new int[]{36973, 3, 8, 25, 26, 2, 31, 6, 50, 3, 2, 25, 50, 12, 27, 12, 4, 1, 12, 15, 1, 8}));
            new DownloadTaskRunner(task, this.mainHandler).onFailed(exception);
        } else {
            // The id comes from the info, not from task.getDownloadId(), and every table update
            // below uses it.
            int newDownloadId = newInfo.getId();
            // Queue and schedule paths pass true, resetting retry-delay state first.
            // startRetryDelayTask passes false, so status 7 is kept for that start.
            if (isFromQueue) {
                markPaused(newInfo);
            }
            // Clearing the id from the four non-running tables means that, after a restart,
            // lookups no longer return the task from the paused, failed, retry-delay or completed
            // tables.
            if (this.pausedTasks.get(newDownloadId) != null) {
                this.pausedTasks.remove(newDownloadId);
            }
            if (this.failedTasks.get(newDownloadId) != null) {
                this.failedTasks.remove(newDownloadId);
            }
            if (this.retryDelayTasks.get(newDownloadId) != null) {
                this.retryDelayTasks.remove(newDownloadId);
            }
            if (this.completedTasks.get(newDownloadId) != null) {
                this.completedTasks.remove(newDownloadId);
            }
            // If the subclass reports the id running and the info may not restart asynchronously,
            // the new task's listeners are attached to the running task and a 1003 report is sent.
            // Nothing is stored.
            if (isTaskRunning(newDownloadId) && !newInfo.canReStartAsyncTask()) {
                DownloadLogger.debug(decrypt_string.decrypt(new int[]{10794, 107, 72, 89, 110, 69, 93, 68, 70, 69, 75, 78, 111, 68, 77, 67, 68, 79}), decrypt_string.decrypt(new int[]{33470, 223, 208, 209, 202, 214, 219, 204, 158, 202, 223, 205, 213, 158, 201, 215, 202, 214, 158, 205, 223, 211, 219, 158, 215, 218, 158, 215, 205, 158, 218, 209, 201, 208, 210, 209, 223, 218, 215, 208, 217, 158, 201, 214, 219, 208, 158, 202, 204, 199, 250, 209, 201, 208, 210, 209, 223, 218}));
                task.addListenerToDownloadingSameTask();
                DownloadMonitor.reportToMonitorDepend(task.getMonitorDepend(), newInfo, new BaseException(1003, decrypt_string.decrypt(new int[]{18873, 221, 214, 206, 215, 213, 214, 216, 221, 240, 215, 223, 214, 153, 208, 202, 153, 208, 202, 253, 214, 206, 215, 213, 214, 216, 221, 208, 215, 222, 153, 216, 215, 221, 153, 216, 221, 221, 245, 208, 202, 205, 220, 215, 220, 203, 237, 214, 234, 216, 212, 220, 237, 216, 202, 210, 153, 208, 202, 153, 223, 216, 213, 202, 220})), newInfo.getStatus());
                return;
            }
            int runningStatus;
            boolean isSameTaskRunning = false;
            DownloadTask downloadingTask;
            DownloadLogger.debug(decrypt_string.decrypt(new int[]{10794, 107, 72, 89, 110, 69, 93, 68, 70, 69, 75, 78, 111, 68, 77, 67, 68, 79}), decrypt_string.decrypt(new int[]{10083, 13, 12, 67, 7, 12, 20, 13, 15, 12, 2, 7, 10, 13, 4, 67, 23, 2, 16, 8, 67, 89}) + newDownloadId);
            if (newInfo.canReStartAsyncTask()) {
                newInfo.setAsyncHandleStatus(AsyncHandleStatus.RESTART);
            }
            // Listeners parked by addDownloadListenerInternal are copied onto this task. Removing
            // the placeholder ensures they are copied only once.
            if (BinderUtils.isFlagEnabled(32768)) {
                DownloadTask pendingTask = this.pendingListenerTasks.remove(Integer.valueOf(newDownloadId));
                if (pendingTask != null) {
                    task.copyListenerFromPendingTask(pendingTask);
                }
            }
            // uptimeMillis is monotonic and excludes deep sleep; the value is stored in startTimes
            // once the task is registered.
            long currentTimeMillis = SystemClock.uptimeMillis();
            downloadingTask = this.downloadingTasks.get(newDownloadId);
            DownloadInfo currentInfo;
            // runningStatus stays 0 when there is no in-memory task or it has no info; the value
            // only feeds the log line below.
            if (downloadingTask != null && (currentInfo = downloadingTask.getDownloadInfo()) != null) {
                runningStatus = currentInfo.getStatus();
                if (DownloadStatus.isDownloading(runningStatus)) {
                    isSameTaskRunning = true;
                }
            } else {
                runningStatus = 0;
            }
            DownloadLogger.debug(decrypt_string.decrypt(new int[]{10794, 107, 72, 89, 110, 69, 93, 68, 70, 69, 75, 78, 111, 68, 77, 67, 68, 79}), decrypt_string.decrypt(new int[]{63334, 5, 7, 8, 70, 7, 2, 2, 70, 10, 15, 21, 18, 3, 8, 3, 20, 70}) + isSameTaskRunning + decrypt_string.decrypt(new int[]{12443, 187, 183, 187, 244, 247, 255, 207, 250, 232, 240, 200, 239, 250, 239, 238, 232, 187, 242, 232, 187, 161}) + runningStatus);
            // An existing task with a downloading status keeps running, and the new task only
            // contributes its listeners.
            if (isSameTaskRunning) {
                task.addListenerToDownloadingSameTask();
                return;
            }
            // The task is registered in sameTaskMap and downloadingTasks before storeTask, so any
            // message it later posts can be matched in handleMessage.
            registerSameTask(task);
            this.downloadingTasks.put(newDownloadId, task);
            this.startTimes.put(newDownloadId, currentTimeMillis);
            storeTask(newDownloadId, task);
        }
    }

    /**
     * Deletes either all download files or only the temp file, erases the info and drops the
     * stored row. Then moveTaskByStatus with -4 removes the id from downloadingTasks and
     * sameTaskMap and advances the queue. Finally the paused, failed and pending entries and the
     * cached settings are cleared.
     */
    private void deleteDownload(final int downloadId, final boolean deleteSourceFile) {
        synchronized (this){
            DownloadLogger.debug(decrypt_string.decrypt(new int[]{47280, 241, 210, 195, 244, 223, 199, 222, 220, 223, 209, 212, 245, 222, 215, 217, 222, 213}), decrypt_string.decrypt(new int[]{62866, 241, 254, 247, 243, 224, 214, 253, 229, 252, 254, 253, 243, 246, 214, 243, 230, 243, 219, 252, 193, 231, 240, 198, 250, 224, 247, 243, 246, 168, 168, 251, 246, 175}) + downloadId + decrypt_string.decrypt(new int[]{9783, 23, 83, 82, 91, 82, 67, 82, 99, 86, 69, 80, 82, 67, 113, 94, 91, 82, 10}) + deleteSourceFile);
            try {
                DownloadInfo info = this.downloadInfoStorage.getInfo(downloadId);
                if (info != null) {
                    if (deleteSourceFile) {
                        DownloadUtils.deleteAllDownloadFiles(info);
                    } else {
                        DownloadUtils.deleteTempFile(info.getTempPath(), info.getTempName());
                    }
                    info.erase();
                }
                try {
                    // A SQLiteException here is printed and ignored, so the in-memory cleanup
                    // still runs.
                    this.downloadInfoStorage.removeInfo(downloadId);
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
                // Hash 0 makes removeSameTaskEntry drop the id from both downloadingTasks and
                // sameTaskMap, whatever same-task entries it had.
                moveTaskByStatus(downloadId, 0, -4);
                if (this.pausedTasks.get(downloadId) != null) {
                    this.pausedTasks.remove(downloadId);
                }
                if (this.failedTasks.get(downloadId) != null) {
                    this.failedTasks.remove(downloadId);
                }
                this.pendingListenerTasks.remove(Integer.valueOf(downloadId));
                DownloadSettings.evict(downloadId);
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Does nothing unless on Wi-Fi. It walks downloadingTasks, not pausedTasks, and reschedules
     * tasks whose MIME type is listed and which pass shouldResumeOnWifi. The reserve-Wi-Fi
     * listener then receives the info with arguments 5 and 2.
     */
    public synchronized void resumeReserveWifiTasks(List<String> mimeTypeList) {
        try {
            if (!DownloadUtils.isWifi(DownloadManager.getAppContext())) {
                return;
            }
            for (int i = 0; i < this.downloadingTasks.size(); i++) {
                int key = this.downloadingTasks.keyAt(i);
                DownloadTask task = this.downloadingTasks.get(key);
                if (task != null) {
                    DownloadInfo info = task.getDownloadInfo();
                    // A task is skipped when its info is null, it has no MIME type, or the type is
                    // not in the list.
                    if (!(info == null || info.getMimeType() == null || !mimeTypeList.contains(info.getMimeType()))) {
                        if (shouldResumeOnWifi(info)) {
                            info.setAutoResumed(true);
                            info.setShowNotificationForNetworkResumed(true);
                            scheduleTask(task);
                            // This flag must be set after scheduleTask, because scheduleTask
                            // resets it to false.
                            info.setDownloadFromReserveWifi(true);
                            ReserveWifiStatusListener mResumeWifiStatusListener = Downloader.getInstance(DownloadManager.getAppContext()).getReserveWifiStatusListener();
                            if (mResumeWifiStatusListener != null) {
                                mResumeWifiStatusListener.onStatusChanged(info, 5, 2);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets retry-delay state at once, cancels the notification on the main thread, and removes
     * the record in the background. Unlike cancelDownload, it sends no onCanceled callbacks and
     * leaves downloadingTasks, sameTaskMap and the queue alone.
     */
    public void cancelTaskAsync(final int downloadId, final boolean forceDeleteFile) {
        DownloadInfo downloadInfo = this.downloadInfoStorage.getInfo(downloadId);
        if (downloadInfo != null) {
            markPaused(downloadInfo);
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadNotificationManager.getInstance().cancelNotification(downloadId);
            }
        });
        DownloadManager.postCpuOrRun(new Runnable() {
            @Override
            public void run() {
                // The worker lookup result is discarded; only the removal that follows has an
                // effect.
                AbstractDownloadManager.this.getDownloadRunnable(downloadId);
                AbstractDownloadManager.removeDownloadRecordStatic(AbstractDownloadManager.this, downloadId, forceDeleteFile);
            }
        }, false);
    }

    /**
     * Clears the files through clearDownloadFiles, erases the info, removes the task record and
     * writes the info back with updateInfo. It then clears the paused, failed and pending entries
     * and the cached settings. The running table, same-task map and queue are left untouched.
     */
    private void removeDownloadRecord(int downloadId, boolean deleteLocalFile) {
        try {
            DownloadInfo info = this.downloadInfoStorage.getInfo(downloadId);
            if (info != null) {
                DownloadUtils.clearDownloadFiles(info, deleteLocalFile);
                info.erase();
            }
            try {
                this.downloadInfoStorage.removeTask(downloadId);
                this.downloadInfoStorage.updateInfo(info);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
            if (this.pausedTasks.get(downloadId) != null) {
                this.pausedTasks.remove(downloadId);
            }
            if (this.failedTasks.get(downloadId) != null) {
                this.failedTasks.remove(downloadId);
            }
            this.pendingListenerTasks.remove(Integer.valueOf(downloadId));
            DownloadSettings.evict(downloadId);
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Returns true only for info in a paused status that also has the reserve-on-Wi-Fi flag.
     */
    private boolean shouldResumeOnWifi(DownloadInfo info) {
        if (info == null) {
            return false;
        }
        if (info.statusInPause()) {
            return info.isPauseReserveOnWifi();
        }
        return false;
    }

    /**
     * Calls resumeDownload, which stops a download, for every id the subclass reports. A null id
     * list does nothing.
     */
    public void removeAllDownloads() {
        List<Integer> ids = getDownloadIds();
        if (ids == null) {
            return;
        }
        for (Integer intValue : ids) {
            resumeDownload(intValue.intValue());
        }
    }

    /**
     * Same three steps as cancelTaskAsync, but the background part ends in deleteDownload. SUB
     * listeners get onCanceled here only when getDownloadRunnable returns null for the id.
     */
    public void cancelDownload(final int downloadId, final boolean forceDeleteFile) {
        DownloadInfo downloadInfo = this.downloadInfoStorage.getInfo(downloadId);
        if (downloadInfo != null) {
            markPaused(downloadInfo);
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadNotificationManager.getInstance().cancelNotification(downloadId);
            }
        });
        DownloadManager.postCpuOrRun(new Runnable() {
            @Override
            public void run() {
                if (AbstractDownloadManager.this.getDownloadRunnable(downloadId) == null) {
                    // The task can be in any of the five tables, because getTask uses
                    // findTaskById.
                    DownloadTask task = AbstractDownloadManager.getTask(AbstractDownloadManager.this, downloadId);
                    if (task != null) {
                        DownloadInfo taskInfo = task.getDownloadInfo();
                        SparseArray<IDownloadListener> durationListeners = task.getDownloadListeners(ListenerType.SUB);
                        if (durationListeners != null) {
                            synchronized (durationListeners) {
                                for (int i = 0; i < durationListeners.size(); i++) {
                                    IDownloadListener listener = durationListeners.get(durationListeners.keyAt(i));
                                    if (listener != null) {
                                        listener.onCanceled(taskInfo);
                                    }
                                }
                            }
                        }
                    }
                }
                AbstractDownloadManager.deleteDownloadStatic(AbstractDownloadManager.this, downloadId, forceDeleteFile);
            }
        }, false);
    }

    /**
     * Always passes true for the last flag, so a listener added to a task that is not running can
     * get an immediate result callback.
     */
    public synchronized void addDownloadListener(int downloadId, int listenerId, IDownloadListener listener, ListenerType type, boolean shared) {
        addDownloadListenerInternal(downloadId, listenerId, listener, type, shared, true);
    }

    /**
     * A null or empty type returns null. Otherwise it returns a list, possibly empty, of infos
     * with an exactly equal MIME type. Each id goes through getDownloadInfo, so stored info wins
     * over in-memory info.
     */
    public List<DownloadInfo> getDownloadInfosByMimeType(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return null;
        }
        List<Integer> ids = getDownloadIds();
        Iterator<Integer> it = ids.iterator();
        List<DownloadInfo> list = new ArrayList<>();
        while (it.hasNext()) {
            DownloadInfo info = getDownloadInfo(it.next().intValue());
            // An info is kept only when it is non-null and its MIME type equals the argument.
            if (!(info == null || mimeType.equals(info.getMimeType()))) {
                info = null;
            }
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Main entry for starting a task. ENQUEUE_NONE starts it directly; any other type goes through
     * enqueueTask. The reserve-Wi-Fi flag is cleared first in both cases.
     */
    public synchronized void scheduleTask(DownloadTask downloadManagerInterface) {
        if (downloadManagerInterface == null) {
            return;
        }
        DownloadInfo downloadInfo = downloadManagerInterface.getDownloadInfo();
        if (downloadInfo == null) {
            return;
        }
        downloadInfo.setDownloadFromReserveWifi(false);
        if (downloadInfo.getEnqueueType() != EnqueueType.ENQUEUE_NONE) {
            enqueueTask(downloadManagerInterface);
        } else {
            startTask(downloadManagerInterface, true);
        }
    }

    /**
     * The speed is written on the stored info if one exists. applyThrottleSpeed is called in every
     * case, even when there is no stored info.
     */
    public void setThrottleSpeed(int downloadId, long j) {
        DownloadInfo downloadInfo = this.downloadInfoStorage.getInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.setThrottleNetSpeed(j);
        }
        applyThrottleSpeed(downloadId, j);
    }

    /**
     * A null or empty url returns null. Storage is queried first, and only when it gives null or
     * an empty list is downloadingTasks scanned for an exact URL match.
     */
    public synchronized List<DownloadInfo> getDownloadInfosByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        List<DownloadInfo> infos = this.downloadInfoStorage.queryInfos(url);
        if (infos == null || infos.isEmpty()) {
            List<DownloadInfo> infos2 = new ArrayList<>();
            int size = this.downloadingTasks.size();
            for (int i = 0; i < size; i++) {
                DownloadTask task = this.downloadingTasks.valueAt(i);
                if (!(task == null || task.getDownloadInfo() == null || !url.equals(task.getDownloadInfo().getUrl()))) {
                    infos2.add(task.getDownloadInfo());
                }
            }
            infos = infos2;
        }
        return infos;
    }

    /**
     * Looks in downloadingTasks, or in every table when flag 65536 is on. For a found task it
     * posts onCanceled to MAIN listeners, and to NOTIFICATION listeners when notifications can
     * show. It then writes status -4 and runs cancelDownload. Always returns true.
     */
    public boolean stopTask(final int downloadId, final boolean deleteFile) {
        synchronized (this) {
            DownloadTask task = this.downloadingTasks.get(downloadId);
            if (task == null && BinderUtils.isFlagEnabled(65536)) {
                task = findTaskById(downloadId);
            }
            if (task != null) {
                DownloadSettings settings = DownloadSettings.forId(downloadId);
                // The setting defaults to true when absent, so runner onCancelled runs only when
                // the setting is explicitly false.
                if (!settings.getBoolean(decrypt_string.decrypt(new int[]{38610, 180, 187, 170, 141, 189, 188, 141, 177, 179, 188, 177, 183, 190, 141, 177, 179, 190, 190, 141, 166, 165, 187, 177, 183}), true)) {
                    new DownloadTaskRunner(task, this.mainHandler).onCancelled();
                }
                // The info and listener arrays are captured as final references so the posted
                // runnable can reach them after the lock is released.
                final DownloadInfo downloadInfo = task.getDownloadInfo();
                final SparseArray<IDownloadListener> mainListeners = task.getDownloadListeners(ListenerType.MAIN);
                final SparseArray<IDownloadListener> subListeners = task.getDownloadListeners(ListenerType.NOTIFICATION);
                this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mainListeners != null) {
                            synchronized (mainListeners) {
                                for (int i = 0; i < mainListeners.size(); i++) {
                                    IDownloadListener listener = mainListeners.get(mainListeners.keyAt(i));
                                    if (listener != null) {
                                        listener.onCanceled(downloadInfo);
                                    }
                                }
                            }
                        }
                        if (downloadInfo != null && downloadInfo.canShowNotification() && subListeners != null) {
                            synchronized (subListeners) {
                                for (int i2 = 0; i2 < subListeners.size(); i2++) {
                                    IDownloadListener listener2 = subListeners.get(subListeners.keyAt(i2));
                                    if (listener2 != null) {
                                        listener2.onCanceled(downloadInfo);
                                    }
                                }
                            }
                        }
                    }
                });
            }
            DownloadInfo info = this.downloadInfoStorage.getInfo(downloadId);
            // With flag 65536 on, any stored status becomes -4; without it, only a downloading
            // status does.
            if (BinderUtils.isFlagEnabled(65536)) {
                if (info != null) {
                    info.setStatus(-4);
                }
            } else if (info != null && DownloadStatus.isDownloading(info.getStatus())) {
                info.setStatus(-4);
            }
            cancelDownload(downloadId, deleteFile);
            return true;
        }
    }

    /**
     * Writes status 5 and RetryDelayStatus.NONE. Example: status 7 with a pending delay becomes 5
     * with NONE. Any Throwable is printed and swallowed.
     */
    private void markPaused(DownloadInfo downloadInfo) {
        try {
            // Only tasks in retry-delay state (status 7 or a pending retry delay) are reset here
            if (downloadInfo == null || downloadInfo.getStatus() != 7 && downloadInfo.getRetryDelayStatus() == RetryDelayStatus.NONE) {
                return;
            }
            downloadInfo.setStatus(5);
            downloadInfo.setRetryDelayStatus(RetryDelayStatus.NONE);
            DownloadLogger.debug(decrypt_string.decrypt(new int[]{39795, 50, 17, 0, 55, 28, 4, 29, 31, 28, 18, 23, 54, 29, 20, 26, 29, 22}), decrypt_string.decrypt(new int[]{8647, 164, 166, 169, 164, 162, 171, 134, 171, 166, 181, 170}));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a task in downloadingTasks is updated; an id in any other table is ignored.
     */
    public synchronized void setNotificationEventListener(int downloadId, DownloadChunkProvider downloadChunkPorvider) {
        DownloadTask task = this.downloadingTasks.get(downloadId);
        if (task != null) {
            task.setNotificationEventListener(downloadChunkPorvider);
        }
    }

    /**
     * Walks pausedTasks and reschedules tasks whose MIME type is listed. The Wi-Fi check applies
     * only when flag 1048576 is on. With the flag off, z is true, so only-Wi-Fi tasks are resumed
     * on any network.
     */
    public synchronized void resumeAutoResumableTasks(List<String> mimeTypeList) {
        boolean z;
        try {
            if (!BinderUtils.isFlagEnabled(1048576)) {
                z = true;
            } else {
                z = DownloadUtils.isWifi(DownloadManager.getAppContext());
            }
            for (int i = 0; i < this.pausedTasks.size(); i++) {
                int key = this.pausedTasks.keyAt(i);
                DownloadTask task = this.pausedTasks.get(key);
                if (task != null) {
                    DownloadInfo info = task.getDownloadInfo();
                    if (!(info == null || info.getMimeType() == null || !mimeTypeList.contains(info.getMimeType()))) {
                        if (!info.isOnlyWifi() || z) {
                            info.setAutoResumed(true);
                            info.setShowNotificationForNetworkResumed(true);
                            scheduleTask(task);
                            // startTask removes a scheduled task from pausedTasks, which shifts
                            // later entries down one index; decrementing i revisits that index.
                            // Example: keys [3, 5, 9]; at i=0, id 3 leaves, i goes to -1 and then
                            // 0, so 5 is next. A task that stays paused advances i normally.
                            if (this.pausedTasks.indexOfKey(key) < 0) {
                                i--;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to the pending placeholder when no table holds the id; with neither, nothing
     * happens.
     */
    public synchronized void removeDownloadListener(int downloadId, int listenerId, IDownloadListener listener, ListenerType type, boolean shared) {
        DownloadTask task = findTaskById(downloadId);
        if (task == null) {
            task = this.pendingListenerTasks.get(downloadId);
        }
        if (task != null) {
            task.removeDownloadListener(listenerId, listener, type, shared);
        }
    }

    /**
     * With an existing task, the listener is added; if z2 is set, the task is not running and the
     * type is MAIN, a result callback is posted. NOTIFICATION qualifies only when notifications
     * can show. Without a task and with flag 32768 on, the listener is parked on a placeholder
     * built from stored info.
     */
    public synchronized void addDownloadListenerInternal(int downloadId, int id, IDownloadListener downloadListener, ListenerType listenerType, boolean z, boolean z2) {
        DownloadTask task = findTaskById(downloadId);
        if (task != null) {
            task.addDownloadListener(id, downloadListener, listenerType, z);
            final DownloadInfo info = task.getDownloadInfo();
            if (z2 && info != null && !isTaskRunning(downloadId) && (listenerType == ListenerType.MAIN || listenerType == ListenerType.NOTIFICATION)
                    && !(listenerType == ListenerType.NOTIFICATION && !info.canShowNotification())) {
                final IDownloadListener iDownloadListener = downloadListener;
                this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (iDownloadListener != null) {
                            // The status is read when the runnable runs on the main thread, not
                            // when it is posted. Status -3 gives onSuccessed, -1 gives onFailed
                            // with code 1000, and any other status gives nothing.
                            if (info.getStatus() == -3) {
                                iDownloadListener.onSuccessed(info);
                            } else if (info.getStatus() == -1) {
                                iDownloadListener.onFailed(info, new BaseException(1000, decrypt_string.decrypt(new int[]{16693, 65, 71, 76, 21, 84, 81, 81, 21, 89, 92, 70, 65, 80, 91, 80, 71, 21, 83, 90, 71, 21, 83, 84, 92, 89, 80, 81, 21, 65, 84, 70, 94})));
                            }
                        }
                    }
                });
            }
        } else if (BinderUtils.isFlagEnabled(32768)) {
            DownloadInfo info2 = this.downloadInfoStorage.getInfo(downloadId);
            if (info2 != null) {
                // Stored info with status -3 gets no placeholder, so the listener is not kept.
                if (info2.getStatus() != -3) {
                    DownloadTask pendingTask = this.pendingListenerTasks.get(downloadId);
                    if (pendingTask == null) {
                        // One placeholder per id collects every later listener until startTask
                        // takes it or a delete removes it.
                        pendingTask = new DownloadTask(info2);
                        this.pendingListenerTasks.put(downloadId, pendingTask);
                    }
                    pendingTask.addDownloadListener(id, downloadListener, listenerType, z);
                }
            }
        }
    }

    /**
     * Forwards the status and exception to both listener groups. MAIN listeners are always
     * eligible; NOTIFICATION listeners only when the task can show notifications or the info
     * auto-installs without one.
     */
    private void dispatchErrorToListeners(int status, BaseException exception, DownloadTask task) {
        if (task != null) {
            DownloadInfo info = task.getDownloadInfo();
            SparseArray<IDownloadListener> mainListeners = task.getDownloadListeners(ListenerType.MAIN);
            SparseArray<IDownloadListener> subListeners = task.getDownloadListeners(ListenerType.NOTIFICATION);
            boolean canShowSpecial = task.canShowNotification() || info.isAutoInstallWithoutNotification();
            DownloadEventDispatcher.dispatch(status, mainListeners, true, info, exception);
            DownloadEventDispatcher.dispatch(status, subListeners, canShowSpecial, info, exception);
        }
    }

    /**
     * Hash 0 drops the id from both maps at once. Otherwise only that hash is removed, and the id
     * leaves downloadingTasks once its same-task map is empty. Example: id 12 holds hashes {A, B};
     * A leaves one entry and the id stays; B then empties the map and removes the id. If there is
     * no same-task map, downloadingTasks alone is cleared.
     */
    private void removeSameTaskEntry(int downloadId, int sameHashCode) {
        DownloadLogger.debug(decrypt_string.decrypt(new int[]{59735, 22, 53, 36, 19, 56, 32, 57, 59, 56, 54, 51, 18, 57, 48, 62, 57, 50}), decrypt_string.decrypt(new int[]{28881, 163, 180, 188, 190, 167, 180, 133, 176, 162, 186, 241, 184, 181, 235, 241}) + downloadId + decrypt_string.decrypt(new int[]{4, 36, 104, 109, 119, 112, 97, 106, 97, 118, 36, 108, 101, 119, 71, 107, 96, 97, 62, 36}) + sameHashCode);
        if (sameHashCode == 0) {
            this.downloadingTasks.remove(downloadId);
            this.sameTaskMap.remove(downloadId);
            return;
        }
        SparseArray<DownloadTask> map = this.sameTaskMap.get(downloadId);
        if (map != null) {
            map.remove(sameHashCode);
            DownloadLogger.debug(decrypt_string.decrypt(new int[]{59735, 22, 53, 36, 19, 56, 32, 57, 59, 56, 54, 51, 18, 57, 48, 62, 57, 50}), decrypt_string.decrypt(new int[]{40157, 188, 187, 169, 184, 175, 253, 185, 178, 170, 179, 177, 178, 188, 185, 137, 188, 174, 182, 138, 180, 169, 181, 145, 180, 174, 169, 184, 179, 184, 175, 144, 188, 173, 253, 175, 184, 176, 178, 171, 184, 137, 188, 174, 182, 253, 169, 188, 174, 182, 156, 175, 175, 188, 164, 243, 174, 180, 167, 184, 231, 253}) + map.size());
            if (map.size() == 0) {
                this.downloadingTasks.remove(downloadId);
                this.sameTaskMap.remove(downloadId);
                return;
            }
            return;
        }
        this.downloadingTasks.remove(downloadId);
    }

    /**
     * Maps a status to a table move. -7 and -1 go to paused; -6 goes to failed without advancing
     * the queue; -4 is only removed; -3 goes to failed; 7 goes to retry-delay. Each of these
     * removes the same-task entry. Status 8 copies into completed without removing from
     * downloadingTasks. All of these except -6 advance the queue. Any other status is ignored.
     */
    public synchronized void moveTaskByStatus(int downloadId, int sameHashCode, int statusCode) {
        DownloadTask task;
        switch (statusCode) {
            case -7:
            case -1:
                task = this.downloadingTasks.get(downloadId);
                if (task != null) {
                    // An existing paused entry is kept rather than replaced by the running task.
                    if (this.pausedTasks.get(downloadId) == null) {
                        this.pausedTasks.put(downloadId, task);
                    }
                    removeSameTaskEntry(downloadId, sameHashCode);
                }
                dequeueAndStartNext(downloadId);
                break;
            case -6:
                task = this.downloadingTasks.get(downloadId);
                this.failedTasks.put(downloadId, task);
                removeSameTaskEntry(downloadId, sameHashCode);
                break;
            case -4:
                removeSameTaskEntry(downloadId, sameHashCode);
                dequeueAndStartNext(downloadId);
                break;
            case -3:
                task = this.downloadingTasks.get(downloadId);
                this.failedTasks.put(downloadId, task);
                removeSameTaskEntry(downloadId, sameHashCode);
                dequeueAndStartNext(downloadId);
                break;
            case 7:
                task = this.downloadingTasks.get(downloadId);
                if (task != null) {
                    if (this.retryDelayTasks.get(downloadId) == null) {
                        this.retryDelayTasks.put(downloadId, task);
                    }
                    removeSameTaskEntry(downloadId, sameHashCode);
                }
                dequeueAndStartNext(downloadId);
                break;
            case 8:
                task = this.downloadingTasks.get(downloadId);
                if (!(task == null || this.completedTasks.get(downloadId) != null)) {
                    this.completedTasks.put(downloadId, task);
                }
                dequeueAndStartNext(downloadId);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // arg1 carries the download id, arg2 the same-task hash, what the status, and obj an
        // optional exception.
        int downloadId = msg.arg1;
        final int sameHashCode = msg.arg2;
        DownloadLogger.debug(decrypt_string.decrypt(new int[]{38593, 128, 163, 178, 133, 174, 182, 175, 173, 174, 160, 165, 132, 175, 166, 168, 175, 164}), decrypt_string.decrypt(new int[]{6773, 29, 20, 27, 17, 25, 16, 56, 6, 18, 85, 28, 17, 79, 85}) + downloadId + decrypt_string.decrypt(new int[]{26931, 19, 95, 90, 64, 71, 86, 93, 86, 65, 19, 91, 82, 64, 112, 92, 87, 86, 9, 19}) + sameHashCode);
        Object object = msg.obj;
        // Only an Exception in obj is used; anything else leaves the exception null.
        final BaseException exception = object instanceof Exception ? (BaseException) object : null;
        synchronized (this) {
            DownloadTask task = null;
            // Hash 0 is looked up in downloadingTasks, any other hash in sameTaskMap. An id and
            // hash pair that matches nothing drops the message with no callbacks and no table
            // change.
            if (sameHashCode == 0) {
                task = this.downloadingTasks.get(downloadId);
            } else {
                SparseArray<DownloadTask> realTasks = this.sameTaskMap.get(downloadId);
                if (realTasks != null) {
                    task = realTasks.get(sameHashCode);
                }
            }
            if (task != null) {
                // Listeners are notified before the table move, and both happen under the instance
                // lock.
                dispatchErrorToListeners(msg.what, exception, task);
                moveTaskByStatus(downloadId, sameHashCode, msg.what);
            }
        }
    }

    /**
     * cancelDownload treats a null result as having no worker, and then sends onCanceled to SUB
     * listeners itself.
     */
    public abstract DownloadTaskWorker getDownloadRunnable(int i);

    /**
     * Supplies the ids walked by removeAllDownloads and getDownloadInfosByMimeType.
     */
    public abstract List<Integer> getDownloadIds();

    /**
     * Called by setThrottleSpeed after the stored info is updated.
     */
    public abstract void applyThrottleSpeed(int i, long j);

    /**
     * Last step of startTask, after the task is registered in downloadingTasks and sameTaskMap.
     */
    public abstract void storeTask(int i, DownloadTask downloadTask);

    public abstract void setDownloadRunnable(DownloadTaskWorker downloadTaskWorker);

    /**
     * Consulted by enqueueTask, startTask and addDownloadListenerInternal to tell a running task
     * apart from one that is only registered.
     */
    public abstract boolean isTaskRunning(int i);

    /**
     * Called by resumeDownload while holding both this instance and the downloadingTasks monitor.
     */
    public abstract void removeFromStore(int i);
}

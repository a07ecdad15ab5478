/*
 * Keeps track of live download workers by id and hands them to a thread pool. enqueue starts a
 * worker, records it in taskMap and then submits it to the executor picked by its executor group.
 * pollTask and cancelTask pause or cancel a worker, pull it out of that executor's queue and drop
 * it from the map. Entries whose worker is no longer running are purged lazily by cleanupFinished.
 * Every access to the map, except in setTaskDelay, holds the class-wide lock, so all instances
 * serialize on the same monitor.
 */
package com.ss.android.socialbase.downloader.thread;

import android.util.SparseArray;

import com.bytedance.sdk.component.executor3.SafeThreadPool;
import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.ut.DownloadMonitor;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.BinderUtils;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadTaskManager {

    /**
     * Maps each worker id to its worker. A later put with the same id replaces the earlier worker.
     */
    private volatile SparseArray<DownloadTaskWorker> taskMap = new SparseArray<>();

    /**
     * Static pool for general runnables passed to execute. It has two core and two maximum threads
     * and an unbounded queue, so extra work waits in line rather than starting more threads.
     */
    private static ExecutorService executor = new SafeThreadPool(2, 2,
            60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
            new NamedThreadFactory(decrypt_string.decrypt(new int[]{47067, 159, 180, 172, 181, 183, 180, 186, 191, 132, 148, 139, 132, 143, 179, 169, 190, 186, 191})));

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Counts insertions since the last purge. It is only changed under the class lock.
     */
    private int insertCount = 0;

    public void enqueue(DownloadTaskWorker downloadTaskWorker) {
        // The worker is started before it is recorded or submitted, outside the lock.
        downloadTaskWorker.startDownload();
        DownloadTask downloadTask;
        synchronized (DownloadTaskManager.class) {
            // finished entries are purged every 500 insertions
            if (insertCount >= 500) {
                // Trace: calls 1 to 500 raise the count to 500. Call 501 sees 500, purges and
                // resets to 0, so the purge repeats every 501 calls.
                cleanupFinished();
                insertCount = 0;
            } else {
                insertCount++;
            }
            taskMap.put(downloadTaskWorker.getId(), downloadTaskWorker);
        }
        downloadTask = downloadTaskWorker.getDownloadTask();
        try {
            DownloadSettings downloadSettings;
            // The default executor is used unless the executor group below selects another one.
            ExecutorService executorService = DownloadManager.getDefaultDownloadExecutor();
            if (!(downloadTask == null || downloadTask.getDownloadInfo() == null)) {
                // For downloads of one particular MIME type, a value of 3 is stored in the info's
                // JSON data when the global setting reads 1. A missing setting also counts as 1.
                if (decrypt_string.decrypt(new int[]{22291, 126, 122, 126, 118, 76, 103, 106, 99, 118, 76, 99, 127, 116}).equals(downloadTask.getDownloadInfo().getMimeType())) {
                    downloadSettings = DownloadSettings.getDefaultInstance();
                    if (downloadSettings.getInt(decrypt_string.decrypt(new int[]{56543, 187, 182, 169, 182, 187, 186, 128, 175, 179, 170, 184, 182, 177}), 1) == 1) {
                        downloadTask.getDownloadInfo().safePutToDBJsonData(decrypt_string.decrypt(new int[]{50696, 109, 112, 109, 107, 125, 124, 103, 122, 87, 111, 122, 103, 125, 120}), 3);
                    }
                }
                // Group 3 uses the frequent-download pool and group 4 the APK pool. Every other
                // group keeps the default. removeFromExecutor repeats this switch, so the two must
                // stay in step.
                switch (downloadTask.getDownloadInfo().getExecutorGroup()) {
                    case 3:
                        executorService = DownloadManager.getFrequentDownloadExecutor();
                        break;
                    case 4:
                        executorService = DownloadManager.getApkDownloadExecutor();
                        break;
                }
            }
            // With no executor the failure is reported as code 1003 and the method returns. The
            // worker is left in taskMap without ever being submitted.
            if (executorService == null) {
                MonitorDepend monitorDepend = downloadTask.getMonitorDepend();
                DownloadInfo downloadInfo = downloadTask.getDownloadInfo();
                BaseException baseException = new BaseException(1003, decrypt_string.decrypt(new int[]{44099, 38, 59, 38, 32, 54, 55, 38, 99, 37, 34, 42, 47, 38, 39, 99, 32, 51, 54, 99, 55, 43, 49, 38, 34, 39, 99, 38, 59, 38, 32, 54, 55, 44, 49, 99, 48, 38, 49, 53, 42, 32, 38, 99, 42, 48, 99, 45, 54, 47, 47}));
                DownloadMonitor.reportToMonitorDepend(monitorDepend, downloadInfo, baseException, downloadTask.getDownloadInfo() != null ? downloadTask.getDownloadInfo().getStatus() : 0);
                return;
            }
            downloadSettings = DownloadSettings.forId(downloadTaskWorker.getId());
            // When this per-id setting is on, submit keeps a Future, so that removeFromExecutor
            // can later interrupt a running worker. Otherwise execute is used and no handle is
            // kept.
            if (downloadSettings.getBoolean(decrypt_string.decrypt(new int[]{57540, 180, 165, 177, 183, 161, 155, 179, 173, 176, 172, 155, 173, 170, 176, 161, 182, 182, 177, 180, 176}), false)) {
                downloadTaskWorker.setFuture(executorService.submit(downloadTaskWorker));
            } else {
                executorService.execute(downloadTaskWorker);
            }
        } catch (Exception e) {
            if (downloadTask != null) {
                MonitorDepend monitorDepend = downloadTask.getMonitorDepend();
                DownloadInfo downloadInfo = downloadTask.getDownloadInfo();
                BaseException exception = new BaseException(1003, DownloadUtils.formatException(e, decrypt_string.decrypt(new int[]{38890, 174, 133, 157, 132, 134, 133, 139, 142, 190, 130, 152, 143, 139, 142, 186, 133, 133, 134, 175, 146, 143, 137, 159, 158, 143})));
                DownloadMonitor.reportToMonitorDepend(monitorDepend, downloadInfo, exception, downloadTask.getDownloadInfo() != null ? downloadTask.getDownloadInfo().getStatus() : 0);
            }
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            if (downloadTask != null) {
                MonitorDepend monitorDepend = downloadTask.getMonitorDepend();
                DownloadInfo downloadInfo = downloadTask.getDownloadInfo();
                BaseException baseException = new BaseException(1003, decrypt_string.decrypt(new int[]{4997, 224, 253, 224, 230, 240, 241, 224, 165, 202, 202, 200}));
                DownloadMonitor.reportToMonitorDepend(monitorDepend, downloadInfo, baseException, downloadTask.getDownloadInfo() != null ? downloadTask.getDownloadInfo().getStatus() : 0);
            }
            e.printStackTrace();
        }
    }

    /**
     * Finds the pool enqueue used and removes the worker from its queue. This only affects a
     * worker that has not started. A started worker can only be stopped through its Future, which
     * is cancelled with interruption when the same per-id setting is on and a Future was kept.
     * Errors are printed and swallowed.
     */
    private void removeFromExecutor(DownloadTaskWorker downloadTaskWorker) {
        if (downloadTaskWorker != null) {
            try {
                ExecutorService executorService = DownloadManager.getDefaultDownloadExecutor();
                DownloadTask downloadTask = downloadTaskWorker.getDownloadTask();
                if (downloadTask != null && downloadTask.getDownloadInfo() != null) {
                    switch (downloadTask.getDownloadInfo().getExecutorGroup()) {
                        case 3:
                            executorService = DownloadManager.getFrequentDownloadExecutor();
                            break;
                        case 4:
                            executorService = DownloadManager.getApkDownloadExecutor();
                            break;
                    }
                }
                // Only ThreadPoolExecutor has remove, so other executor types are skipped.
                if (executorService != null && (executorService instanceof ThreadPoolExecutor)) {
                    ((ThreadPoolExecutor) executorService).remove(downloadTaskWorker);
                    if (DownloadSettings.forId(downloadTaskWorker.getId()).getBoolean(decrypt_string.decrypt(new int[]{2255, 191, 174, 186, 188, 170, 144, 184, 166, 187, 167, 144, 166, 161, 187, 170, 189, 189, 186, 191, 187}), false)) {
                        Future future = downloadTaskWorker.getFuture();
                        if (future != null) {
                            future.cancel(true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void removeTaskEntry(DownloadTaskWorker downloadTaskWorker) {
        if (downloadTaskWorker != null) {
            synchronized (DownloadTaskManager.class) {
                try {
                    // when this flag is set, the entry is looked up by value instead of by id
                    if (BinderUtils.checkFlag(524288)) {
                        // SparseArray.indexOfValue compares by reference. This path therefore
                        // removes only this exact worker and leaves a newer worker stored under
                        // the same id. The id path would remove whichever worker holds that id.
                        int indexOfValue = taskMap.indexOfValue(downloadTaskWorker);
                        if (indexOfValue >= 0) {
                            taskMap.removeAt(indexOfValue);
                        }
                    } else {
                        taskMap.remove(downloadTaskWorker.getId());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Purges finished entries, then pauses the worker for this id and removes it from its executor
     * and from the map. Returns the worker, or null if none is tracked.
     */
    public DownloadTaskWorker pollTask(int downloadId) {
        DownloadTaskWorker taskWorker;
        synchronized (DownloadTaskManager.class) {
            cleanupFinished();
            taskWorker = taskMap.get(downloadId);
            if (taskWorker != null) {
                taskWorker.pause();
                removeFromExecutor(taskWorker);
                taskMap.remove(downloadId);
            }

        }
        return taskWorker;
    }


    /**
     * Same steps as pollTask, except the worker is cancelled rather than paused and nothing is
     * returned.
     */
    public void cancelTask(int downloadId) {
        synchronized (DownloadTaskManager.class) {
            cleanupFinished();
            DownloadTaskWorker taskWorker = taskMap.get(downloadId);
            if (taskWorker != null) {
                taskWorker.cancel();
                removeFromExecutor(taskWorker);
                taskMap.remove(downloadId);
            }
        }
    }

    /**
     * Does not purge first. It returns true only when a worker for the id is present and reports
     * itself running.
     */
    public boolean isTaskRunning(int downloadId) {
        boolean z = false;
        synchronized (DownloadTaskManager.class) {
            if (taskMap != null && taskMap.size() > 0) {
                DownloadTaskWorker taskWorker = taskMap.get(downloadId);
                if (taskWorker != null && taskWorker.isRunning()) {
                    z = true;
                }
            }
        }
        return z;
    }

    /**
     * Purges first, so the list holds only workers that were running. The ids come from each
     * worker's getId, not from the map keys.
     */
    public List<Integer> getTaskIds() {
        List<Integer> arrayList;
        synchronized (DownloadTaskManager.class) {
            cleanupFinished();
            arrayList = new ArrayList<>();
            DownloadTaskWorker taskWorker;
            for (int i = 0; i < taskMap.size(); i++) {
                taskWorker = taskMap.get(taskMap.keyAt(i));
                if (taskWorker != null) {
                    arrayList.add(taskWorker.getId());
                }
            }
        }
        return arrayList;
    }

    public void setTaskDelay(int downloadId, long delay) {
        // This read does not take the class lock, unlike the other map accesses.
        DownloadTaskWorker taskWorker = taskMap.get(downloadId);
        if (taskWorker != null) {
            taskWorker.setThrottleNetSpeed(delay);
        }
    }

    /**
     * Callers hold the class lock. Keys are collected in a first pass and removed in a second,
     * because removing while walking by index would shift entries and skip them. Example: if keys
     * 1 and 2 have both finished, removing index 0 during the loop moves key 2 to index 0 while i
     * moves on to 1, so key 2 would stay.
     */
    private void cleanupFinished() {
        try {
            List arrayList = new ArrayList();
            for (int i = 0; i < taskMap.size(); i++) {
                int keyAt = taskMap.keyAt(i);
                if (!taskMap.get(keyAt).isRunning()) {
                    arrayList.add(Integer.valueOf(keyAt));
                }
            }
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                try {
                    Integer num = (Integer) arrayList.get(i2);
                    if (num != null) {
                        taskMap.remove(num.intValue());
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}

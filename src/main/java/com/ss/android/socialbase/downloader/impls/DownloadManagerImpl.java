/*
 * Tracks local download workers through one static DownloadTaskManager and offers static helpers
 * over the shared chunk thread executor. storeTask wraps a task in a DownloadTaskWorker bound to
 * the inherited main handler and enqueues it. The other instance methods look up, cancel, poll or
 * adjust entries by id, and each returns a neutral value while no manager exists. isTaskRunning
 * checks the manager's answer against the stored DownloadInfo status.
 */
package com.ss.android.socialbase.downloader.impls;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.thread.DownloadTaskManager;
import com.ss.android.socialbase.downloader.thread.DownloadTaskWorker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public class DownloadManagerImpl extends AbstractDownloadManager {
    /**
     * This field is static, so every instance shares it, and each new instance replaces it for all
     * of them.
     */
    private static DownloadTaskManager taskHandler = null;

    public DownloadManagerImpl() {
        taskHandler = new DownloadTaskManager();
    }

    /**
     * Takes back the first future, in list order, that is still waiting in the chunk executor's
     * queue; it is removed from the queue, dropped from futureList and returned as a Runnable.
     * Returns null when the list is empty, the executor is not a ThreadPoolExecutor, its queue is
     * empty, no listed future is queued, or an error occurs, which is only logged.
     */
    public static Runnable removeQueuedFuture(List<Future> futureList) {
        if (futureList != null && !futureList.isEmpty()) {
            try {
                ExecutorService executor = DownloadManager.getChunkThreadExecutor();
                if (executor instanceof ThreadPoolExecutor) {
                    ThreadPoolExecutor tpe = (ThreadPoolExecutor) executor;
                    Queue<Runnable> queue = tpe.getQueue();
                    if (queue != null && !queue.isEmpty()) {
                        Iterator<Future> fit = futureList.iterator();
                        Runnable r = null;
                        while (fit.hasNext()) {
                            Future f = fit.next();
                            // Futures that ThreadPoolExecutor.submit returns are FutureTask
                            // objects, which are themselves Runnable and are what the queue holds,
                            // so remove can find them by identity.
                            if (f instanceof Runnable && queue.remove(f)) {
                                r = (Runnable) f;
                                break;
                            }
                        }
                        if (r != null) {
                            futureList.remove(r);
                        }
                        return r;
                    }
                }
            } catch (Throwable e) {
                String msg = decrypt_string.decrypt(new int[]{9608, 239, 237, 252, 221, 230, 251, 252, 233, 250, 252, 237,
                        236, 220, 233, 251, 227, 160, 161, 168, 237, 250, 250, 231, 250, 178, 168}) + e.toString();
                DownloadLogger.logError(decrypt_string.decrypt(new int[]{25043, 151, 182, 181, 178,
                        166, 191, 167, 151, 188, 164, 189, 191, 188, 178, 183, 150, 189, 180, 186, 189, 182}), msg);
            }
        }
        return null;
    }

    /**
     * Blocks until every callable has finished and discards their results; with no executor it
     * returns at once without running them.
     */
    public static void invokeAll(List<Callable<Object>> callableList) throws InterruptedException {
        ExecutorService executor = DownloadManager.getChunkThreadExecutor();
        if (executor != null) {
            executor.invokeAll(callableList);
        }
    }

    /**
     * Submits in order, so the returned futures line up with runnableList index by index.
     */
    public static List<Future> submitAll(List<Runnable> runnableList) {
        ExecutorService executor = DownloadManager.getChunkThreadExecutor();
        List<Future> futureList = new ArrayList<>(runnableList.size());
        for (Runnable r : runnableList) {
            futureList.add(executor.submit(r));
        }
        return futureList;
    }


    @Override
    public boolean isTaskRunning(int path) {
        if (taskHandler == null) {
            return false;
        }
        if (!taskHandler.isTaskRunning(path)) {
            return false;
        }
        DownloadInfo info = getDownloadInfo(path);
        if (info == null) {
            return false;
        }
        // A manager entry whose stored status is no longer downloading is stale, so it is
        // cancelled before false is returned.
        if (!DownloadStatus.isDownloading(info.getStatus())) {
            removeFromStore(path);
            return false;
        }

        return true;
    }

    @Override
    public void removeFromStore(int path) {
        if (taskHandler == null) {
            return;
        }
        taskHandler.cancelTask(path);
    }

    @Override
    public DownloadTaskWorker getDownloadRunnable(int path) {
        if (taskHandler == null) {
            return null;
        }
        return taskHandler.pollTask(path);
    }

    @Override
    public void setDownloadRunnable(DownloadTaskWorker runnable) {
        if (taskHandler == null) {
            return;
        }
        // Hands the worker to removeTaskEntry; nothing is stored here.
        taskHandler.removeTaskEntry(runnable);
    }

    @Override
    public void storeTask(int path, DownloadTask task) {
        if (task == null) {
            return;
        }
        DownloadLogger.log(decrypt_string.decrypt(new int[]{21586, 22, 61, 37, 60, 62, 61, 51,
                54, 6, 51, 33, 57}), decrypt_string.decrypt(new int[]{17004, 31, 24, 13, 30, 24, 76, 8, 3, 40, 3, 27, 2, 0, 3, 13, 8, 76,
                10, 3, 30, 76, 24, 13, 31, 7, 76, 86, 76}) + path);
        DownloadTaskWorker runnable = new DownloadTaskWorker(task, this.mainHandler);
        taskHandler.enqueue(runnable);
    }

    @Override
    public List<Integer> getDownloadIds() {
        return taskHandler.getTaskIds();
    }

    @Override
    public void applyThrottleSpeed(int linkId, long wrapper) {
        if (taskHandler == null) {
            return;
        }
        taskHandler.setTaskDelay(linkId, wrapper);
    }
}

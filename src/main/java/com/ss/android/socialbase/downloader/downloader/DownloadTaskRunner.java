/*
 * Drives the status lifecycle of one download task. Engine callbacks (start, info ready, progress,
 * retry, pause, interruption, failure, success) update the shared DownloadInfo and persist the
 * change through the DownloadCache. Each of them funnels into updateStatusAndNotify, which
 * refreshes listener sets from the task, records timing and monitor reports, writes the new status
 * and dispatches to sub listeners. It then either posts a message to the main Handler or asks the
 * storage manager to move the task by status. Progress posts are throttled by byte and time
 * thresholds that onDownloadInfoReady sets. Success paths first run the task's complete handlers,
 * and their failures are routed into onFailed.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.AsyncHandleStatus;
import com.ss.android.socialbase.downloader.constants.ByteInvalidRetryStatus;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.constants.RetryDelayStatus;
import com.ss.android.socialbase.downloader.depend.CompleteHandler;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.depend.DownloadMonitorCallback;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadInterruptedException;
import com.ss.android.socialbase.downloader.exception.RetryException;
import com.ss.android.socialbase.downloader.impls.AbstractDownloadManager;
import com.ss.android.socialbase.downloader.impls.NetworkRetryManager;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.ut.DownloadMonitor;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadEventDispatcher;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Manager download status for a download task
 *
 */

public class DownloadTaskRunner {
    private static final String LOG_TAG = "q";

    /**
     * Receives status messages built as obtainMessage(status, id, same-task hash, error), so the
     * status arrives as the message's what.
     */
    private final Handler mainHandler;
    /**
     * Re-read from the task by loadFromTask on every status update; a non-empty set makes status
     * changes post to mainHandler.
     */
    private SparseArray<IDownloadListener> mainListeners;

    /**
     * Lead to a handler post only when no main listeners exist and the info allows a notification
     * or auto-install without one.
     */
    private SparseArray<IDownloadListener> notifyListeners;

    /**
     * Listeners of the SUB type; they are dispatched synchronously for every status, including -4,
     * which reaches no one else.
     */
    private SparseArray<IDownloadListener> allListeners;

    /**
     * Bytes that must pile up since the last post before progress is due; zero until
     * onDownloadInfoReady derives it from the content length.
     */
    private long minByteIntervalForPost;

    /**
     * Elapsed milliseconds since the last post that also make progress due; zero until
     * onDownloadInfoReady.
     */
    private int minProgressIntervalMs;

    final private DownloadCache downloadCache;

    private DownloadInfo downloadInfo;
    private DownloadTask downloadTask;
    /**
     * Read once from the per-task settings and false when the task has no info; it selects the
     * branch in completeFromCache and onSuccessWithPath.
     */
    final private boolean isCached;

    private DownloadDepend downloadDepend;
    private MonitorDepend monitorDepend;

    /**
     * Set by onDownloadInfoReady; the next progress call that is not at the total writes status 4
     * straight onto the info and clears it.
     */
    private boolean initialized = false;

    /**
     * Uptime in milliseconds of the last due progress post; zero until the second progress call.
     */
    private volatile long lastPostTime = 0;
    /**
     * Bytes received since the last due post; cleared when a post becomes due and by onFinished
     * and onInterceptFailed.
     */
    private final AtomicLong pendingBytes = new AtomicLong();
    /**
     * Makes the very first progress call due without touching lastPostTime or pendingBytes.
     */
    private boolean firstTick = false;

    /**
     * The task must be non-null, because its info is read directly below even though loadFromTask
     * tolerates null.
     */
    public DownloadTaskRunner(DownloadTask task, Handler handler) {
        downloadTask = task;
        loadFromTask();

        mainHandler = handler;
        downloadCache = DownloadManager.getDownloadDispatcher();

        DownloadInfo info = task.getDownloadInfo();

        if (info != null) {
            isCached = DownloadSettings.forId(info.getId()).getBoolean(decrypt_string.decrypt(new int[]{11987, 181, 186, 171, 140, 160, 167, 178, 161, 167, 140, 164, 186, 167, 187, 140, 181, 186, 191, 182, 140, 182, 171, 186, 160, 167, 140, 166, 163, 183, 178, 167, 182, 140, 182, 161, 161, 188, 161}));
        } else {
            isCached = false;
        }
    }

    /**
     * Copies the task's info, listener sets and depends into fields; it runs again on every status
     * update, so later changes made through the task are seen.
     */
    private void loadFromTask() {
        if (downloadTask != null) {
            downloadInfo = downloadTask.getDownloadInfo();
            mainListeners = downloadTask.getDownloadListeners(ListenerType.MAIN);
            notifyListeners = downloadTask.getDownloadListeners(ListenerType.NOTIFICATION);
            allListeners = downloadTask.getDownloadListeners(ListenerType.SUB);
            downloadDepend = downloadTask.getDepend();
            monitorDepend = downloadTask.getMonitorDepend();
        }
    }

    /**
     * Complete handlers run first, and a BaseException from one turns the outcome into a failure
     * with nothing else changed. Only after that is status -3 broadcast, the cache told of
     * completion with the total bytes, and chunk and segment records dropped. Any other throwable
     * is wrapped as code 1008.
     */
    private void finishSuccess() {
        try {
            DownloadLogger.log(LOG_TAG, decrypt_string.decrypt(new int[]{5633, 114, 96, 119, 100, 71, 104, 109, 100, 64, 114, 85, 96, 115, 102, 100, 117, 79, 96, 108, 100, 33, 110, 111, 82, 116, 98, 98, 100, 114, 114}));
            try {
                runCompleteHandlers();
            } catch (BaseException e) {
                onFailed(e);
                return;
            }
            downloadInfo.setFirstSuccess(false);
            downloadInfo.setSuccessByCache(false);
            updateStatus(-3, null);
            downloadCache.onTaskCompleted(downloadInfo.getId(), downloadInfo.getTotalBytes());
            downloadCache.removeChunks(downloadInfo.getId());
            downloadCache.removeSegments(downloadInfo.getId());
        } catch (Throwable e) {
            onFailed(new BaseException(1008, DownloadUtils.buildErrorMessage(e, com.common.decrypt_string.decrypt(new int[]{64328, 39, 38, 11, 39, 37, 56, 36, 45, 60, 45, 44}))));
        }
    }

    /**
     * An empty handler list changes nothing. Otherwise status 11 is broadcast and the info
     * persisted before any handler runs. Each handler whose shouldHandle returns true runs, and
     * the info is persisted again so its edits survive. The first failure stops the loop: a
     * BaseException propagates as is, anything else as code 1071.
     */
    private void runCompleteHandlers() throws BaseException {
        List<CompleteHandler> handlers = downloadTask.getDownloadCompleteHandlers();
        if (!handlers.isEmpty()) {

            DownloadInfo info = downloadInfo;
            updateStatus(11, null);

            downloadCache.updateInfo(info);
            for (CompleteHandler handler : handlers) {
                try {
                    boolean b = handler.shouldHandle(info);
                    if (b) {
                        handler.handle(info);
                        downloadCache.updateInfo(info);
                    }
                } catch (BaseException e){
                    throw e;
                } catch (Throwable e) {
                    throw new BaseException(1071, e);
                }
            }
        }
    }

    /**
     * Runs the cache's prepare step and the status 1 broadcast on the CPU executor rather than the
     * caller's thread; with no executor neither happens.
     */
    private void scheduleStatusUpdate() {
        Executor executor = DownloadManager.getCpuThreadExecutor();

        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    downloadCache.onTaskPrepared(downloadInfo.getId());
                    changeStatusOf(DownloadTaskRunner.this, 1, null);
                }
            });
        }
    }

    /**
     * Both branches run complete handlers first, so a handler failure reaches the caller before
     * any state changes. Both then mark success by cache, broadcast -3, report completion with
     * total bytes and drop chunks and segments; the cached branch also persists the info after the
     * chunks are removed.
     */
    public void completeFromCache() throws BaseException {
        if (isCached) {
            runCompleteHandlers();
            DownloadLogger.log(LOG_TAG, decrypt_string.decrypt(new int[]{22322, 93, 92, 113, 93, 95, 66, 94, 87, 70, 87, 116, 93, 64, 116, 91, 94, 87, 119, 74, 91, 65, 70}));
            downloadInfo.setSuccessByCache(true);
            updateStatus(-3, null);
            downloadCache.onTaskCompleted(downloadInfo.getId(), downloadInfo.getTotalBytes());
            downloadCache.removeChunks(downloadInfo.getId());
            downloadCache.updateInfo(downloadInfo);
            downloadCache.removeSegments(downloadInfo.getId());
        } else {
            runCompleteHandlers();
            DownloadLogger.log(LOG_TAG, decrypt_string.decrypt(new int[]{22322, 93, 92, 113, 93, 95, 66, 94, 87, 70, 87, 116, 93, 64, 116, 91, 94, 87, 119, 74, 91, 65, 70}));
            downloadInfo.setSuccessByCache(true);
            updateStatus(-3, null);
            downloadCache.onTaskCompleted(downloadInfo.getId(), downloadInfo.getTotalBytes());
            downloadCache.removeChunks(downloadInfo.getId());
            downloadCache.removeSegments(downloadInfo.getId());
        }
    }

    /**
     * The info is set to -7 before updateStatus, so updateStatusAndNotify sees -7 as the old
     * status and skips its cleanup for tasks leaving -3 or -1. A SQLite error in the cache is only
     * printed, and listeners still get -7.
     */
    public void pause() {
        downloadInfo.setStatus(-7);
        try {
            downloadCache.onTaskIntercepted(downloadInfo.getId());
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        updateStatus(-7, null);
    }

    /**
     * Three checks run in order, each failing with a RetryException whose message ends with the
     * byte-invalid retry status. With total 1000 and current 998, the first check fails with 1027
     * unless data verification is ignored. A current count of zero or less always fails with 1026.
     * A total of zero or less fails with 1044 unless verification is ignored.
     */
    public void validateCompletion() {
        downloadInfo.setFirstDownload(false);
        if (!downloadInfo.isIgnoreDataVerify() && downloadInfo.getCurBytes() != downloadInfo.getTotalBytes()) {
            DownloadLogger.log(LOG_TAG, downloadInfo.getErrorBytesLog());
            onFailed(new RetryException(1027, com.common.decrypt_string.decrypt(new int[]{45689, 26, 12, 11, 11, 28, 23, 13, 89, 27, 0, 13, 28, 10, 89, 16, 10, 89, 23, 22, 13, 89, 28, 8, 12, 24, 21, 10, 89, 13, 22, 89, 13, 22, 13, 24, 21, 89, 27, 0, 13, 28, 10, 85, 89, 27, 0, 13, 28, 10, 89, 26, 17, 24, 23, 30, 28, 29, 89, 14, 16, 13, 17, 89, 9, 11, 22, 26, 28, 10, 10, 89, 67, 89}) + downloadInfo.getByteInvalidRetryStatus()));
            return;
        }

        if (downloadInfo.getCurBytes() <= 0) {
            DownloadLogger.log(LOG_TAG, downloadInfo.getErrorBytesLog());
            onFailed(new RetryException(1026, com.common.decrypt_string.decrypt(new int[]{57925, 38, 48, 55, 7, 60, 49, 32, 54, 101, 44, 54, 101, 117, 105, 101, 39, 60, 49, 32, 54, 101, 38, 45, 36, 43, 34, 32, 33, 101, 50, 44, 49, 45, 101, 53, 55, 42, 38, 32, 54, 54, 101, 127, 101}) + downloadInfo.getByteInvalidRetryStatus()));
            return;
        }

        if (!downloadInfo.isIgnoreDataVerify() && downloadInfo.getTotalBytes() <= 0) {
            DownloadLogger.log(LOG_TAG, downloadInfo.getErrorBytesLog());
            onFailed(new RetryException(1044, com.common.decrypt_string.decrypt(new int[]{24032, 180, 143, 148, 129, 140, 162, 153, 148, 133, 147, 192, 137, 147, 192, 208, 204, 192, 130, 153, 148, 133, 147, 192, 131, 136, 129, 142, 135, 133, 132, 192, 151, 137, 148, 136, 192, 144, 146, 143, 131, 133, 147, 147, 192, 218, 192}) + downloadInfo.getByteInvalidRetryStatus()));
            return;
        }

        DownloadLogger.log(LOG_TAG, com.common.decrypt_string.decrypt(new int[]{60227}) + downloadInfo.getName() + com.common.decrypt_string.decrypt(new int[]{13569, 33, 110, 111, 66, 110, 108, 113, 109, 100, 117, 100, 101, 33, 114, 117, 96, 115, 117, 33, 114, 96, 119, 100, 33, 103, 104, 109, 100, 33, 96, 114, 33, 117, 96, 115, 102, 100, 117, 33, 111, 96, 108, 100}));
        // The task's current monitor depend is preferred, and the cached field is used only when
        // the task is null.
        MonitorDepend monitor = monitorDepend;
        if (downloadTask != null) {
            monitor = downloadTask.getMonitorDepend();
        }
        // The file check decides the outcome: success leads to finishSuccess, failure to the
        // runner's onFailed.
        DownloadUtils.checkDownloadedFile(downloadInfo, monitor, new DownloadMonitorCallback() {
            @Override
            public void onSuccess() {
                finishSuccess();
            }

            @Override
            public void onFailed(BaseException e) {
                // Logs the error message, falling back to a fixed text when the exception is null.
                DownloadLogger.log(getTag(), com.common.decrypt_string.decrypt(new int[]{27542, 229, 247, 224, 243, 208, 255, 250, 243, 215, 229, 194, 247, 228, 241, 243, 226, 216, 247, 251, 243, 182, 249, 248, 208, 247, 255, 250, 243, 242, 182, 172, 182}) + ((e != null) ? e.getErrorMessage() : com.common.decrypt_string.decrypt(new int[]{7557})));
                DownloadTaskRunner.this.onFailed(e);
            }
        });
    }

    /**
     * Writes status 8 and WAITING directly without updateStatus, so no listener, monitor or
     * handler sees the change; only the storage manager moves the task.
     */
    public void markHandlingAsync() {
        downloadInfo.setStatus(8);
        downloadInfo.setAsyncHandleStatus(AsyncHandleStatus.WAITING);
        AbstractDownloadManager storage = DownloadManager.getDownloadStorage();
        if (storage != null) {
            storage.moveTaskByStatus(downloadInfo.getId(), downloadTask.getHashCodeForSameTask(),
                    8);
        }
    }

    /**
     * Like pause, but the cache records the paused state together with the current byte count, and
     * the info is set to -2 before the broadcast.
     */
    public void onInterrupted() {
        downloadInfo.setStatus(-2);
        try {
            downloadCache.onTaskPaused(downloadInfo.getId(), downloadInfo.getCurBytes());
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        updateStatus(-2, null);
    }

    /**
     * Static entry point used by the executor task in scheduleStatusUpdate.
     */
    public static void changeStatusOf(DownloadTaskRunner runner, int status, BaseException e) {
        runner.updateStatus(status, e);
    }

    /**
     * Status -4 reaches only the sub listeners, because updateStatusAndNotify returns right after
     * dispatching it.
     */
    public void onCancelled() {
        updateStatus(-4, null);
    }

    /**
     * When the status handler may be skipped, this consumes the skip flag and returns with no
     * update. Otherwise a first download broadcasts 6, which is stored on the info as 2, and then
     * 2 itself.
     */
    public void onRetryStart() {
        if (downloadInfo.canSkipStatusHandler()) {
            downloadInfo.changeSkipStatus();
            return;
        }
        downloadCache.onTaskPrepared(downloadInfo.getId());
        if (downloadInfo.isFirstDownload()) {
            updateStatus(6, null);
        }
        updateStatus(2, null);
    }

    private BaseException wrapNetworkError(BaseException e) {
        // without a network, a network error is reported with its own error code
        if (DownloadSettings.forId(downloadInfo.getId()).getInt(decrypt_string.decrypt(new int[]{38081, 165, 174, 182, 175, 173, 174, 160, 165, 158, 167, 160, 168, 173, 164, 165, 158, 162, 169, 164, 162, 170, 158, 175, 164, 181}), 1) == 1) {
            if (DownloadUtils.isNetworkError(e)) {
                Context context = DownloadManager.getAppContext();
                if (context != null && !DownloadUtils.isNetworkAvailable(context)) {
                    int realErrorCode = downloadInfo.isOnlyWifi() ? 1013 : 1049;
                    return new BaseException(realErrorCode, e.getErrorMessage());
                }
            }
        }
        return e;
    }

    /**
     * Status 1 is written on the info at once, while the cache step and the broadcast are deferred
     * to the executor.
     */
    public void onDownloadStarted() {
        if (downloadInfo.canSkipStatusHandler()) {
            return;
        }
        downloadInfo.setStatus(1);
        scheduleStatusUpdate();
    }

    /**
     * A server-supplied name is kept only if the info has none yet, and a cache error is only
     * printed.
     */
    public void onDownloadInfoReady(long contentLength, String eTag, String name) {
        //cur bytes update by onProgress
        downloadInfo.setTotalBytes(contentLength);
        downloadInfo.seteTag(eTag);
        if (!TextUtils.isEmpty(name) && TextUtils.isEmpty(downloadInfo.getName())) {
            downloadInfo.setName(name);
        }
        try {
            downloadCache.onTaskConnected(downloadInfo.getId(), contentLength, eTag, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Status 3 is broadcast before the throttling thresholds are set, and initialized then
        // makes the next progress call write status 4 directly.
        updateStatus(3, null);
        minByteIntervalForPost = downloadInfo.getMinByteIntervalForPostToMainThread(contentLength);
        minProgressIntervalMs = downloadInfo.getMinProgressTimeMsInterval();
        initialized = true;
        // Asks the retry manager to check pending retries once the connection has produced info.
        NetworkRetryManager.getInstance().requestRetryCheck();
    }

    /**
     * Logs the error with a stack trace of the current call site, then records the failure in the
     * cache.
     */
    private void handleError(BaseException e) {

        Log.d(LOG_TAG, com.common.decrypt_string.decrypt(new int[]{55148, 4, 13, 2, 8, 0, 9, 41, 30, 30, 3, 30, 86, 86}) + e + com.common.decrypt_string.decrypt(new int[]{60895, 255, 210, 213}) + Log.getStackTraceString(new Throwable()));

        // A SQLiteFullException cause skips the failure record and only cancels the task in the
        // cache. Otherwise the failure is recorded, and a SQLite error there falls back to
        // cancelling.
        if (e == null || e.getCause() == null || !(e.getCause() instanceof SQLiteFullException)) {
            try {
                downloadCache.onTaskFailed(downloadInfo.getId(), downloadInfo.getCurBytes());
            } catch (SQLiteException e1) {
                try {
                    downloadCache.onTaskCancelled(downloadInfo.getId());
                } catch (SQLiteException e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            try {
                downloadCache.onTaskCancelled(downloadInfo.getId());
            } catch (SQLiteException e2) {
                e2.printStackTrace();
            }
        }

        BaseException wrapped = wrapNetworkError(e);
        downloadInfo.setFailedException(wrapped);
        // DownloadInterruptedException maps to -2 and every other error to -1; the wrapped
        // exception is stored on the info and broadcast.
        updateStatus(wrapped instanceof DownloadInterruptedException ? -2 : -1, wrapped);
        // A per-task retry count above zero (default 0) hands the task to the network retry
        // manager.
        int retryCount = DownloadSettings.forId(downloadInfo.getId()).getInt(decrypt_string.decrypt(new int[]{6667, 121, 110, 127, 121, 114, 84, 120, 104, 99, 110, 111, 126, 103, 110}), 0);
        if (retryCount > 0) {
            NetworkRetryManager.getInstance().onTaskStart(downloadInfo);
        }
    }

    /**
     * Adds the delta to both counters and returns whether a post was due, or false when the
     * current bytes reach the total. With thresholds of 100 KB and 500 ms, the first call is
     * always due. A later 40 KB chunk 100 ms after a post is not due; a further 70 KB 100 ms later
     * brings pending to 110 KB, so the call is due and the counter resets.
     */
    public boolean onProgress(long delta) {
        pendingBytes.addAndGet(delta);
        downloadInfo.increaseCurBytes(delta);
        long now = SystemClock.uptimeMillis();
        boolean shouldPost = shouldPostProgress(now);
        return checkProgressComplete(now, shouldPost);
    }

    /**
     * Since lastPostTime is still zero after the first tick, the second call's interval is the
     * whole uptime, so it is due as well.
     */
    private boolean shouldPostProgress(long now) {
        if(!firstTick) {
            firstTick = true;
            return true;
        }
        long interval = now - lastPostTime;
        boolean result = pendingBytes.get() >= minByteIntervalForPost || interval >= minProgressIntervalMs;
        if(result) {
            lastPostTime = now;
            pendingBytes.set(0);
        }
        return result;
    }

    /**
     * Ends in a waiting status through onStatusFailed, with no failure record or error wrapping.
     */
    public void onFinished(BaseException error, boolean isForbiddenRetry) {
        downloadInfo.setFirstDownload(false);
        pendingBytes.set(0);
        onStatusFailed(error, isForbiddenRetry);
    }

    /**
     * The cache marks the task waiting, and status 10 or 9 is broadcast depending on whether retry
     * is forbidden.
     */
    public void onInterceptFailed(DownloadChunk chunk, BaseException error, boolean isForbiddenRetry) {
        downloadInfo.setFirstDownload(false);
        pendingBytes.set(0);
        downloadCache.onTaskWaiting(downloadInfo.getId());
        updateStatusAndNotify(isForbiddenRetry ? 10 : 9, error, true);
    }

    /**
     * Status 7 when retry is forbidden, otherwise 5, after the cache marks the task waiting.
     */
    private void onStatusFailed(BaseException error, boolean isForbiddenRetry) {
        downloadCache.onTaskWaiting(downloadInfo.getId());
        updateStatus(isForbiddenRetry ? 7 : 5, error);
    }

    /**
     * Every error path clears the first-download flag before handleError records and broadcasts
     * the failure.
     */
    public void onFailed(BaseException error) {
        downloadInfo.setFirstDownload(false);
        handleError(error);
    }

    /**
     * The cached branch applies the path, runs the handlers, broadcasts -3 and then persists the
     * info. The other branch persists the info before applying the path, marks success by cache,
     * runs the handlers and broadcasts -3. A handler failure propagates to the caller.
     */
    public void onSuccessWithPath(String path) throws BaseException {
        DownloadLogger.log(LOG_TAG, decrypt_string.decrypt(new int[]{55322, 117, 116, 89, 117, 119, 106, 118, 127, 110, 127, 92, 117, 104, 92, 115, 118, 127, 95, 98, 115, 105, 110, 58, 127, 98, 115, 105, 110, 78, 123, 104, 125, 127, 110, 92, 115, 118, 127, 84, 123, 119, 127, 58, 115, 105, 58}) + path + com.common.decrypt_string.decrypt(new int[]{41893, 133, 199, 208, 209, 133, 198, 208, 215, 235, 196, 200, 192, 133, 204, 214, 133}) + downloadInfo.getName());
        if (isCached) {
            DownloadUtils.applyFilePath(downloadInfo, path);
            runCompleteHandlers();
            downloadInfo.setSuccessByCache(true);
            updateStatus(-3, null);
            downloadCache.updateInfo(downloadInfo);
        } else {
            downloadCache.updateInfo(downloadInfo);
            DownloadUtils.applyFilePath(downloadInfo, path);
            downloadInfo.setSuccessByCache(true);
            runCompleteHandlers();
            updateStatus(-3, null);
        }
    }

    /**
     * When the current bytes equal the total, only the byte count is persisted and false returned;
     * no status 4 goes out, because completion is left to later validation. Otherwise status 4
     * always reaches the sub listeners. The main thread is used only if the info needs progress
     * posts and a post is due; if not, the storage manager gets the status instead.
     */
    private boolean checkProgressComplete(long now, boolean shouldPost) {
        if (downloadInfo.getCurBytes() == downloadInfo.getTotalBytes()) {
            try {
                downloadCache.onTaskProgress(downloadInfo.getId(), downloadInfo.getCurBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        if (initialized) {
            initialized = false;
            downloadInfo.setStatus(4);
        }

        updateStatusAndNotify(4, null, downloadInfo.isNeedPostProgress() && shouldPost);
        return shouldPost;
    }

    /**
     * Status updates other than throttled progress always try to notify the main thread.
     */
    private void updateStatus(int status, BaseException error) {
        updateStatusAndNotify(status, error, true);
    }

    private void updateStatusAndNotify(int status, BaseException error, boolean shouldNotify) {
        int oldDownloadStatus = downloadInfo.getStatus();
        // Once the info is at -3, a late progress update (4) is dropped so it cannot overwrite the
        // finished state.
        if (oldDownloadStatus == -3 && status == 4) {
            return;
        }

        loadFromTask();

        // Timing for real-time upload statuses is updated for every status except progress.
        if (status != 4 && DownloadStatus.isRealTimeUploadStatus(status)) {
            downloadInfo.updateRealDownloadTime(false);
            if (DownloadStatus.isTimeUploadStatus(status)) {
                downloadInfo.updateDownloadTime();
            }
        }

        if (!downloadInfo.isAddListenerToSameTask()) {
            DownloadMonitor.reportStatus(downloadTask, error, status);
        }

        // Listeners receive status 6 and -6 as passed, while the info stores 2 and -3 for them.
        if (status == 6) {
            downloadInfo.setStatus(2);
        } else if (status == -6) {
            downloadInfo.setStatus(-3);
        } else {
            downloadInfo.setStatus(status);
        }

        // Leaving -3 or -1 closes any delaying retry, running async handling or byte-invalid retry
        // by marking it DONE.
        if (oldDownloadStatus == -3 || oldDownloadStatus == -1) {
            if (downloadInfo.getRetryDelayStatus() == RetryDelayStatus.DELAYING) {
                downloadInfo.setRetryDelayStatus(RetryDelayStatus.DONE);
            }
            if (downloadInfo.getAsyncHandleStatus() == AsyncHandleStatus.RUNNING) {
                downloadInfo.setAsyncHandleStatus(AsyncHandleStatus.DONE);
            }
            if (downloadInfo.getByteInvalidRetryStatus() == ByteInvalidRetryStatus.RETRYING) {
                downloadInfo.setByteInvalidRetryStatus(ByteInvalidRetryStatus.DONE);
            }
        }

        DownloadEventDispatcher.dispatch(status, allListeners, true, downloadInfo, error);

        if (status == -4) {
            return;
        }

        // Main listeners win over notification listeners. When neither applies, or shouldNotify is
        // false, the storage manager moves the task by the new status instead.
        if (shouldNotify && mainHandler != null && mainListeners != null && mainListeners.size() > 0) {
            mainHandler.obtainMessage(status, downloadInfo.getId(), downloadTask.getHashCodeForSameTask(), error).sendToTarget();
        } else if (shouldNotify && mainHandler != null && notifyListeners != null && notifyListeners.size() > 0 && (downloadInfo.canShowNotification() || downloadInfo.isAutoInstallWithoutNotification())) {
            mainHandler.obtainMessage(status, downloadInfo.getId(), downloadTask.getHashCodeForSameTask(), error).sendToTarget();
        } else {
            AbstractDownloadManager storage = DownloadManager.getDownloadStorage();
            if (storage != null) {
                storage.moveTaskByStatus(downloadInfo.getId(), downloadTask.getHashCodeForSameTask(),
                        status);
            }
        }
    }

    public static String getTag() {
        return LOG_TAG;
    }

    /**
     * Static accessors let the file-check callback and outside code reach the runner's cache, info
     * and success path.
     */
    public static DownloadCache getDownloadCache(DownloadTaskRunner runner) {
        return runner.downloadCache;
    }

    public static void finishSuccessFor(DownloadTaskRunner runner) {
        runner.finishSuccess();
    }

    public static DownloadInfo getDownloadInfo(DownloadTaskRunner runner) {
        return runner.downloadInfo;
    }
}

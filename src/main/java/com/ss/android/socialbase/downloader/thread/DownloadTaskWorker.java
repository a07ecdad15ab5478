/*
 * Runs one download task on a worker thread, from reading the cached record through connecting,
 * checking response headers, reserving disk space and moving the bytes. After connecting, a pass
 * either streams through one direct connection, hands the file to a segment manager, or splits it
 * into chunk runnables that call back into this worker from pool threads. Failures from every path
 * go through shared retry bookkeeping: a remaining-retry counter, backup URL switching and an
 * optional HTTPS-to-HTTP fallback. The volatile run state is written by the worker, the chunk
 * callbacks and outside pause or cancel calls. At the end of each pass, that state decides which
 * final callback fires and whether the whole pass is run again.
 */
package com.ss.android.socialbase.downloader.thread;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.ByteInvalidRetryStatus;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.constants.RunStatus;
import com.ss.android.socialbase.downloader.depend.DiskSpaceCallback;
import com.ss.android.socialbase.downloader.depend.DiskSpaceHandler;
import com.ss.android.socialbase.downloader.depend.ForbiddenCallback;
import com.ss.android.socialbase.downloader.depend.ForbiddenHandler;
import com.ss.android.socialbase.downloader.depend.IDownloadInterceptor;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.downloader.DownloadCache;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.DownloadResponseHandler;
import com.ss.android.socialbase.downloader.downloader.DownloadTaskRunner;
import com.ss.android.socialbase.downloader.downloader.IChunkAdjustCalculator;
import com.ss.android.socialbase.downloader.downloader.IChunkCntCalculator;
import com.ss.android.socialbase.downloader.downloader.IRetryDelayTimeCalculator;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadFileExistException;
import com.ss.android.socialbase.downloader.exception.DownloadHttpException;
import com.ss.android.socialbase.downloader.exception.DownloadOnlyWifiException;
import com.ss.android.socialbase.downloader.exception.DownloadOutOfSpaceException;
import com.ss.android.socialbase.downloader.exception.DownloadPauseReserveWifiException;
import com.ss.android.socialbase.downloader.exception.DownloadRetryNeedlessException;
import com.ss.android.socialbase.downloader.exception.RetryCheckStatus;
import com.ss.android.socialbase.downloader.exception.RetryThrowable;
import com.ss.android.socialbase.downloader.impls.AbstractDownloadManager;
import com.ss.android.socialbase.downloader.impls.ChunkSpeedTable;
import com.ss.android.socialbase.downloader.impls.DownloadManagerImpl;
import com.ss.android.socialbase.downloader.impls.NetworkRetryManager;
import com.ss.android.socialbase.downloader.io.Segment;
import com.ss.android.socialbase.downloader.io.SegmentConfig;
import com.ss.android.socialbase.downloader.io.SegmentManager;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.BufferedFileWriter;
import com.ss.android.socialbase.downloader.model.ConnectionInfo;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.model.KeyValuePair;
import com.ss.android.socialbase.downloader.ut.DownloadMonitor;
import com.ss.android.socialbase.downloader.network.DefaultCallback;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.network.HttpResponse;
import com.ss.android.socialbase.downloader.network.NetworkQuality;
import com.ss.android.socialbase.downloader.network.NetworkQualityManager;
import com.ss.android.socialbase.downloader.network.TrafficMonitor;
import com.ss.android.socialbase.downloader.network.preconnect.CachedDownloadConnection;
import com.ss.android.socialbase.downloader.network.preconnect.CachedHeadConnection;
import com.ss.android.socialbase.downloader.network.preconnect.PreconnectManager;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.BinderUtils;
import com.ss.android.socialbase.downloader.sql.DownloadInfoChecks;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.utils.HttpUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONObject;

/**
 * Started through run() on a pool thread. Chunk runnables, the direct downloader and the segment
 * manager call its callback methods from their own threads, so shared fields are volatile, atomic,
 * or guarded by synchronized blocks on this instance.
 */
public class DownloadTaskWorker implements IDownloadRunnableCallback, Runnable {

    private static final String TAG = DownloadTaskWorker.class.getSimpleName();

    /**
     * Settings for this task id, or the default instance when the worker was built without a task.
     */
    private final DownloadSettings configManager;
    /**
     * Result of the head request, which may be a cached preconnect. validateResponse reads it, and
     * releaseConnection cancels and clears it.
     */
    private HttpConnection headConnection;
    /**
     * Main download connection. The single-connection path and the first chunk reuse it,
     * releaseHeadConnection releases it, and setThrottleNetSpeed adjusts it.
     */
    private HttpResponse connection;

    /**
     * True when the temp file already holds bytes. It is set by checkDownloadedBytes and cleared
     * whenever the cache is wiped. It selects cached chunks over a fresh split.
     */
    private boolean resumable;
    /**
     * Remaining retries, shared by every failure path. It is refilled on a backup URL switch or a
     * protocol fallback, and it stays null when the worker has no download info.
     */
    private AtomicInteger retryCount;
    private DownloadInfo downloadInfo;
    private boolean singleChunk;
    /**
     * Set only on the single-connection path, so that pause and cancel can reach the running
     * transfer from another thread.
     */
    private volatile DownloadResponseHandler directDownloader;

    private final DownloadTaskRunner eventDispatcher;

    /**
     * Failure passed to onFailed or onFinished when processStatus reports the end of a pass.
     */
    private volatile BaseException lastException;
    /**
     * Chunk runnables of the multi-chunk path. Code that iterates over it works on a clone,
     * because finished runnables remove themselves from another thread.
     */
    private final ArrayList<ProgressListener> chunkRunnables = new ArrayList<>();
    /**
     * Outcome of the current pass. processStatus maps it to a callback, and pause and cancel write
     * it from other threads.
     */
    private volatile RunStatus downloadState = RunStatus.RUN_STATUS_NONE;

    private final DownloadCache downloadCache;

    /**
     * True from construction until handleCompletion decides the task will not be run again.
     */
    private final AtomicBoolean running;
    private ForbiddenHandler forbiddenHandler;
    private DiskSpaceHandler diskSpaceHandler;

    private final DownloadTask downloadTask;
    private IChunkCntCalculator chunkStrategy;
    private IChunkAdjustCalculator chunkAdjustCalculator;

    private final IChunkCntCalculator defaultChunkStrategy;
    private final IChunkAdjustCalculator defaultChunkCalculator;

    /**
     * Set by validateResponse from the response: partial content support, whether the length is
     * unknown, and a successful non-partial reply. canSplitChunks and the range checks depend on
     * these three flags.
     */
    private boolean supportPartial;
    private boolean unknownFileLength;
    private boolean serverIgnoresRange;

    /**
     * Budget of extra doDownload passes in downloadInternal when a pass asks to be rerun. Starting
     * at 5, it allows five reruns after the first pass.
     */
    private volatile int maxRetry = 5;
    /**
     * Set by handleCompletion when a pass must be repeated. doDownload clears it so onRetryStart
     * fires only on the first pass.
     */
    private boolean needRetry = false;
    /**
     * Byte position past which handleProgress checks free space again. Zero turns the check off.
     */
    private long resumeThresholdBytes;
    /**
     * Once set, head requests are no longer tried, and checkDownloadedBytes keeps stored chunks
     * even when the temp file is empty.
     */
    private boolean headConnectionFailed = false;
    private boolean expiredRedownload = false;
    /**
     * Number of times resetBackupRetry has refilled the retry counter. It is capped at three.
     */
    private int backUpRetryCount = 0;
    private long prepareStartTime;
    /**
     * Segment manager of the single-chunk resume path. It is volatile because pause and cancel
     * forward to it from other threads.
     */
    private volatile SegmentManager singleChunkDownloader = null;
    private Future future;
    private IRetryDelayTimeCalculator retryDelayCalculator;
    private String lastErrorMessage;
    /**
     * Ensures shouldRetry deletes the download files at most once per worker.
     */
    private volatile boolean cacheDeleted = false;

    /**
     * When the task is null, only the settings are set up. downloadInfo stays null, so
     * initRetryCount leaves the counter null and getId returns 0. The dispatcher gets the disk
     * handler for posting callbacks.
     */
    public DownloadTaskWorker(DownloadTask task, Handler diskHandler) {
        downloadTask = task;
        if (task != null) {
            downloadInfo = task.getDownloadInfo();
            chunkStrategy = task.getChunkStrategy();
            chunkAdjustCalculator = task.getChunkAdjustCalculator();
            forbiddenHandler = task.getForbiddenHandler();
            diskSpaceHandler = task.getDiskSpaceHandler();
            retryDelayCalculator = createRetryDelayCalculator(task);
            configManager = DownloadSettings.forId(downloadInfo.getId());
        } else {
            configManager = DownloadSettings.getDefaultInstance();
        }
        initRetryCount();
        downloadCache = DownloadManager.getDownloadDispatcher();
        defaultChunkStrategy = DownloadManager.getDownloadProcessor();
        defaultChunkCalculator = DownloadManager.getDownloadCoreProvider();
        eventDispatcher = new DownloadTaskRunner(task, diskHandler);
        running = new AtomicBoolean(true);
    }

    /**
     * Picks the retry delay source in priority order: the task's own calculator, then a table
     * parsed from the info's delay-array string when that string is non-empty, then the shared
     * object from DownloadManager.
     */
    private IRetryDelayTimeCalculator createRetryDelayCalculator(DownloadTask task) {
        IRetryDelayTimeCalculator retryDelayTimeCalculator = task.getRetryDelayTimeCalculator();
        if (retryDelayTimeCalculator != null) {
            return retryDelayTimeCalculator;
        }

        DownloadInfo downloadInfo = task.getDownloadInfo();
        if (downloadInfo != null) {
            String retryDelayTimeArray = downloadInfo.getRetryDelayTimeArray();
            if (!TextUtils.isEmpty(retryDelayTimeArray)) {
                return new ChunkSpeedTable(retryDelayTimeArray);
            }
        }

        return DownloadManager.getTaskDatabase();
    }

    /**
     * Remaining retries equal the allowed count minus those already used. For example, 5 allowed
     * with 2 used gives 3, and 7 used gives -2, which is clamped to 0. An existing AtomicInteger
     * is updated in place, so a reference another method has already read sees the new value.
     */
    private void initRetryCount() {
        if (downloadInfo == null) return;
        int retryCount = downloadInfo.getRetryCount() - downloadInfo.getCurRetryTime();
        if (retryCount < 0) {
            retryCount = 0;
        }
        if (this.retryCount == null) {
            this.retryCount = new AtomicInteger(retryCount);
        } else {
            this.retryCount.set(retryCount);
        }
    }

    /**
     * Wipes stored chunks, segments and files, marks the task as not resumable and saves the reset
     * info. Any failure is only printed, so onFailure and the retry path in doDownload continue
     * regardless.
     */
    private void resetDownloadData() {

        // Logs the caller's stack trace together with the reset, which shows which failure path
        // triggered the wipe.
        DownloadLogger.w(TAG, decrypt_string.decrypt(new int[]{52922, 217, 214, 223, 219, 200, 249, 207, 200, 200, 223, 212, 206, 254, 213, 205, 212, 214, 213, 219, 222, 254, 219, 206, 219, 128, 128}) + Log.getStackTraceString(new Throwable()));

        try {
            downloadCache.removeChunks(downloadInfo.getId());
            downloadCache.removeSegments(downloadInfo.getId());
            DownloadUtils.deleteAllDownloadFiles(downloadInfo);

            resumable = false;
            downloadInfo.resetDataForEtagEndure(decrypt_string.decrypt(new int[]{23812}));
            downloadCache.updateInfo(downloadInfo);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries to continue a single-chunk download through the segment manager.
     *
     * @return true if the download was handled here
     */
    private boolean tryResumeSingleChunk() throws BaseException, InterruptedException {
        // Expired re-downloads are never resumed through segments, so they always take the
        // connection path.
        if (downloadInfo.isExpiredRedownload()) return false;

        // Only one chunk and no speed throttle qualify. Otherwise the method returns false and
        // doDownload opens its own connections.
        if (downloadInfo.getChunkCount() == 1 && downloadInfo.getThrottleNetSpeed() <= 0) {
            JSONObject config = DownloadSettings.forId(downloadInfo.getId()).getJsonObject(decrypt_string.decrypt(new int[]{6663, 116, 98, 96, 106, 98, 105, 115, 88, 100, 104, 105, 97, 110, 96}));
            List<Segment> segments = downloadCache.getSegments(downloadInfo.getId());
            // Existing bytes without stored segments cannot be resumed here. Existing bytes with
            // segments but no setting fall back to an empty config, so resumption still uses the
            // segment path. With no bytes and no setting, the method returns false.
            if (downloadInfo.getCurBytes() > 0) {
                if (segments == null || segments.isEmpty()) {
                    return false;
                }
                if (config == null) {
                    config = new JSONObject();
                }
            }

            if (config != null) {
                com.ss.android.socialbase.downloader.io.DownloadSettings segmentConfig = com.ss.android.socialbase.downloader.io.DownloadSettings.from(config);
                singleChunkDownloader = new SegmentManager(downloadInfo, segmentConfig, this);

                // Checked after the manager is assigned, so a pause or cancel arriving earlier
                // still stops it here. Returning true makes doDownload return without connecting.
                if (isStoppedOrPaused()) {
                    DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{52849, 21, 30, 6, 31, 29, 30, 16, 21, 34, 20, 22, 28, 20, 31, 5, 2, 75, 81, 24, 2, 81, 2, 5, 30, 1, 1, 20, 21, 81, 19, 8, 81, 4, 2, 20, 3}));
                    if (downloadState == RunStatus.RUN_STATUS_PAUSE) {
                        singleChunkDownloader.pause();
                    } else {
                        singleChunkDownloader.release();
                    }
                    return true;
                }

                // The manager's own result decides whether this pass was handled.
                return singleChunkDownloader.download(segments);
            }
        }

        return false;
    }

    /**
     * Trusts the temp file length over the stored counter. For example, a stored 1000 with an
     * 800-byte file becomes 800, and resumable becomes 800 > 0. An empty file after a working head
     * request wipes chunks, segments and files so the pass starts clean.
     */
    private void checkDownloadedBytes() {
        long tempPathFileLength = DownloadUtils.getTempFileLength(downloadInfo);
        long curBytes = downloadInfo.getCurBytes();
        if (tempPathFileLength != curBytes) {
            DownloadLogger.w(TAG, decrypt_string.decrypt(new int[]{20805, 38, 45, 32, 38, 46, 17, 36, 54, 46, 6, 36, 43, 23, 32, 54, 48, 40, 32, 127, 101, 42, 35, 35, 54, 32, 49, 101, 120, 101}) + tempPathFileLength + decrypt_string.decrypt(new int[]{1665, 173, 161, 226, 244, 243, 195, 248, 245, 228, 242, 161, 188, 161}) + curBytes);
        }
        downloadInfo.setCurBytes(tempPathFileLength);
        resumable = tempPathFileLength > 0;
        if (!resumable && !headConnectionFailed) {
            DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{34261, 182, 189, 176, 182, 190, 129, 180, 166, 190, 150, 180, 187, 135, 176, 166, 160, 184, 176, 239, 245, 177, 176, 185, 176, 161, 176, 148, 185, 185, 145, 186, 162, 187, 185, 186, 180, 177, 147, 188, 185, 176, 166}));
            downloadCache.removeChunks(downloadInfo.getId());
            downloadCache.removeSegments(downloadInfo.getId());
            DownloadUtils.deleteAllDownloadFiles(downloadInfo);
        }
    }

    /**
     * Called from handleProgress once the threshold is passed. If free space cannot be read, it
     * counts as 0 and the check is switched off.
     */
    private void computeResumeThreshold() throws BaseException {
        long tempPathFileLength = 0;
        try {
            tempPathFileLength = DownloadUtils.getAvailableSpaceBytes(downloadInfo.getTempPath());
        } catch (BaseException e) {
            // the threshold falls back to 0 below
        }
        String logSuffix = decrypt_string.decrypt(new int[]{28263, 42, 37});
        DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{48333, 174, 165, 168, 174, 166, 158, 189, 172, 174, 168, 130, 187, 168, 191, 171, 161, 162, 186, 132, 163, 157, 191, 162, 170, 191, 168, 190, 190, 247, 237, 172, 187, 172, 164, 161, 172, 175, 161, 168, 237, 240, 237}) + DownloadUtils.bytesToMb(tempPathFileLength) + logSuffix);
        if (tempPathFileLength > 0) {
            // Compares free space to the bytes still to fetch. With enough space, or a reserve
            // setting of 0 or less, the threshold is switched off below.
            long contentLength = downloadInfo.getTotalBytes() - downloadInfo.getCurBytes();
            if (tempPathFileLength < contentLength) {
                int resumeThresholdMb = DownloadSettings.forId(downloadInfo.getId()).getInt(decrypt_string.decrypt(new int[]{1766, 149, 150, 135, 133, 131, 185, 128, 143, 138, 138, 185, 139, 143, 136, 185, 141, 131, 131, 150, 185, 139, 132}), 100);
                if (resumeThresholdMb > 0) {
                    // The long literal keeps the MB-to-bytes product in long arithmetic. For
                    // example, 150 MB free with a 100 MB reserve leaves 50 MB, and the next
                    // threshold becomes curBytes plus 50 MB plus 1 MB. A free space at or below
                    // the reserve throws out-of-space.
                    long remainSpaceBytes = tempPathFileLength - resumeThresholdMb * 1024L * 1024L;
                    DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{9935, 172, 167, 170, 172, 164, 156, 191, 174, 172, 170, 128, 185, 170, 189, 169, 163, 160, 184, 134, 161, 159, 189, 160, 168, 189, 170, 188, 188, 245, 239, 162, 166, 161, 132, 170, 170, 191, 239, 239, 242, 239}) + resumeThresholdMb + decrypt_string.decrypt(new int[]{58564, 137, 134, 232, 228, 167, 165, 170, 128, 171, 179, 170, 168, 171, 165, 160, 228, 249, 228}) + DownloadUtils.bytesToMb(remainSpaceBytes) + logSuffix);
                    if (remainSpaceBytes <= 0) {
                        resumeThresholdBytes = 0;
                        throw new DownloadOutOfSpaceException(tempPathFileLength, contentLength);
                    }
                    resumeThresholdBytes = downloadInfo.getCurBytes() + (remainSpaceBytes + 1024 * 1024L);
                    return;
                }
            }
        }
        resumeThresholdBytes = 0;
    }

    /**
     * Copies the field to a local first, because pause and cancel may clear it from another thread
     * between the null check and the cancel call.
     */
    private void releaseConnection() {
        HttpConnection headConnection = this.headConnection;
        if (headConnection != null) {
            headConnection.cancel();
            this.headConnection = null;
        }
    }

    /**
     * Run in doDownload's finally after every pass iteration, and by pause or cancel when no
     * downloader object exists yet.
     */
    private void releaseResources() {
        releaseConnection();
        releaseHeadConnection();
    }

    /**
     * @return false if the task has to be run again
     */
    private boolean processStatus() {
        // Error, pause and cancel map straight to their callbacks. For an existing file,
        // completion comes from the cache. A name conflict reports success with the existing name
        // held in lastErrorMessage.
        if (downloadState == RunStatus.RUN_STATUS_ERROR) {
            eventDispatcher.onFailed(lastException);
        } else if (downloadState == RunStatus.RUN_STATUS_PAUSE) {
            eventDispatcher.onInterrupted();
        } else if (downloadState == RunStatus.RUN_STATUS_CANCEL) {
            eventDispatcher.onCancelled();
        } else if (downloadState == RunStatus.RUN_STATUS_END_FOR_FILE_EXIST) {
            try {
                eventDispatcher.completeFromCache();
            } catch (BaseException e1) {
                eventDispatcher.onFailed(e1);
            }
        } else if (downloadState == RunStatus.RUN_STATUS_FILE_NAME_CONFLICT) {
            try {
                eventDispatcher.onSuccessWithPath(lastErrorMessage);
            } catch (BaseException e1) {
                eventDispatcher.onFailed(e1);
            }
        } else if (downloadState == RunStatus.RUN_STATUS_RESET_RETRY) {
            eventDispatcher.onFinished(lastException, false);
            return false;
        } else if (downloadState == RunStatus.RUN_STATUS_WAITING_ASYNC_HANDLER) {
            return true;
        } else if (downloadState == RunStatus.RUN_STATUS_RETRY_DELAY && !isAllChunksDone()) {
            DownloadLogger.d(TAG, decrypt_string.decrypt(new int[]{58858, 142, 133, 190, 139, 153, 129, 185, 158, 139, 158, 159, 153, 162, 139, 132, 142, 134, 143, 202, 152, 143, 158, 152, 147, 174, 143, 134, 139, 147}));
            resetStatus();
            return downloadState == RunStatus.RUN_STATUS_RETRY_DELAY;
        } else {
            try {
                // A complete file is validated and a network retry check is requested. An
                // incomplete one has already been wiped by validateFileData, so returning false
                // reruns the download from zero.
                if (validateFileData()) {
                    eventDispatcher.validateCompletion();
                    NetworkRetryManager.getInstance().requestRetryCheck();
                } else {
                    return false;
                }
            } catch (Throwable e) {
                onError(new BaseException(1008, DownloadUtils.getThrowableMsg(e, decrypt_string.decrypt(new int[]{35234, 198, 205, 246, 195, 209, 201, 241, 214, 195, 214, 215, 209, 234, 195, 204, 198, 206, 199, 130, 205, 204, 225, 205, 207, 210, 206, 199, 214, 199}))));
            }
        }
        return true;
    }

    /**
     * For chunked responses the length is unknown, so the downloaded count becomes the total. The
     * data is valid when at least one byte exists and either verification is off or the counts
     * match. For example, 1000 of 1000 passes, while 990 of 1000 is marked data-invalid, reset and
     * wiped.
     */
    private boolean validateFileData() {
        if (downloadInfo.isChunked()) {
            downloadInfo.setTotalBytes(downloadInfo.getCurBytes());
        }
        DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{24654, 45, 38, 43, 45, 37, 13, 33, 35, 62, 34, 43, 58, 43, 42, 12, 55, 58, 43, 24, 47, 34, 39, 42, 116, 110, 42, 33, 57, 32, 34, 33, 47, 42, 7, 32, 40, 33, 96, 41, 43, 58, 13, 59, 60, 12, 55, 58, 43, 61, 102, 103, 110, 115, 110}) + downloadInfo.getCurBytes() + decrypt_string.decrypt(new int[]{65277, 209, 221, 221, 153, 146, 138, 147, 145, 146, 156, 153, 180, 147, 155, 146, 211, 154, 152, 137, 169, 146, 137, 156, 145, 191, 132, 137, 152, 142, 213, 212, 221, 192, 221}) + downloadInfo.getTotalBytes());
        if (downloadInfo.getCurBytes() > 0 && (downloadInfo.isIgnoreDataVerify() || (downloadInfo.getTotalBytes() > 0 && downloadInfo.getCurBytes() == downloadInfo.getTotalBytes()))) {
            return true;
        } else {
            // the stored bytes do not match, start over
            downloadInfo.setByteInvalidRetryStatus(ByteInvalidRetryStatus.RETRY_FOR_DATA_INVALID);
            downloadInfo.reset();
            downloadCache.updateInfo(downloadInfo);
            downloadCache.removeChunks(downloadInfo.getId());
            downloadCache.removeSegments(downloadInfo.getId());
            DownloadUtils.deleteAllDownloadFiles(downloadInfo);
            return false;
        }
    }

    /**
     * An empty save path raises 1028 and an empty name raises 1029, before any file system call.
     */
    private void checkSaveDir() throws BaseException {
        if (TextUtils.isEmpty(downloadInfo.getSavePath())) {
            throw new BaseException(1028, decrypt_string.decrypt(new int[]{14692, 0, 11, 19, 10, 8, 11, 5, 0, 68, 23, 5, 18, 1, 52, 5, 16, 12, 68, 7, 5, 10, 68, 10, 11, 16, 68, 6, 1, 68, 1, 9, 20, 16, 29}));
        }
        if (TextUtils.isEmpty(downloadInfo.getName())) {
            throw new BaseException(1029, decrypt_string.decrypt(new int[]{19689, 141, 134, 158, 135, 133, 134, 136, 141, 201, 135, 136, 132, 140, 201, 138, 136, 135, 201, 135, 134, 157, 201, 139, 140, 201, 140, 132, 153, 157, 144}));
        }
        File saveDir = new File(downloadInfo.getSavePath());
        if (!saveDir.exists()) {
            boolean mkdirSuc = saveDir.mkdirs();
            // File.mkdirs returns false when the directory already exists, so the exists check
            // keeps a folder created concurrently from counting as a failure.
            if (!mkdirSuc && !saveDir.exists()) {
                int retryMkdir = DownloadSettings.forId(downloadInfo.getId()).getInt(decrypt_string.decrypt(new int[]{50717, 114, 109, 105, 66, 112, 118, 121, 116, 111, 66, 123, 124, 116, 113, 120, 121}), 0);
                String errorMessage = decrypt_string.decrypt(new int[]{22599, 35, 40, 48, 41, 43, 40, 38, 35, 103, 52, 38, 49, 34, 23, 38, 51, 47, 103, 35, 46, 53, 34, 36, 51, 40, 53, 62, 103, 36, 38, 41, 103, 41, 40, 51, 103, 36, 53, 34, 38, 51, 34, 35, 125});
                // Unless the setting equals 1, a failed mkdirs fails at once with 1030.
                if (retryMkdir != 1) {
                    throw new BaseException(1030, errorMessage + downloadInfo.getSavePath());
                }
                int mkdirCount = 0;
                // The post-increment comparison allows three more attempts, 10 ms apart. An
                // interrupt ends the attempts early.
                while (!mkdirSuc && mkdirCount++ < 3) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        break;
                    }
                    mkdirSuc = saveDir.mkdirs();
                }
                if (!mkdirSuc && !saveDir.exists()) {
                    // After the retries, less than 16384 free bytes is reported as 1006 rather
                    // than the plain 1030.
                    if (DownloadUtils.getAvailableSpaceBytes(downloadInfo.getSavePath()) < 16384) {
                        throw new BaseException(1006, errorMessage + downloadInfo.getSavePath());
                    }
                    throw new BaseException(1030, errorMessage + downloadInfo.getSavePath());
                }
            }
        } else if (!saveDir.isDirectory()) {
            // A plain file with the save path's name is deleted and replaced by a directory only
            // when the info's primary flag is on. Otherwise 1031 is raised.
            if (DownloadInfoChecks.isPrimaryFlagEnabled(downloadInfo)) {
                saveDir.delete();
                boolean mkdirResult = saveDir.mkdirs();
                if (!mkdirResult && !saveDir.exists()) {
                    throw new BaseException(1031, decrypt_string.decrypt(new int[]{27497, 13, 6, 30, 7, 5, 6, 8, 13, 73, 26, 8, 31, 12, 57, 8, 29, 1, 73, 0, 26, 73, 7, 6, 29, 73, 13, 0, 27, 12, 10, 29, 6, 27, 16, 83, 25, 8, 29, 1, 84}) + downloadInfo.getSavePath());
                }
            } else {
                throw new BaseException(1031, decrypt_string.decrypt(new int[]{43964, 216, 211, 203, 210, 208, 211, 221, 216, 156, 207, 221, 202, 217, 236, 221, 200, 212, 156, 213, 207, 156, 210, 211, 200, 156, 221, 156, 216, 213, 206, 217, 223, 200, 211, 206, 197, 134}) + downloadInfo.getSavePath());
            }
        }
    }

    private void resetStatus() {
        downloadState = RunStatus.RUN_STATUS_NONE;
    }

    /**
     * Status 1, or info allowed to skip the status check, lets the task run. Statuses -2 and -4,
     * which isStoppedOrPaused treats as cancel and pause, quietly return false. Any other status
     * is also reported through onError with code 1000 and the status value.
     */
    private boolean checkStatusValid() {
        int dbStatus = downloadInfo.getStatus();
        if (dbStatus == 1 || downloadInfo.canSkipStatusHandler()) {
            return true;
        }
        if (dbStatus != -2 && dbStatus != -4) {
            onError(new BaseException(1000, decrypt_string.decrypt(new int[]{34920, 60, 0, 13, 72, 12, 7, 31, 6, 4, 7, 9, 12, 72, 60, 9, 27, 3, 72, 11, 9, 6, 79, 28, 72, 27, 28, 9, 26, 28, 68, 72, 10, 13, 11, 9, 29, 27, 13, 72, 1, 28, 27, 72, 27, 28, 9, 28, 29, 27, 72, 1, 27, 72, 6, 7, 28, 72, 24, 26, 13, 24, 9, 26, 13, 82}) + dbStatus));
        }
        return false;
    }

    /**
     * Static entry used by the disk-cleaned callback to restart this worker.
     */
    public static void kickTask(DownloadTaskWorker task) {
        task.restartTask();
    }

    private boolean isStoppedOrPaused() {
        // A stored status of -2 stops the pass even when no cancel call came in. The state then
        // becomes cancel, so handleCompletion dispatches a cancellation.
        if (isPausedOrCanceled() || downloadInfo.getStatus() == -2) {
            if (!isPausedOrCanceled()) {
                if (downloadInfo.getStatus() == -2) {
                    downloadState = RunStatus.RUN_STATUS_CANCEL;
                } else if (downloadInfo.getStatus() == -4) {
                    downloadState = RunStatus.RUN_STATUS_PAUSE;
                }
            }
            return true;
        }
        return false;
    }

    private void connectHead(String url, List<KeyValuePair> headers, long existDownloadChunkBytes) throws BaseException, RetryThrowable {
        // Only single-chunk tasks may take a preconnected head from the preconnect cache. Using it
        // records preconnect level 1.
        if (downloadInfo.getChunkCount() == 1) {
            CachedHeadConnection prefetchConnection = PreconnectManager.getInstance().getCachedHeadConnection(url, headers);
            if (prefetchConnection != null) {
                headConnection = prefetchConnection;
                downloadInfo.setPreconnectLevel(1);
            }
        }
        // A new head request is made only when none is cached, no earlier head request failed and
        // the info allows head requests. A failure is stored on the info instead of being thrown,
        // and connectAll then falls back to the main connection.
        if (headConnection == null && !headConnectionFailed && downloadInfo.isHeadConnectionAvailable()) {
            try {
                int readTimeout = configManager.getInt(decrypt_string.decrypt(new int[]{37163, 69, 78, 95, 116, 71, 66, 73, 116, 88, 95, 89, 74, 95, 78, 76, 82}));
                boolean needHttpRetryStatus = configManager.getInt(decrypt_string.decrypt(new int[]{49314, 207, 205, 204, 203, 214, 205, 208, 253, 198, 205, 213, 204, 206, 205, 195, 198, 253, 193, 205, 204, 204, 199, 193, 214}), 0) > 0;
                headConnection = DownloadManager.requestDownloadWithRetry(url, headers, readTimeout, needHttpRetryStatus, downloadInfo);
            } catch (Throwable e) {
                downloadInfo.setHeadConnectionException(DownloadUtils.throwableToString(e));
            }
        }
    }

    /**
     * Releases the main download connection held in connection and clears the field, using the
     * same local-copy pattern as releaseConnection.
     */
    private void releaseHeadConnection() {
        HttpResponse connection = this.connection;
        if (connection != null) {
            connection.release();
            this.connection = null;
        }
    }

    /**
     * Reads the headers of either the head or the main connection and updates the info. It detects
     * stale caches, wiping them and throwing RetryThrowable, and files still valid on the server,
     * throwing DownloadFileExistException. It then computes the real content length and passes it
     * to the dispatcher. connectAll swallows failures for the head connection.
     */
    @Override
    public void validateResponse(String url, HttpConnection connection, long existDownloadChunkBytes) throws BaseException, RetryThrowable {
        String separator = decrypt_string.decrypt(new int[]{64879, 79, 13, 10, 9, 0, 29, 10, 82});
        String separator2 = decrypt_string.decrypt(new int[]{56941, 77, 14, 24, 31, 80});
        String codeMsg = decrypt_string.decrypt(new int[]{59420, 120, 127, 125, 127, 116, 121, 33, 110, 121, 111, 108, 115, 114, 111, 121, 95, 115, 120, 121, 33});
        // A null connection leaves the info unchanged.
        if (connection == null) {
            return;
        }
        try {
            ConnectionInfo connectionInfo = new ConnectionInfo(url, connection);

            int responseCode = connectionInfo.responseCode;

            String contentType = connectionInfo.getSecondDirectHeader();
            // The MIME type comes from the response only when the info does not already have one.
            if (TextUtils.isEmpty(downloadInfo.getMimeType()) && !TextUtils.isEmpty(contentType)) {
                downloadInfo.setMimeType(contentType);
            }
            supportPartial = connectionInfo.isPartialResponse();
            downloadInfo.setSupportPartial(supportPartial);

            serverIgnoresRange = connectionInfo.isSuccessful();

            String oldEtag = downloadInfo.geteTag();
            String newEtag = connectionInfo.getDirectHeader();
            String newLastModified = connectionInfo.getHeaderWithFallback();
            String contentCache = connectionInfo.getRangeHeader();

            DownloadLogger.d(TAG, codeMsg + responseCode + decrypt_string.decrypt(new int[]{19423, 255, 179, 190, 172, 171, 128, 178, 176, 187, 182, 185, 182, 186, 187, 226}) + newLastModified + decrypt_string.decrypt(new int[]{57141, 21, 118, 116, 118, 125, 112, 106, 118, 122, 123, 97, 103, 122, 121, 8}) + contentCache + decrypt_string.decrypt(new int[]{33577, 9, 68, 72, 81, 4, 72, 78, 76, 20}) + connectionInfo.getRangeLength() + decrypt_string.decrypt(new int[]{31747, 35, 106, 112, 71, 102, 111, 102, 119, 102, 64, 98, 96, 107, 102, 74, 101, 64, 107, 102, 96, 104, 69, 98, 106, 111, 102, 103, 62}) + downloadInfo.isDeleteCacheIfCheckFailed());
            DownloadLogger.d(TAG, decrypt_string.decrypt(new int[]{45325, 105, 110, 108, 110, 101, 104, 48, 107, 100, 127, 126, 121, 66, 107, 107, 126, 104, 121, 48}) + existDownloadChunkBytes + separator2 + newLastModified + separator + downloadInfo.getLastModified() + separator2 + connectionInfo.getContentLength() + separator + downloadInfo.getTotalBytes());

            if (!TextUtils.isEmpty(contentCache)) {
                downloadInfo.setCacheControl(contentCache);

                // The expiry is now plus the header's seconds. For example, 3600 moves the expiry
                // one hour ahead.
                if (connectionInfo.getRangeLength() > 0) {
                    downloadInfo.setCacheExpiredTime(System.currentTimeMillis() + connectionInfo.getRangeLength() * 1000);
                }
            }

            // Expired re-download with a known existing file: a 304, or an unchanged last-modified
            // value, means the local file is still current. That case throws file-exist, so
            // doDownload settles the name. Otherwise the old files are deleted and the download
            // continues.
            if (downloadInfo.isExpiredRedownload() && expiredRedownload && !TextUtils.isEmpty(lastErrorMessage)) {
                boolean cacheValid = responseCode == 304 || (!TextUtils.isEmpty(downloadInfo.getLastModified()) || !downloadInfo.isDeleteCacheIfCheckFailed()) && TextUtils.equals(newLastModified, downloadInfo.getLastModified());

                if (!cacheValid) {
                    DownloadUtils.deleteAllDownloadFiles(downloadInfo);
                } else {
                    DownloadLogger.d(TAG, codeMsg + responseCode + decrypt_string.decrypt(new int[]{34787, 195, 143, 130, 144, 151, 174, 140, 135, 138, 133, 138, 134, 135, 195, 141, 140, 151, 195, 128, 139, 130, 141, 132, 134, 135, 207, 195, 150, 144, 134, 195, 143, 140, 128, 130, 143, 195, 133, 138, 143, 134, 195, 195}) + newLastModified);
                    throw new DownloadFileExistException(lastErrorMessage);
                }
            }

            String emptyValue = decrypt_string.decrypt(new int[]{48229});
            // Bytes being resumed for an expired task whose last-modified value changed are no
            // longer usable, so everything is wiped and the pass retried.
            if (existDownloadChunkBytes > 0 && downloadInfo.isExpiredRedownload() && !TextUtils.equals(newLastModified, downloadInfo.getLastModified())) {
                DownloadLogger.d(TAG, decrypt_string.decrypt(new int[]{56709, 225, 230, 228, 230, 237, 224, 165, 230, 225, 235, 165, 227, 236, 233, 224, 165, 230, 237, 228, 235, 226, 224, 169, 165, 246, 234, 165, 247, 224, 241, 247, 252}));
                deleteCacheAndThrow(emptyValue, decrypt_string.decrypt(new int[]{58325, 182, 177, 187, 245, 179, 188, 185, 176, 245, 182, 189, 180, 187, 178, 176, 177}));
            }
            if (!TextUtils.isEmpty(newLastModified)) {
                downloadInfo.setLastModified(newLastModified);
            }

            // For a head connection, the 1002 error marks the head as failed in connectAll, which
            // then validates the main connection. On the main connection, an unchanged etag is
            // cleared before the cache is wiped.
            if (isResponseInvalid(responseCode, oldEtag, newEtag)) {
                if (!(connection instanceof HttpResponse)) {
                    throw new DownloadHttpException(1002, responseCode, emptyValue);
                }
                if (!TextUtils.isEmpty(oldEtag) && oldEtag.equals(newEtag)) {
                    newEtag = emptyValue;
                }
                deleteCacheAndThrow(newEtag, decrypt_string.decrypt(new int[]{26256, 245, 196, 241, 247, 176, 255, 246, 176, 227, 245, 226, 230, 245, 226, 176, 246, 249, 252, 245, 176, 243, 248, 241, 254, 247, 245, 244}));
            }

            // Resuming requires a partial reply. A full reply while bytes exist means the range
            // was ignored, so the main connection wipes and retries and the head throws 1004.
            if (supportPartial || serverIgnoresRange) {
                if (serverIgnoresRange && existDownloadChunkBytes > 0) {
                    if (connection instanceof HttpResponse) {
                        deleteCacheAndThrow(emptyValue, decrypt_string.decrypt(new int[]{6367, 183, 171, 171, 175, 255, 183, 186, 190, 187, 255, 173, 186, 174, 170, 186, 172, 171, 255, 177, 176, 171, 255, 172, 170, 175, 175, 176, 173, 171}));
                    } else {
                        throw new BaseException(1004, decrypt_string.decrypt(new int[]{20629, 252, 230, 199, 240, 230, 229, 250, 251, 230, 240, 211, 231, 250, 248, 215, 240, 242, 252, 251, 181, 247, 224, 225, 181, 243, 252, 231, 230, 225, 218, 243, 243, 230, 240, 225, 181, 171, 181, 165}));
                    }
                }
            } else {
                // Any other status is refused. A 403 becomes 1047, which onTaskFailed hands to the
                // forbidden handler, and other codes become an HTTP exception with code 1004.
                if (responseCode == 403) {
                    throw new BaseException(1047, decrypt_string.decrypt(new int[]{54185, 219, 204, 218, 217, 198, 199, 218, 204, 137, 202, 198, 205, 204, 137, 204, 219, 219, 198, 219, 137, 147, 137, 157, 153, 154}));
                }
                throw new DownloadHttpException(1004, responseCode, decrypt_string.decrypt(new int[]{65305, 107, 124, 106, 105, 118, 119, 106, 124, 57, 122, 118, 125, 124, 57, 124, 107, 107, 118, 107, 57, 35, 57}) + responseCode);
            }

            long serverTotalBytes = connectionInfo.getContentLength();
            // On the head connection, a negative length with the secondary flag set counts as a
            // failed head, which forces the main connection.
            if (!(connection instanceof HttpResponse) && serverTotalBytes < 0 && DownloadInfoChecks.isSecondaryFlagEnabled(downloadInfo)) {
                throw new BaseException(1004, emptyValue);
            }

            // A file name is parsed from the response only when the info has no name yet.
            String newName = TextUtils.isEmpty(downloadInfo.getName()) ? DownloadUtils.parseFileName(connection, downloadInfo.getUrl()) : emptyValue;

            boolean isChunked = connectionInfo.shouldSkipContentLength();
            unknownFileLength = isChunked;
            // A zero length that is not chunked is rejected for the head connection only.
            if (!isChunked && serverTotalBytes == 0 && !(connection instanceof HttpResponse)) {
                throw new BaseException(1004, emptyValue);
            }

            long realContentLength;
            if (isChunked) {
                realContentLength = -1L;
            } else {
                String headerValue = DownloadUtils.getResponseHeaderField(connection, decrypt_string.decrypt(new int[]{4689, 18, 62, 63, 37, 52, 63, 37, 124, 3, 48, 63, 54, 52}));
                DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{59535, 233, 230, 253, 252, 251, 204, 224, 225, 225, 234, 236, 251, 230, 224, 225, 181, 175, 236, 224, 225, 251, 234, 225, 251, 221, 238, 225, 232, 234, 175, 178, 175}) + headerValue);
                // Unless the setting disables it (the default is true), the total is parsed from
                // the header read here. Otherwise it is existing plus reported bytes. For example,
                // 4000 already stored plus 6000 from the server gives 10000.
                if (!TextUtils.isEmpty(headerValue) && configManager.getBoolean(decrypt_string.decrypt(new int[]{17015, 17, 30, 15, 40, 16, 18, 3, 40, 3, 24, 3, 22, 27, 40, 21, 14, 3, 18, 4}), true)) {
                    realContentLength = DownloadUtils.parseTotalLength(headerValue);
                    DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{9362, 244, 251, 224, 225, 230, 209, 253, 252, 252, 247, 241, 230, 251, 253, 252, 168, 178, 163, 178, 230, 253, 230, 243, 254, 222, 247, 252, 245, 230, 250, 178, 175, 178}) + realContentLength);
                } else {
                    realContentLength = existDownloadChunkBytes + serverTotalBytes;
                    DownloadLogger.e(TAG, decrypt_string.decrypt(new int[]{30386, 212, 219, 192, 193, 198, 241, 221, 220, 220, 215, 209, 198, 219, 221, 220, 136, 146, 128, 146, 198, 221, 198, 211, 222, 254, 215, 220, 213, 198, 218, 146, 143, 146}) + realContentLength + decrypt_string.decrypt(new int[]{36439, 123, 119, 52, 56, 57, 35, 50, 57, 35, 27, 50, 57, 48, 35, 63, 119, 106, 119}) + serverTotalBytes);
                }
            }

            // For tasks with a key and a known total, a length mismatch means the remote file
            // changed. The main connection wipes and retries, and the head throws 1002.
            if (!TextUtils.isEmpty(downloadInfo.getTaskKey()) && downloadInfo.getTotalBytes() > 0 && realContentLength != downloadInfo.getTotalBytes()) {
                if (!(connection instanceof HttpResponse)) {
                    throw new DownloadHttpException(1002, responseCode, emptyValue);
                }
                deleteCacheAndThrow(emptyValue, decrypt_string.decrypt(new int[]{37250, 228, 235, 238, 231, 162, 246, 237, 246, 227, 238, 206, 231, 236, 229, 246, 234, 162, 225, 234, 227, 236, 229, 231, 230}));
            }

            // A pause or cancel during validation leaves the info without the new length.
            if (isStoppedOrPaused()) {
                return;
            }

            // With an expected length and the check setting equal to 1, a mismatch raises 1070.
            // handleRetryError treats 1070 like exhausted retries, which forces a backup URL.
            if (downloadInfo.getExpectFileLength() > 0 && DownloadSettings.forId(downloadInfo.getId()).getInt(decrypt_string.decrypt(new int[]{55342, 72, 65, 92, 77, 75, 113, 77, 70, 75, 77, 69, 113, 72, 71, 66, 75, 113, 66, 75, 64, 73, 90, 70})) == 1 && downloadInfo.getExpectFileLength() != realContentLength) {
                throw new BaseException(1070, decrypt_string.decrypt(new int[]{52485, 96, 125, 117, 96, 102, 113, 67, 108, 105, 96, 73, 96, 107, 98, 113, 109, 37, 56, 37}) + downloadInfo.getExpectFileLength() + decrypt_string.decrypt(new int[]{25281, 225, 237, 225, 181, 174, 181, 160, 173, 141, 164, 175, 166, 181, 169, 225, 252, 225}) + realContentLength);
            }

            eventDispatcher.onDownloadInfoReady(realContentLength, newEtag, newName);
        } catch (BaseException e) {
            throw e;
        } catch (RetryThrowable e) {
            throw e;
        } catch (Throwable e) {
            DownloadUtils.parseException(e, decrypt_string.decrypt(new int[]{38731, 3, 42, 37, 47, 39, 46, 13, 34, 57, 56, 63, 8, 36, 37, 37, 46, 40, 63, 34, 36, 37}));
        }
    }

    /**
     * A 412 is always invalid. A changed etag counts only when the server answered with range
     * support. A 201 or 416 counts only when bytes were already downloaded.
     */
    private boolean isResponseInvalid(int responseCode, String oldETag, String newETag) {
        if (responseCode == 412) {
            return true;
        } else if (!TextUtils.isEmpty(oldETag) && !TextUtils.isEmpty(newETag) && !oldETag.equals(newETag) && (serverIgnoresRange || supportPartial)) {
            return true;
        }
        if ((responseCode == 201 || responseCode == 416) && downloadInfo.getCurBytes() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Always ends by throwing RetryThrowable, after wiping chunks, segments and files and saving
     * the reset info with the given etag. doDownload then spends one retry.
     */
    private void deleteCacheAndThrow(String etag, String errMsg) throws RetryThrowable {
        downloadCache.removeChunks(downloadInfo.getId());
        downloadCache.removeSegments(downloadInfo.getId());
        DownloadUtils.deleteAllDownloadFiles(downloadInfo);
        resumable = false;
        downloadInfo.resetDataForEtagEndure(etag);
        downloadCache.updateInfo(downloadInfo);
        throw new RetryThrowable(errMsg);
    }

    /**
     * When splitting is allowed, a resumed task keeps its cached chunk count. A fresh task asks
     * the strategy for a count and adjusts it for the current network quality, for example 4
     * reduced to 2. Any result of zero or less becomes 1, and a task that may not split always
     * gets 1.
     */
    private int calculateChunkCount(long totalBytes, List<DownloadChunk> chunks) {
        int chunkCount;
        if (canSplitChunks()) {
            if (resumable) {
                chunkCount = chunks != null ? chunks.size() : downloadInfo.getChunkCount();
            } else {
                int count;
                if (chunkStrategy != null) {
                    count = chunkStrategy.getChunkCount(totalBytes);
                } else {
                    count = defaultChunkStrategy.getChunkCount(totalBytes);
                }

                // The measured network quality is stored on the info as well as used for the
                // adjustment.
                NetworkQuality networkQuality = NetworkQualityManager.getInstance().getCurrentQuality();
                DownloadLogger.d(TAG, String.format(decrypt_string.decrypt(new int[]{29629, 243, 216, 201, 202, 210, 207, 214, 236, 200, 220, 209, 212, 201, 196, 157, 212, 206, 157, 135, 157, 152, 206}), networkQuality.name()));

                downloadInfo.setNetworkQuality(networkQuality);

                if (chunkAdjustCalculator != null) {
                    chunkCount = chunkAdjustCalculator.adjustChunkCount(count, networkQuality);
                } else {
                    chunkCount = defaultChunkCalculator.adjustChunkCount(count, networkQuality);
                }
            }
            if (chunkCount <= 0) {
                chunkCount = 1;
            }
        } else {
            chunkCount = 1;
        }
        if (DownloadLogger.isDebug()) {
            DownloadLogger.d(TAG, String.format(decrypt_string.decrypt(new int[]{46569, 138, 129, 156, 135, 130, 201, 138, 134, 156, 135, 157, 201, 211, 201, 204, 154, 201, 143, 134, 155, 201, 204, 154, 201, 138, 134, 135, 157, 140, 135, 157, 165, 140, 135, 211, 204, 154}), String.valueOf(chunkCount), downloadInfo.getName(), String.valueOf(totalBytes)));
        }
        return chunkCount;
    }

    /**
     * Splitting needs info that is not an expired re-download, a fresh start or an already
     * multi-chunk resume, no previous chunk downgrade, partial-content support, and a known
     * length.
     */
    private boolean canSplitChunks() {
        DownloadInfo downloadInfo = this.downloadInfo;
        return downloadInfo != null && !downloadInfo.isExpiredRedownload() && (!resumable || this.downloadInfo.getChunkCount() > 1) && !this.downloadInfo.isChunkDowngradeRetryUsed() && supportPartial && !unknownFileLength;
    }

    /**
     * Turns chunks into runnables and runs them until all finish. Each chunk's length comes from
     * its offsets, and a chunk with nothing left is skipped.
     */
    private void createChunkTasks(List<DownloadChunk> chunks, long totalBytes) throws BaseException {
        for (DownloadChunk chunk : chunks) {
            if (chunk == null) {
                continue;
            }
            long chunkBytes;
            // An end offset of 0 marks the open-ended last chunk. For example, total 1000 and
            // current 750 gives 250, while end 499 and current 250 gives 250.
            if (chunk.getEndOffset() == 0) {
                chunkBytes = totalBytes - chunk.getCurrentOffset();
            } else {
                chunkBytes = chunk.getEndOffset() - chunk.getCurrentOffset() + 1;
            }
            if (chunkBytes <= 0) {
                continue;
            }
            chunk.setTotalLength(chunkBytes);

            // When the first connection is reused and no head connection served the request, chunk
            // 0 streams over the already open main connection and the other chunks open their own.
            if (downloadInfo.isNeedReuseFirstConnection() && connection != null && (!downloadInfo.isHeadConnectionAvailable() || headConnectionFailed)) {
                if (chunk.getSegmentIndex() == 0) {
                    // the first chunk reuses the already opened connection
                    ProgressListener breakpointWrite = new ProgressListener(chunk, downloadTask, connection, this);
                    chunkRunnables.add(breakpointWrite);
                } else if (chunk.getSegmentIndex() > 0) {
                    ProgressListener realDownload = new ProgressListener(chunk, downloadTask, this);
                    chunkRunnables.add(realDownload);
                }
            } else {
                ProgressListener realDownload = new ProgressListener(chunk, downloadTask, this);
                chunkRunnables.add(realDownload);
            }
        }
        if (BinderUtils.isFlagEnabled(64)) {
            List<Runnable> chunkRunnableWrapList = new ArrayList<>(chunkRunnables.size());
            for (ProgressListener runnable : chunkRunnables) {
                // Pause or cancel is applied to each runnable before scheduling, so none start
                // after a stop.
                if (downloadState == RunStatus.RUN_STATUS_PAUSE) {
                    runnable.pause();
                } else if (downloadState == RunStatus.RUN_STATUS_CANCEL) {
                    runnable.cancel();
                } else {
                    chunkRunnableWrapList.add(runnable);
                }
            }
            // the first chunk runs on this thread, the others on the pool
            Runnable runnable = chunkRunnableWrapList.remove(0);
            try {
                List<Future> futures = DownloadManagerImpl.submitAll(chunkRunnableWrapList);
                while (runnable != null) {
                    if (isStoppedOrPaused()) {
                        return;
                    }
                    try {
                        runnable.run();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    // Keeps taking queued, not yet started work onto this thread until the helper
                    // returns null.
                    runnable = DownloadManagerImpl.removeQueuedFuture(futures);
                }

                // Waits for every unfinished future. Their exceptions are ignored, because chunk
                // failures already arrive through onChunkFailed.
                if (futures != null && !futures.isEmpty()) {
                    for (Future f : futures) {
                        if (f != null && !f.isDone()) {
                            try {
                                f.get();
                            } catch (Throwable throwable) {
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
            }
        } else {
            List<Callable<Object>> runnables = new ArrayList<>(chunkRunnables.size());
            for (ProgressListener runnable : chunkRunnables) {
                if (downloadState == RunStatus.RUN_STATUS_PAUSE) {
                    runnable.pause();
                } else if (downloadState == RunStatus.RUN_STATUS_CANCEL) {
                    runnable.cancel();
                } else {
                    runnables.add(Executors.callable(runnable));
                }
            }

            // The stop check comes after the runnables are paused or cancelled and before
            // invokeAll blocks this thread until all chunks finish.
            if (isStoppedOrPaused()) {
                return;
            }

            try {
                DownloadManagerImpl.invokeAll(runnables);
            } catch (InterruptedException e) {
                // An interrupt while waiting for the chunks becomes error 1020.
                throw new BaseException(1020, e);
            }
        }
    }

    /**
     * The chunk covers the rest of the file, for example total 10000 with offset 4000 gives 6000.
     * The count is saved as 1 before the direct downloader takes over the open connection.
     */
    private void startSingleConnection(DownloadChunk debugChunk, String url, HttpResponse connection) throws BaseException {
        debugChunk.setTotalLength(downloadInfo.getTotalBytes() - debugChunk.getCurrentOffset());
        downloadInfo.setChunkCount(1);
        downloadCache.updateInfo(downloadInfo);

        directDownloader = new DownloadResponseHandler(downloadInfo, url, connection, debugChunk, this);
        startDirectDownload();
    }

    /**
     * A pause or cancel that came in before start is applied here, with stored status -4 or -2,
     * instead of starting the transfer.
     */
    private void startDirectDownload() throws BaseException {
        if (directDownloader != null) {
            if (downloadState == RunStatus.RUN_STATUS_PAUSE) {
                downloadInfo.setStatus(-4);
                directDownloader.pause();
            } else if (downloadState == RunStatus.RUN_STATUS_CANCEL) {
                downloadInfo.setStatus(-2);
                directDownloader.cancel();
            } else {
                directDownloader.download();
            }
        }
    }

    /**
     * Checks the free space for the temp file and reserves its length.
     */
    @Override
    public void checkSpaceAndAllocate(long totalLength) throws BaseException {
        String logSuffix = decrypt_string.decrypt(new int[]{36607, 178, 189});
        String logLabel = decrypt_string.decrypt(new int[]{3031, 251, 247, 186, 162, 164, 163, 132, 178, 163, 155, 178, 185, 176, 163, 191, 247, 234, 247});
        String filePath = downloadInfo.getTempPath();
        String fileName = downloadInfo.getTempName();

        if (DownloadUtils.isInvalidLength(totalLength)) {
            return;
        }

        BufferedFileWriter fileWriter = DownloadUtils.createFileWriter(downloadInfo, filePath, fileName, -1);

        try {
            long length = new File(filePath, fileName).length();
            // The bytes still needed are the target length minus what the temp file already holds.
            long requireSpaceBytes = totalLength - length;
            long availableSpace = DownloadUtils.getAvailableSpaceBytes(filePath);

            DownloadSettings param = DownloadSettings.forId(downloadInfo.getId());
            int noSpaceFlag = param.getInt(decrypt_string.decrypt(new int[]{6062, 221, 222, 207, 205, 203, 241, 200, 199, 194, 194, 241, 222, 207, 220, 218, 241, 202, 193, 217, 192, 194, 193, 207, 202}), 0);

            String messageSuffix = decrypt_string.decrypt(new int[]{11625, 73, 89});
            String messagePrefix = decrypt_string.decrypt(new int[]{19431, 134, 145, 134, 142, 139, 134, 133, 139, 130, 180, 151, 134, 132, 130, 199});

            long allocateLength = totalLength;
            boolean failOnAllocate = true;
            // Default mode: no free space raises 1052, and less than needed raises out-of-space
            // with both numbers.
            if (noSpaceFlag != 1) {
                if (availableSpace <= 0) {
                    throw new BaseException(1052, messagePrefix + (availableSpace == 0 ? "=" : "<") + messageSuffix);
                } else if (availableSpace < requireSpaceBytes) {
                    throw new DownloadOutOfSpaceException(availableSpace, requireSpaceBytes);
                }
            } else {
                // Lenient mode, when the setting equals 1. It clears the resume threshold and, if
                // the file is already full size, measures the need as the bytes still to download.
                resumeThresholdBytes = 0;

                if (requireSpaceBytes <= 0) {
                    requireSpaceBytes = downloadInfo.getTotalBytes() - downloadInfo.getCurBytes();
                }
                if (availableSpace < requireSpaceBytes) {
                    DownloadLogger.w(TAG, decrypt_string.decrypt(new int[]{10541, 78, 69, 72, 78, 70, 126, 93, 76, 78, 72, 98, 91, 72, 95, 75, 65, 66, 90, 23, 13, 78, 66, 67, 89, 72, 67, 89, 97, 72, 67, 74, 89, 69, 13, 16, 13}) + DownloadUtils.bytesToMb(totalLength) + decrypt_string.decrypt(new int[]{5871, 162, 173, 195, 207, 139, 128, 152, 129, 131, 128, 142, 139, 138, 139, 207, 210, 207}) + DownloadUtils.bytesToMb(length) + decrypt_string.decrypt(new int[]{52569, 20, 27, 117, 121, 43, 60, 40, 44, 48, 43, 60, 61, 121, 100, 121}) + DownloadUtils.bytesToMb(requireSpaceBytes) + decrypt_string.decrypt(new int[]{6482, 31, 16, 126, 114, 51, 36, 51, 59, 62, 51, 48, 62, 55, 114, 111, 114}) + DownloadUtils.bytesToMb(availableSpace) + logSuffix);
                    // With zero free space, a second setting decides between failing with 1052 and
                    // going on with failOnAllocate cleared.
                    if (availableSpace <= 0) {
                        if (param.getInt(decrypt_string.decrypt(new int[]{60941, 105, 98, 122, 99, 97, 98, 108, 105, 82, 122, 101, 104, 99, 82, 126, 125, 108, 110, 104, 82, 99, 104, 106, 108, 121, 100, 123, 104}), 0) != 1) {
                            throw new BaseException(1052, messagePrefix + (availableSpace == 0 ? "=" : "<") + messageSuffix);
                        }
                        failOnAllocate = false;
                    } else {
                        long remainSpaceBytes = availableSpace;

                        int reserveMb = param.getInt(decrypt_string.decrypt(new int[]{50003, 32, 35, 50, 48, 54, 12, 53, 58, 63, 63, 12, 62, 58, 61, 12, 56, 54, 54, 35, 12, 62, 49}), 100);
                        if (reserveMb > 0) {
                            // Keeps a reserve (100 MB by default) and sets the threshold where
                            // handleProgress checks again. For example, 300 MB free gives 200 MB
                            // usable, and the threshold becomes curBytes plus 200 MB.
                            remainSpaceBytes = availableSpace - reserveMb * 1024L * 1024L;

                            DownloadLogger.w(TAG, decrypt_string.decrypt(new int[]{13660, 63, 52, 57, 63, 55, 15, 44, 61, 63, 57, 19, 42, 57, 46, 58, 48, 51, 43, 102, 124, 49, 53, 50, 23, 57, 57, 44, 124, 97, 124}) + reserveMb + decrypt_string.decrypt(new int[]{47752, 197, 202, 164, 168, 235, 233, 230, 204, 231, 255, 230, 228, 231, 233, 236, 168, 181, 168}) + DownloadUtils.bytesToMb(remainSpaceBytes) + logSuffix);

                            if (remainSpaceBytes <= 0) {
                                throw new DownloadOutOfSpaceException(availableSpace, requireSpaceBytes);
                            }
                            resumeThresholdBytes = downloadInfo.getCurBytes() + remainSpaceBytes;
                        }
                        // The fallback size is what fits. For example, a 500 MB file with 100 MB
                        // present and 200 MB usable falls back to 300 MB.
                        if (length < totalLength && remainSpaceBytes + length <= totalLength) {
                            allocateLength = remainSpaceBytes + length;
                        }
                    }
                }
            }

            try {
                // Reserves the full length first. Only if that fails is the smaller fallback size
                // tried.
                fileWriter.truncate(totalLength);
            } catch (Throwable tr2) {
                DownloadLogger.e(TAG, decrypt_string.decrypt(new int[]{4184, 59, 48, 61, 59, 51, 11, 40, 57, 59, 61, 23, 46, 61, 42, 62, 52, 55, 47, 98, 120, 43, 61, 44, 20, 61, 54, 63, 44, 48, 105, 120, 61, 120, 101, 120}) + tr2 + logLabel + failOnAllocate);
                // fall back to the length that fits into the free space
                if (allocateLength >= totalLength || allocateLength <= 0 || allocateLength <= length) {
                    if (failOnAllocate) {
                        throw new BaseException(1040, tr2);
                    }
                } else {
                    try {
                        fileWriter.truncate(allocateLength);
                    } catch (Throwable tr3) {
                        DownloadLogger.e(TAG, decrypt_string.decrypt(new int[]{1520, 147, 152, 149, 147, 155, 163, 128, 145, 147, 149, 191, 134, 149, 130, 150, 156, 159, 135, 202, 208, 131, 149, 132, 188, 149, 158, 151, 132, 152, 194, 208, 149, 136, 208, 205, 208}) + tr3 + logLabel + failOnAllocate);
                        if (failOnAllocate) {
                            throw new BaseException(1040, tr3);
                        }
                    }
                }
            }
        } finally {
            // The writer is closed on every exit, including the exceptions thrown above.
            DownloadUtils.safeClose(new Closeable[]{fileWriter});
        }
    }

    private void connectWithRetry(String url, List<KeyValuePair> headers) throws BaseException, RetryThrowable {
        // An open main connection is reused, so a pass calls this at most once for real work.
        if (connection != null) {
            return;
        }

        CachedDownloadConnection prefetchConnection = null;
        // Only single-chunk tasks may take a cached preconnected download connection. Using it
        // records preconnect level 2.
        if (downloadInfo.getChunkCount() == 1) {
            prefetchConnection = PreconnectManager.getInstance().getCachedConnection(url, headers);
        }

        if (prefetchConnection != null) {
            setHttpStatus(connection);
            downloadInfo.setPreconnectLevel(2);
            connection = prefetchConnection;
        } else {
            try {
                boolean needDefaultHttpServiceBackUp = downloadInfo.isNeedDefaultHttpServiceBackUp();
                int maxBytes = downloadInfo.getMaxBytes();
                int readTimeout = configManager.getInt(decrypt_string.decrypt(new int[]{42545, 95, 84, 69, 110, 93, 88, 83, 110, 66, 69, 67, 80, 69, 84, 86, 72}));
                boolean needHttpRetryStatus = configManager.getInt(decrypt_string.decrypt(new int[]{51589, 232, 234, 235, 236, 241, 234, 247, 218, 225, 234, 242, 235, 233, 234, 228, 225, 218, 230, 234, 235, 235, 224, 230, 241}), 0) > 0;
                connection = DownloadManager.downloadConnectionWithRetry(needDefaultHttpServiceBackUp, maxBytes, url, null, headers, readTimeout, needHttpRetryStatus, downloadInfo);
            } catch (BaseException e) {
                throw e;
            } catch (Throwable throwable) {
                // For an expired re-download, a cache-hit error on a request sent with re-download
                // headers means the local file is still valid. The expiry is moved forward by
                // max-age, or by a per-task setting defaulting to 300 seconds, and file-exist is
                // thrown.
                if (downloadInfo.isExpiredRedownload() && DownloadUtils.isCacheHitError(throwable) && DownloadUtils.hasRedownloadHeaders(headers)) {
                    // the cached file is still valid, refresh its expiry time
                    DownloadLogger.d(TAG, decrypt_string.decrypt(new int[]{43208, 172, 171, 169, 171, 160, 173, 245, 173, 176, 173, 171, 173, 184, 161, 188, 167, 166, 232, 186, 173, 187, 184, 167, 166, 187, 173, 139, 167, 172, 173, 245, 251, 248, 252, 232, 164, 169, 187, 188, 133, 167, 172, 161, 174, 161, 173, 172, 232, 166, 167, 188, 232, 171, 160, 169, 166, 175, 173, 172, 228, 232, 189, 187, 173, 232, 164, 167, 171, 169, 164, 232, 174, 161, 164, 173, 230, 230, 232, 167, 164, 172, 232, 171, 169, 171, 160, 173, 139, 167, 166, 188, 186, 167, 164, 245}) + downloadInfo.getCacheControl());
                    long expireDelta = DownloadUtils.parseMaxAge(downloadInfo.getCacheControl());
                    if (expireDelta <= 0) {
                        expireDelta = DownloadSettings.forId(downloadInfo.getId()).getInt(decrypt_string.decrypt(new int[]{12510, 186, 187, 184, 191, 171, 178, 170, 129, 237, 238, 234, 129, 179, 191, 166, 129, 191, 185, 187}), 300);
                    }
                    downloadInfo.setCacheExpiredTime(System.currentTimeMillis() + expireDelta * 1000);

                    throw new DownloadFileExistException(lastErrorMessage);
                }
                String emptyEtag = decrypt_string.decrypt(new int[]{53139});
                // Conflict and invalid-range errors wipe the cache and throw RetryThrowable.
                // Others are converted by parseException.
                if (DownloadUtils.isResponseCodeConflict(throwable)) {
                    deleteCacheAndThrow(emptyEtag, decrypt_string.decrypt(new int[]{47218, 26, 6, 6, 2, 82, 17, 29, 22, 23, 82, 70, 67, 68}));
                } else if (DownloadUtils.isRequestRangeInvalid(throwable)) {
                    deleteCacheAndThrow(emptyEtag, decrypt_string.decrypt(new int[]{2674, 26, 6, 6, 2, 82, 17, 29, 22, 23, 82, 70, 67, 64}));
                } else {
                    DownloadUtils.parseException(throwable, decrypt_string.decrypt(new int[]{57375, 92, 109, 122, 126, 107, 122, 89, 118, 109, 108, 107, 92, 112, 113, 113, 122, 124, 107, 118, 112, 113}));
                }
            } finally {
                // Records the response status, or -1 when unavailable, on every attempt,
                // successful or not.
                setHttpStatus(connection);
            }
        }
        // A missing connection after all attempts is error 1022.
        if (connection == null) {
            throw new BaseException(1022, new IOException(decrypt_string.decrypt(new int[]{57557, 177, 186, 162, 187, 185, 186, 180, 177, 245, 182, 180, 187, 242, 161, 245, 182, 186, 187, 161, 188, 187, 160, 176, 249, 245, 179, 188, 167, 166, 161, 150, 186, 187, 187, 176, 182, 161, 188, 186, 187, 245, 188, 166, 245, 187, 160, 185, 185})));
        }
    }

    /**
     * Tries the head request first. Any failure validating it only sets headConnectionFailed. The
     * main connection is then opened and validated when no head connection exists or it failed,
     * and its errors propagate to doDownload.
     */
    private void connectAll(String url, List<KeyValuePair> headers, long existDownloadChunkBytes) throws BaseException, RetryThrowable {
        connectHead(url, headers, existDownloadChunkBytes);

        HttpConnection headConnection = this.headConnection;
        if (headConnection != null) {
            try {
                validateResponse(url, headConnection, existDownloadChunkBytes);
            } catch (Throwable throwable) {
                headConnectionFailed = true;
            }
        }

        if (this.headConnection == null || headConnectionFailed) {
            connectWithRetry(url, headers);

            validateResponse(url, connection, existDownloadChunkBytes);
        }
    }

    /**
     * Merges the stored record for this id into the live info, then refreshes the retry counter,
     * because the used-retry count may come from the store.
     */
    private void loadCacheInfo() throws DownloadFileExistException {
        String updateOnExistKey = decrypt_string.decrypt(new int[]{27851, 173, 162, 179, 148, 173, 162, 167, 174, 148, 174, 179, 162, 184, 191, 148, 190, 187, 175, 170, 191, 174, 148, 175, 164, 188, 165, 167, 164, 170, 175, 148, 162, 165, 173, 164});
        boolean cacheCopied = false;
        boolean needUpdate = true;
        try {
            int downloadId = downloadInfo.getId();
            if (downloadCache != null) {
                // With flag 2048 set, waits for the cache to be ready before reading from it.
                if (BinderUtils.isFlagEnabled(2048)) {
                    downloadCache.awaitReady();
                }
                DownloadInfo downloadedInfo = downloadCache.getInfo(downloadId);
                if (downloadedInfo != null && !downloadedInfo.isNewTask()) {
                    String localSavePath = downloadInfo.getSavePath();
                    String md5 = downloadInfo.getMd5();
                    downloadInfo.copyFromCacheData(downloadedInfo, true);

                    cacheCopied = BinderUtils.isFlagEnabled(4096) && downloadedInfo != downloadInfo;
                    // Same save path and a complete file matching the md5 ends the task as already
                    // downloaded.
                    if (localSavePath.equals(downloadedInfo.getSavePath()) && DownloadUtils.isFileDownloaded(downloadedInfo, false, md5)) {
                        throw new DownloadFileExistException(downloadedInfo.getName());
                    }

                    // If the stored record resolves to another id, this id's stale record is
                    // dropped. Otherwise the info is saved again only when the cached copy was a
                    // separate object.
                    if (DownloadManager.queryDownloadRecord(downloadedInfo) != downloadId) {
                        try {
                            downloadCache.removeTask(downloadId);
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        }
                    } else {
                        needUpdate = cacheCopied;
                    }
                } else {
                    // No stored record, or one marked as new, resets the info before the first
                    // pass.
                    downloadInfo.reset();
                }
            } else {
                needUpdate = false;
            }
            initRetryCount();
        } catch (DownloadFileExistException e) {
            // The merged info is saved before rethrowing, so the existing-file outcome persists.
            if (cacheCopied) {
                try {
                    if (!needUpdate || configManager.getBoolean(updateOnExistKey)) {
                        downloadCache.updateInfo(downloadInfo);
                    }
                } catch (SQLiteException e1) {
                    e1.printStackTrace();
                }
            }
            throw e;
        } catch (Throwable e) {
            // Other failures are reported to the monitor as 1003 and swallowed, so the download
            // still runs with the info as it stands.
            try {
                if (downloadTask != null && downloadInfo != null) {
                    MonitorDepend monitor = downloadTask.getMonitorDepend();
                    BaseException baseException = new BaseException(1003, DownloadUtils.getThrowableMsg(e, decrypt_string.decrypt(new int[]{64532, 119, 124, 113, 119, 127, 64, 117, 103, 127, 87, 117, 119, 124, 113})));
                    DownloadMonitor.reportToMonitorDepend(monitor, downloadInfo, baseException, downloadInfo.getStatus());
                }
            } finally {
                if (cacheCopied) {
                    try {
                        downloadCache.updateInfo(downloadInfo);
                    } catch (SQLiteException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            return;
        }
        if (needUpdate) {
            try {
                downloadCache.updateInfo(downloadInfo);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One full pass: load cache, settle an existing file, then loop through checks, connection,
     * space reservation and transfer. Retryable failures repeat the loop. handleCompletion runs in
     * the finally on every exit.
     */
    private void doDownload() {
        try {
            downloadState = RunStatus.RUN_STATUS_NONE;

            downloadInfo.updateStartDownloadTime();
            downloadInfo.resetRealStartDownloadTime();

            long taskStartTimestamp = System.currentTimeMillis();
            downloadInfo.setFirstSpeedTime(-1);

            boolean cacheInfoFailFlag = false;
            try {
                loadCacheInfo();
            } catch (DownloadFileExistException e) {
                DownloadLogger.d(TAG, decrypt_string.decrypt(new int[]{2547, 149, 154, 159, 150, 211, 150, 139, 154, 128, 135, 211}) + e.getExistTargetFileName());
                lastErrorMessage = e.getExistTargetFileName();
                cacheInfoFailFlag = true;
            }

            // onRetryStart is sent only on the first pass. Reruns arrive with needRetry already
            // set.
            if (!needRetry) {
                eventDispatcher.onRetryStart();
            }
            needRetry = false;

            if (isStoppedOrPaused()) {
                return;
            }

            // An existing file ends the pass through name resolution, unless it has expired and
            // must be downloaded again.
            if (!TextUtils.isEmpty(lastErrorMessage) && cacheInfoFailFlag) {
                if (downloadInfo.isExpiredRedownload()) {
                    expiredRedownload = DownloadUtils.isFileExpired(downloadInfo);
                }
                if (!expiredRedownload) {
                    resolveStatusByName();
                    return;
                }
            }

            while (true) {
                if (isStoppedOrPaused()) {
                    break;
                }
                // Only a retryable BaseException or a RetryThrowable with retries left sets retry.
                // Every other outcome returns after one iteration.
                boolean retry = false;
                try {
                    checkSaveDir();
                    checkAlreadyDownloaded();
                    checkWifiRequirement();
                    // Read before checkDownloadedBytes may wipe them. The list is only used when
                    // the task stays resumable, which means nothing was wiped.
                    List<DownloadChunk> cachedChunks = downloadCache.getChunks(downloadInfo.getId());

                    checkDownloadedBytes();

                    if (tryResumeSingleChunk()) {
                        DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{40348, 248, 243, 235, 242, 240, 243, 253, 248, 207, 249, 251, 241, 249, 242, 232, 239, 188, 238, 249, 232, 233, 238, 242}));
                        return;
                    }

                    String url = downloadInfo.getConnectionUrl();

                    if (isStoppedOrPaused()) {
                        return;
                    }

                    long existDownloadChunkBytes = resumable ? DownloadUtils.getExistDownloadBytes(downloadInfo) : 0;

                    // The initial chunk starts at the existing byte count, so the request headers
                    // ask for the rest of the file.
                    DownloadChunk debugChunk = createInitialChunk(downloadInfo, existDownloadChunkBytes);
                    List<KeyValuePair> headers = buildRequestHeaders(debugChunk);
                    DownloadUtils.appendCommonHeaders(headers, downloadInfo);
                    DownloadUtils.appendExtraHeaders(headers, downloadInfo);

                    downloadInfo.setPreconnectLevel(0);

                    long allConnectStartTimestamp = System.currentTimeMillis();
                    // Connect time accumulates in the finally, so failed attempts count too.
                    try {
                        connectAll(url, headers, existDownloadChunkBytes);
                    } finally {
                        downloadInfo.increaseAllConnectTime(System.currentTimeMillis() - allConnectStartTimestamp);
                    }

                    if (isStoppedOrPaused()) {
                        return;
                    }

                    long totalBytes = downloadInfo.getTotalBytes();

                    // Runs after the connection step, using the total stored on the info, so space
                    // is reserved for the length the server reported.
                    checkSpaceAndAllocate(totalBytes);

                    int chunkCountSize = calculateChunkCount(totalBytes, cachedChunks);

                    if (isStoppedOrPaused()) {
                        return;
                    }

                    if (chunkCountSize <= 0) {
                        throw new BaseException(1032, decrypt_string.decrypt(new int[]{21707, 168, 163, 190, 165, 160, 136, 164, 190, 165, 191, 235, 162, 184, 235, 251}));
                    }

                    // When the head request succeeded, no main connection exists yet, so one is
                    // opened here for the single-chunk transfer.
                    singleChunk = chunkCountSize == 1;
                    if (singleChunk) {
                        if (connection == null) {
                            allConnectStartTimestamp = System.currentTimeMillis();
                            try {
                                connectWithRetry(url, headers);
                            } finally {
                                downloadInfo.increaseAllConnectTime(System.currentTimeMillis() - allConnectStartTimestamp);
                            }
                        }

                        if (isStoppedOrPaused()) {
                            return;
                        }

                        downloadInfo.setFirstSpeedTime(System.currentTimeMillis() - taskStartTimestamp);
                        resetBackupRetry();
                        startSingleConnection(debugChunk, url, connection);
                    } else {
                        // Unless chunk 0 reuses it, the main connection is released because every
                        // chunk opens its own.
                        if (!downloadInfo.isNeedReuseFirstConnection()) {
                            releaseHeadConnection();
                        }

                        if (isStoppedOrPaused()) {
                            return;
                        }

                        resetBackupRetry();
                        downloadInfo.setFirstSpeedTime(System.currentTimeMillis() - taskStartTimestamp);
                        // Resumed tasks continue their cached chunks, which must match the
                        // computed count. Fresh tasks are split evenly.
                        if (resumable) {
                            createChunkTasks_fromCount(chunkCountSize, cachedChunks);
                        } else {
                            splitChunks(totalBytes, chunkCountSize);
                        }
                    }
                } catch (DownloadFileExistException e) {
                    resolveStatusByName();
                } catch (BaseException e) {
                    DownloadLogger.w(TAG, decrypt_string.decrypt(new int[]{16814, 202, 193, 217, 192, 194, 193, 207, 202, 231, 192, 192, 203, 220, 148, 142, 204, 207, 221, 203, 235, 214, 205, 203, 222, 218, 199, 193, 192, 142, 147, 142}) + e);
                    if (downloadState != RunStatus.RUN_STATUS_CANCEL) {
                        // Codes 1025 and 1009 from checkAlreadyDownloaded mean the work is done
                        // elsewhere or already complete, so the state becomes
                        // end-for-existing-file.
                        if (e.getErrorCode() == 1025 || e.getErrorCode() == 1009) {
                            downloadState = RunStatus.RUN_STATUS_END_FOR_FILE_EXIST;
                        } else if (!shouldRetry(e)) {
                            onError(e);
                        } else {
                            // A retryable error may require wiping before retrying. A RETURN
                            // result from onTaskFailed means that method has already settled the
                            // outcome.
                            if (DownloadUtils.needDeleteCache(e)) {
                                resetDownloadData();
                            }
                            if (onTaskFailed(e, 0) != RetryCheckStatus.RETURN) {
                                retry = true;
                            }
                        }
                    }
                } catch (RetryThrowable e) {
                    DownloadLogger.w(TAG, decrypt_string.decrypt(new int[]{54402, 230, 237, 245, 236, 238, 237, 227, 230, 203, 236, 236, 231, 240, 184, 162, 240, 231, 246, 240, 251, 162, 246, 234, 240, 237, 245, 227, 224, 238, 231, 162, 228, 237, 240, 162}) + e.getErrorMsg());
                    if (downloadState != RunStatus.RUN_STATUS_CANCEL) {
                        // A RetryThrowable spends one retry and sets status 5. When the counter is
                        // spent, the next backup URL brings a full new budget. Without one the
                        // task fails with 1018.
                        if (retryCount != null && retryCount.get() > 0) {
                            downloadInfo.updateCurRetryTime(this.retryCount.decrementAndGet());
                            downloadInfo.setStatus(5);
                            retry = true;
                        } else if (retryCount != null) {
                            if (downloadInfo.trySwitchToNextBackupUrl()) {
                                downloadInfo.setStatus(5);
                                retryCount.set(downloadInfo.getRetryCount());
                                downloadInfo.updateCurRetryTime(this.retryCount.get());
                                retry = true;
                            } else {
                                onError(new BaseException(1018, String.format(decrypt_string.decrypt(new int[]{25151, 77, 90, 75, 77, 70, 31, 89, 80, 77, 31, 107, 87, 77, 80, 72, 94, 93, 83, 90, 19, 31, 93, 74, 75, 31, 77, 90, 75, 77, 70, 31, 107, 86, 82, 90, 31, 26, 76, 31, 94, 83, 83, 31, 74, 76, 90, 91, 19, 31, 83, 94, 76, 75, 31, 90, 77, 77, 80, 77, 31, 86, 76, 31, 26, 76}), String.valueOf(downloadInfo.getRetryCount()), e.getErrorMsg())));
                            }
                        } else {
                            onError(new BaseException(1043, decrypt_string.decrypt(new int[]{44971, 217, 206, 223, 217, 210, 139, 205, 196, 217, 139, 255, 195, 217, 196, 220, 202, 201, 199, 206, 135, 139, 201, 222, 223, 139, 217, 206, 223, 202, 194, 197, 139, 217, 206, 223, 217, 210, 139, 223, 194, 198, 206, 139, 194, 216, 139, 229, 254, 231, 231, 135, 139, 199, 202, 216, 223, 139, 206, 217, 217, 196, 217, 139, 194, 216}) + e.getErrorMsg()));
                        }
                    }
                } catch (Throwable throwable) {
                    DownloadLogger.w(TAG, decrypt_string.decrypt(new int[]{2945, 229, 238, 246, 239, 237, 238, 224, 229, 200, 239, 239, 228, 243, 187, 161, 245, 233, 243, 238, 246, 224, 227, 237, 228, 161, 188, 161, 161}) + throwable);
                    // Unexpected throwables become 1045, unless the task was cancelled meanwhile.
                    if (downloadState != RunStatus.RUN_STATUS_CANCEL) {
                        onError(new BaseException(1045, throwable));
                    }
                } finally {
                    // Both connections are released after every iteration, so a retry connects
                    // again from scratch.
                    releaseResources();
                }
                if (!retry) {
                    return;
                }
            }
        } finally {
            handleCompletion();
        }
    }

    /**
     * Once a connection has been made, and only when the setting equals 1, refills the retry
     * counter with the backup URL's count or the normal count. Three refills per worker at most.
     */
    private void resetBackupRetry() {
        if (DownloadSettings.forId(downloadInfo.getId()).getInt(decrypt_string.decrypt(new int[]{9807, 61, 42, 60, 42, 59, 16, 61, 42, 59, 46, 38, 33, 16, 61, 42, 59, 61, 54, 16, 59, 38, 34, 42, 60}), 0) == 1 && backUpRetryCount < 3) {
            retryCount.set(downloadInfo.isBackUpUrlUsed() ? downloadInfo.getBackUpUrlRetryCount() : downloadInfo.getRetryCount());
            backUpRetryCount++;
        }
    }

    private List<KeyValuePair> buildRequestHeaders(DownloadChunk chunk) {
        List<KeyValuePair> headers = DownloadUtils.createRequestHeaders(downloadInfo.getExtraHeaders(), downloadInfo.geteTag(), chunk);
        // Expired re-downloads with a known last-modified value send it as a conditional header,
        // together with one more fixed header pair.
        if (downloadInfo.isExpiredRedownload() && expiredRedownload && downloadInfo.getLastModified() != null) {
            String lastModify = downloadInfo.getLastModified();
            String headerName = decrypt_string.decrypt(new int[]{26273, 200, 199, 140, 204, 206, 197, 200, 199, 200, 196, 197, 140, 210, 200, 207, 194, 196});
            headers.add(new KeyValuePair(headerName, lastModify));

            String extraHeader = decrypt_string.decrypt(new int[]{23283, 151, 156, 132, 157, 159, 156, 146, 151, 222, 135, 144, 193, 194, 222, 194, 222, 194, 198});
            headers.add(new KeyValuePair(extraHeader, extraHeader));

            DownloadLogger.d(TAG, decrypt_string.decrypt(new int[]{47986, 22, 17, 19, 17, 26, 23, 72, 72, 19, 22, 22, 82, 26, 23, 19, 22, 82, 59, 52, 45, 63, 61, 54, 59, 52, 59, 55, 54, 45, 33, 59, 60, 49, 55, 79}) + downloadInfo.getLastModified());
        }
        return headers;
    }

    /**
     * A stored chunk list whose size differs from the computed count is error 1033.
     */
    private void createChunkTasks_fromCount(int chunksCount, List<DownloadChunk> chunks) throws BaseException {
        if (chunks.size() != chunksCount) {
            throw new BaseException(1033, new IllegalArgumentException());
        }
        createChunkTasks(chunks, downloadInfo.getTotalBytes());
    }

    /**
     * Splits evenly, and the open-ended last chunk takes the remainder. For example, 1000 bytes in
     * 3 chunks gives 333 per chunk: 0 to 332, 333 to 665, and 666 to the end, which is 334 bytes.
     * Each chunk is stored before the count is saved and the runnables start.
     */
    private void splitChunks(long totalBytes, int chunkCount) throws BaseException {
        long chunkBytes = totalBytes / chunkCount;
        int id = downloadInfo.getId();

        List<DownloadChunk> chunks = new ArrayList<>();
        long curChunkLastEndPos = 0;
        for (int i = 0; i < chunkCount; i++) {
            // the last chunk is open ended
            long endPos;
            if (i == chunkCount - 1) {
                endPos = 0;
            } else {
                endPos = curChunkLastEndPos + chunkBytes - 1;
            }
            long startPos = curChunkLastEndPos;
            DownloadChunk chunk = new DownloadChunk.Builder(id).withSegmentIndex(i).withStartOffset(startPos).withSnapshotOffset(startPos).withDownloadedBytes(startPos).withEndOffset(endPos).build();
            chunks.add(chunk);

            downloadCache.addChunk(chunk);

            curChunkLastEndPos += chunkBytes;
        }
        downloadInfo.setChunkCount(chunkCount);
        downloadCache.updateInfo(downloadInfo);

        createChunkTasks(chunks, totalBytes);
    }

    /**
     * Segment index -1 and end offset 0 describe the whole file. The snapshot and downloaded
     * offsets are the existing bytes, so the chunk only covers what is left.
     */
    public static DownloadChunk createInitialChunk(DownloadInfo downloadInfo, long downloaded) {
        return new DownloadChunk.Builder(downloadInfo.getId()).withSegmentIndex(-1).withStartOffset(0L).withSnapshotOffset(downloaded).withDownloadedBytes(downloaded).withEndOffset(0L).withTotalLength(downloadInfo.getTotalBytes() - downloaded).build();
    }

    /**
     * Past the threshold, free space is checked again. An out-of-space error thrown there reaches
     * the transfer that reported progress.
     */
    @Override
    public boolean handleProgress(long byteSize) throws BaseException {
        if (resumeThresholdBytes > 0 && downloadInfo.getCurBytes() > resumeThresholdBytes) {
            computeResumeThreshold();
        }
        return eventDispatcher.onProgress(byteSize);
    }

    /**
     * Records the error and pauses the chunk runnables so the others stop. processStatus
     * dispatches onFailed later.
     */
    @Override
    public void onError(BaseException e) {
        DownloadLogger.d(TAG, decrypt_string.decrypt(new int[]{57896, 71, 70, 109, 90, 90, 71, 90, 18}) + e.getMessage());
        downloadState = RunStatus.RUN_STATUS_ERROR;
        lastException = e;
        cancelChunks();
    }

    /**
     * Static bridge used by the forbidden callback to pass new URLs to this worker.
     */
    public static void setBackupUrls(DownloadTaskWorker task, List urls) {
        task.updateForbiddenUrls(urls);
    }

    /**
     * @return true if the task must not be retried
     */
    private boolean handleRetryError(BaseException e) {
        // Works on a local copy of the counter field. A null counter falls through to error 1043
        // below.
        AtomicInteger retryCount = this.retryCount;
        boolean decreaseRetry = true;
        if (retryCount != null) {
            // A spent counter, or a 1070 length mismatch, first tries the next backup URL with its
            // own budget. Next comes an HTTP fallback for 1011 or an SSL handshake cause. Failing
            // both ends the task with an error.
            if (retryCount.get() <= 0 || (e != null && e.getErrorCode() == 1070)) {
                if (downloadInfo.trySwitchToNextBackupUrl()) {
                    this.retryCount.set(downloadInfo.getBackUpUrlRetryCount());
                    downloadInfo.updateCurRetryTime(this.retryCount.get());
                } else if (e != null && (e.getErrorCode() == 1011 || (e.getCause() != null && e.getCause() instanceof SSLHandshakeException)) && downloadInfo.canReplaceHttpForRetry()) {
                    this.retryCount.set(downloadInfo.getRetryCount());
                    downloadInfo.updateCurRetryTime(this.retryCount.get());
                    downloadInfo.setHttpsToHttpRetryUsed(true);
                } else {
                    int errorCode = e.getErrorCode();
                    String message = String.format(decrypt_string.decrypt(new int[]{40518, 52, 35, 50, 52, 63, 102, 32, 41, 52, 102, 35, 62, 37, 35, 54, 50, 47, 41, 40, 106, 102, 36, 51, 50, 102, 37, 51, 52, 52, 35, 40, 50, 102, 52, 35, 50, 52, 63, 102, 50, 47, 43, 35, 102, 124, 102, 99, 53, 102, 106, 102, 52, 35, 50, 52, 63, 102, 18, 47, 43, 35, 102, 99, 53, 102, 39, 42, 42, 102, 51, 53, 35, 34, 106, 102, 42, 39, 53, 50, 102, 35, 52, 52, 41, 52, 102, 47, 53, 102, 99, 53}), String.valueOf(this.retryCount), String.valueOf(downloadInfo.getRetryCount()), e.getErrorMessage());
                    onError(new BaseException(errorCode, message));
                    return true;
                }
                decreaseRetry = false;
            }

            // Each ordinary retry decrements the counter, for example 3 to 2, and saves the new
            // value on the info. No decrement happens after a refill or while in retry-delay mode.
            if (downloadState != RunStatus.RUN_STATUS_RETRY_DELAY && decreaseRetry) {
                downloadInfo.updateCurRetryTime(this.retryCount.decrementAndGet());
            }
            return false;
        }
        String message = decrypt_string.decrypt(new int[]{712, 186, 173, 188, 186, 177, 232, 174, 167, 186, 232, 173, 176, 171, 173, 184, 188, 161, 167, 166, 228, 232, 170, 189, 188, 232, 186, 173, 188, 169, 161, 166, 232, 186, 173, 188, 186, 177, 232, 188, 161, 165, 173, 232, 161, 187, 232, 166, 189, 164, 164, 228, 232, 164, 169, 187, 188, 232, 173, 186, 186, 167, 186, 232, 161, 187, 232, 242}) + e.getErrorMessage();
        onError(new BaseException(1043, message));
        return true;
    }

    /**
     * Marking the downgrade makes canSplitChunks false on the rerun. Passing false to onFailure
     * always wipes the data.
     */
    @Override
    public void onChunkDowngradeRetry(BaseException e) {
        DownloadInfo downloadInfo = this.downloadInfo;
        if (downloadInfo != null) {
            downloadInfo.setChunkDowngradeRetryUsed(true);
        }
        onFailure(e, false);
    }

    @Override
    public boolean shouldRetry(BaseException e) {
        SegmentManager singleChunkDownloader = this.singleChunkDownloader;
        // While the segment manager is active and at least one retry has been used, segment retry
        // errors are not retried here.
        if (singleChunkDownloader != null && DownloadUtils.isSegmentRetryError(e) && retryCount.get() < downloadInfo.getRetryCount()) {
            return false;
        }
        // Errors that need a fresh file are always retried. On the single-chunk path the files are
        // deleted once.
        if (DownloadUtils.needDeleteFileOnRetry(e)) {
            if (singleChunk && !cacheDeleted) {
                DownloadUtils.deleteAllDownloadFiles(downloadInfo);
                cacheDeleted = true;
            }
            return true;
        }
        AtomicInteger retryCount = this.retryCount;
        // Otherwise retry needs budget, a backup URL, or an allowed HTTP fallback for 1011 or SSL
        // handshake failures. Exceptions marked as retry-needless never retry.
        return (retryCount != null && retryCount.get() > 0 || downloadInfo.hasNextBackupUrl() || (e != null && (e.getErrorCode() == 1011 || (e.getCause() != null && e.getCause() instanceof SSLHandshakeException)) && downloadInfo.canReplaceHttpForRetry())) && !(e instanceof DownloadRetryNeedlessException);
    }

    /**
     * Sets reset-retry so processStatus requests another pass, and stops the chunks. Data is wiped
     * unless resumption was requested and handleRetryError ended the task. In that case the state
     * has become error and the data is kept.
     */
    @Override
    public void onFailure(BaseException e, boolean deleteResumeHttpFail) {

        DownloadLogger.d(TAG, decrypt_string.decrypt(new int[]{25466, 21, 20, 59, 22, 22, 57, 18, 15, 20, 17, 40, 31, 14, 8, 3, 45, 19, 14, 18, 40, 31, 9, 31, 14}));
        downloadState = RunStatus.RUN_STATUS_RESET_RETRY;
        lastException = e;

        cancelChunks();

        if (!deleteResumeHttpFail || !handleRetryError(e)) {
            resetDownloadData();
        }
    }

    /**
     * Empty or null lists are ignored. Otherwise the URLs are stored, flagged when the worker is
     * waiting on the handler, and the storage proxy is asked to schedule the restart.
     */
    private void updateForbiddenUrls(List<String> forbiddenUrls) {
        if (forbiddenUrls != null && !forbiddenUrls.isEmpty()) {
            downloadInfo.setForbiddenBackupUrls(forbiddenUrls, downloadState == RunStatus.RUN_STATUS_WAITING_ASYNC_HANDLER);
            AbstractDownloadManager storeProxy = DownloadManager.getDownloadStorage();
            if (storeProxy != null) {
                storeProxy.startRetryDelayTask(downloadInfo.getId());
            }
        }
    }

    @Override
    public RetryCheckStatus onChunkFailed(DownloadChunk chunk, BaseException e, long downloadedBytes) {
        // A paused or cancelled task tells the chunk to stop retrying.
        if (isPausedOrCanceled()) {
            return RetryCheckStatus.RETURN;
        }
        // 403-derived errors and space errors need task-level handling, so they go to
        // onTaskFailed.
        if (e != null && (e.getErrorCode() == 1047 || DownloadUtils.isInsufficientSpaceError(e))) {
            return onTaskFailed(e, downloadedBytes);
        }
        lastException = e;
        // Removes the bytes the failed attempt had counted. For example, a chunk that wrote 2000
        // bytes before failing lowers curBytes by 2000, and the total is saved before the retry.
        downloadInfo.increaseCurBytes(-downloadedBytes);
        downloadCache.updateInfo(downloadInfo);
        if (handleRetryError(e)) {
            return RetryCheckStatus.RETURN;
        }
        eventDispatcher.onInterceptFailed(chunk, e, downloadState == RunStatus.RUN_STATUS_RETRY_DELAY);
        // Sleeps on the chunk's thread for the configured delay unless the task is already in
        // retry-delay mode. CONTINUE then tells the chunk to try again.
        if (downloadState != RunStatus.RUN_STATUS_RETRY_DELAY && downloadInfo.isNeedRetryDelay()) {
            long delay = getRetryDelay();

            if (delay > 0) {
                DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{24482, 205, 204, 241, 203, 204, 197, 206, 199, 225, 202, 215, 204, 201, 240, 199, 214, 208, 219, 130, 213, 203, 214, 202, 130, 198, 199, 206, 195, 219, 130, 214, 203, 207, 199, 130}) + delay);
                try {
                    Thread.sleep(delay);
                } catch (Throwable throwable) {
                    DownloadLogger.w(TAG, decrypt_string.decrypt(new int[]{53311, 80, 81, 108, 86, 81, 88, 83, 90, 124, 87, 74, 81, 84, 109, 90, 75, 77, 70, 5}) + throwable.getMessage());
                }
            }
        }

        return RetryCheckStatus.CONTINUE;
    }

    @Override
    public RetryCheckStatus onTaskFailed(BaseException e, long downloadedBytes) {
        // The bytes of the failed attempt are removed and saved even when the task turns out to be
        // paused or cancelled.
        lastException = e;

        downloadInfo.increaseCurBytes(-downloadedBytes);
        downloadCache.updateInfo(downloadInfo);

        if (isPausedOrCanceled()) {
            return RetryCheckStatus.RETURN;
        }
        boolean downloadWithTaskTokenInvalid;
        if (e != null && e.getErrorCode() == 1047) {
            // Without a forbidden handler, or after one attempt with it, a 403 uses the normal
            // retry budget.
            if (forbiddenHandler == null || downloadInfo.isForbiddenRetryed()) {
                if (handleRetryError(e)) {
                    return RetryCheckStatus.RETURN;
                }
                downloadWithTaskTokenInvalid = false;
            } else {
                ForbiddenCallback forbiddenItem = new ForbiddenCallback() {
                    @Override
                    public void onForbiddenUrls(List<String> forbiddenUrls) {
                        super.onForbiddenUrls(forbiddenUrls);
                        setBackupUrls(DownloadTaskWorker.this, forbiddenUrls);
                    }
                };
                // The handler reports whether backup URLs exist. When it has not delivered them
                // yet, the worker stops its chunks and waits. The callback later restarts it
                // through setBackupUrls.
                boolean hasBackUpUrls = forbiddenHandler.onForbidden(forbiddenItem);
                downloadInfo.setForbiddenRetryed();
                if (hasBackUpUrls) {
                    if (!forbiddenItem.hasCallback()) {
                        // wait until the handler delivers the urls
                        cancelChunks();
                        eventDispatcher.markHandlingAsync();
                        downloadState = RunStatus.RUN_STATUS_WAITING_ASYNC_HANDLER;
                        return RetryCheckStatus.RETURN;
                    }
                    downloadWithTaskTokenInvalid = true;
                } else {
                    downloadWithTaskTokenInvalid = false;
                }
            }
        } else if (!DownloadUtils.isInsufficientSpaceError(e)) {
            if (handleRetryError(e)) {
                return RetryCheckStatus.RETURN;
            }
            downloadWithTaskTokenInvalid = false;
        } else {
            // Space errors without a disk handler fail the task at once.
            if (diskSpaceHandler == null) {
                onError(e);
                return RetryCheckStatus.RETURN;
            }
            final AtomicBoolean resumeFlag = new AtomicBoolean(false);
            DiskSpaceCallback callback = new DiskSpaceCallback() {
                @Override
                public void onDiskCleaned() {
                    // Locks this instance, so a cleanup finishing on another thread cannot set the
                    // flag between cleanUpDisk returning and the flag check below.
                    synchronized (DownloadTaskWorker.this) {
                        resumeFlag.set(true);
                        kickTask(DownloadTaskWorker.this);
                    }
                }
            };
            long availableSpaceBytes;
            long requiredSpaceBytes;
            if (e instanceof DownloadOutOfSpaceException) {
                DownloadOutOfSpaceException spaceException = (DownloadOutOfSpaceException) e;
                availableSpaceBytes = spaceException.getAvailableSpaceBytes();
                requiredSpaceBytes = spaceException.getRequiredSpaceBytes();
            } else {
                requiredSpaceBytes = downloadInfo.getTotalBytes();
                availableSpaceBytes = -1;
            }
            synchronized (this) {
                boolean cleaning = diskSpaceHandler.cleanUpDisk(availableSpaceBytes, requiredSpaceBytes, callback);
                if (!cleaning) {
                    // A declined cleanup fails the task, unless the worker is already waiting on
                    // an earlier async request.
                    if (downloadState == RunStatus.RUN_STATUS_WAITING_ASYNC_HANDLER) {
                        return RetryCheckStatus.RETURN;
                    }
                    onError(e);
                    return RetryCheckStatus.RETURN;
                }

                DownloadSettings settings = DownloadSettings.forId(downloadInfo.getId());
                // Unless this setting is true, validateFileData runs here, which wipes stored data
                // when the byte count does not match the total.
                if (!settings.getBoolean(decrypt_string.decrypt(new int[]{28761, 55, 54, 45, 6, 61, 60, 53, 60, 45, 60, 6, 46, 49, 60, 55, 6, 58, 53, 60, 56, 55, 6, 42, 41, 56, 58, 60}), false)) {
                    validateFileData();
                }
                // Cleanup still running: the worker enters the waiting state once and stops its
                // chunks. onDiskCleaned restarts it later. A cleanup that finished synchronously
                // goes on to the retry budget.
                if (!resumeFlag.get()) {
                    if (downloadState != RunStatus.RUN_STATUS_WAITING_ASYNC_HANDLER) {
                        downloadState = RunStatus.RUN_STATUS_WAITING_ASYNC_HANDLER;
                        cancelChunks();
                        eventDispatcher.markHandlingAsync();
                    }
                    return RetryCheckStatus.RETURN;
                }
            }
            if (handleRetryError(e)) {
                return RetryCheckStatus.RETURN;
            }
            downloadWithTaskTokenInvalid = true;
        }

        if (!downloadWithTaskTokenInvalid && useSingleChunkFallback()) {
            cancelChunks();
        }

        // Reports the failure as non-final. RETURN while in retry-delay mode leaves the outcome to
        // processStatus at the end of the pass.
        eventDispatcher.onFinished(e, downloadState == RunStatus.RUN_STATUS_RETRY_DELAY);
        return downloadState == RunStatus.RUN_STATUS_RETRY_DELAY ? RetryCheckStatus.RETURN : RetryCheckStatus.CONTINUE;
    }

    private boolean useSingleChunkFallback() {
        return false;
    }

    public Future getFuture() {
        return future;
    }

    /**
     * Returns 0 when the worker has no info.
     */
    public int getId() {
        DownloadInfo downloadInfo = this.downloadInfo;
        return downloadInfo != null ? downloadInfo.getId() : 0;
    }

    public DownloadTask getDownloadTask() {
        return downloadTask;
    }

    /**
     * The start time lets downloadInternal add the wait before running to the info's prepare time.
     */
    public void startDownload() {
        prepareStartTime = System.currentTimeMillis();
        eventDispatcher.onDownloadStarted();
    }

    /**
     * Listeners are notified with 3 before and after. The traffic monitor release sits in a
     * finally so it pairs with acquire even when the download throws.
     */
    @Override
    public void run() {
        DownloadManager.notifyTaskListeners(downloadTask, 3);
        try {
            TrafficMonitor.getInstance().acquire();
            downloadInternal();
        } finally {
            TrafficMonitor.getInstance().release();
        }
        DownloadManager.notifyTaskListenersSecondary(downloadTask, 3);
    }

    private void downloadInternal() {
        // Priority 10 is Android's background thread priority.
        android.os.Process.setThreadPriority(10);
        try {
            DownloadInfo downloadInfo = this.downloadInfo;
            if (downloadInfo != null && prepareStartTime > 0) {
                downloadInfo.increaseDownloadPrepareTime(System.currentTimeMillis() - prepareStartTime);
            }
        } catch (Throwable ignore) {
        }
        boolean intercepted = false;
        try {
            IDownloadInterceptor interceptor = downloadTask.getInterceptor();
            intercepted = interceptor != null && interceptor.intercepte();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // An interceptor that claims the task pauses it before any work.
        if (intercepted) {
            eventDispatcher.pause();
            return;
        }
        // Invalid statuses are reported to the monitor as 1003, and the task ends without
        // callbacks.
        if (!checkStatusValid()) {
            MonitorDepend depend = downloadTask.getMonitorDepend();
            BaseException baseException = new BaseException(1003, decrypt_string.decrypt(new int[]{39988, 64, 85, 71, 95, 20, 71, 64, 85, 64, 65, 71, 20, 93, 71, 20, 93, 90, 66, 85, 88, 93, 80}));
            DownloadMonitor.reportToMonitorDepend(depend, downloadInfo, baseException, downloadInfo != null ? downloadInfo.getStatus() : 0);
            return;
        }
        // Reruns doDownload while handleCompletion asks for it and the budget lasts. For example,
        // maxRetry 5 allows five reruns after the first pass.
        while (true) {
            doDownload();
            if (!needRetry) {
                return;
            }
            if (maxRetry > 0) {
                maxRetry--;
                continue;
            }
            // When the budget is spent, a byte count that differs from the total fails with 1027,
            // and zero bytes fail with 1026. Both append the byte-invalid retry status.
            if (downloadInfo.getCurBytes() != downloadInfo.getTotalBytes()) {
                DownloadLogger.d(TAG, downloadInfo.getErrorBytesLog());
                eventDispatcher.onFailed(new DownloadRetryNeedlessException(1027, decrypt_string.decrypt(new int[]{26419, 80, 70, 65, 65, 86, 93, 71, 19, 81, 74, 71, 86, 64, 19, 90, 64, 19, 93, 92, 71, 19, 86, 66, 70, 82, 95, 64, 19, 71, 92, 19, 71, 92, 71, 82, 95, 19, 81, 74, 71, 86, 64, 31, 19, 81, 74, 71, 86, 64, 19, 90, 93, 69, 82, 95, 90, 87, 19, 65, 86, 71, 65, 74, 19, 64, 71, 82, 71, 70, 64, 19, 90, 64, 19, 9, 19}) + downloadInfo.getByteInvalidRetryStatus()));
                return;
            }
            if (downloadInfo.getCurBytes() <= 0) {
                DownloadLogger.d(TAG, downloadInfo.getErrorBytesLog());
                eventDispatcher.onFailed(new DownloadRetryNeedlessException(1026, decrypt_string.decrypt(new int[]{34331, 120, 110, 105, 89, 98, 111, 126, 104, 59, 114, 104, 59, 43, 55, 59, 121, 98, 111, 126, 104, 59, 114, 117, 109, 122, 119, 114, 127, 59, 105, 126, 111, 105, 98, 59, 104, 111, 122, 111, 110, 104, 59, 114, 104, 59, 33, 59}) + downloadInfo.getByteInvalidRetryStatus()));
                return;
            }
            // A non-positive total leaves the loop and fails with 1044 below.
            if (downloadInfo.getTotalBytes() <= 0) {
                break;
            }
        }
        DownloadLogger.d(TAG, downloadInfo.getErrorBytesLog());
        eventDispatcher.onFailed(new DownloadRetryNeedlessException(1044, decrypt_string.decrypt(new int[]{25303, 131, 184, 163, 182, 187, 149, 174, 163, 178, 164, 247, 190, 164, 247, 231, 251, 247, 181, 174, 163, 178, 164, 247, 190, 185, 161, 182, 187, 190, 179, 247, 165, 178, 163, 165, 174, 247, 164, 163, 182, 163, 162, 164, 247, 190, 164, 247, 237, 247}) + downloadInfo.getByteInvalidRetryStatus()));
    }

    public boolean isRunning() {
        return running.get();
    }

    public void pause() {
        // Sets pause before forwarding, so the downloaders and the worker's stop checks see it.
        RunStatus status = downloadState = RunStatus.RUN_STATUS_PAUSE;
        if (singleChunkDownloader != null) {
            singleChunkDownloader.pause();
        }
        if (directDownloader != null) {
            directDownloader.pause();
        }
        // With no downloader object the worker is between steps, so connections are closed here
        // and pause is re-applied just before handleCompletion dispatches the interruption.
        if (singleChunkDownloader == null && directDownloader == null) {
            releaseResources();
            downloadState = status;
            handleCompletion();
        }

        // Chunk runnables are paused last, covering the multi-chunk path.
        cancelChunks();
    }

    public void cancel() {
        // Mirrors pause, but releases the segment manager and cancels the direct downloader.
        RunStatus status = downloadState = RunStatus.RUN_STATUS_CANCEL;
        if (singleChunkDownloader != null) {
            singleChunkDownloader.release();
        }
        if (directDownloader != null) {
            directDownloader.cancel();
        }
        if (singleChunkDownloader == null && directDownloader == null) {
            releaseResources();
            downloadState = status;
            handleCompletion();
        }
        try {
            // Cancels every chunk runnable over a clone of the list, because finished runnables
            // remove themselves concurrently.
            for (ProgressListener item : (ArrayList<ProgressListener>) chunkRunnables.clone()) {
                if (item != null) {
                    item.cancel();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setThrottleNetSpeed(long throttleNetSpeed) {
        HttpResponse connection = this.connection;
        if (connection == null) {
            return;
        }
        // Only connections that implement DefaultCallback can be throttled. Others are left as
        // they are.
        if (connection instanceof DefaultCallback) {
            try {
                ((DefaultCallback) connection).setThrottleNetSpeed(throttleNetSpeed);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Pauses rather than cancels every chunk, which stops the transfer while keeping progress. It
     * is used by errors and by the async waits.
     */
    private void cancelChunks() {
        try {
            for (ProgressListener item : (ArrayList<ProgressListener>) chunkRunnables.clone()) {
                if (item != null) {
                    item.pause();
                }
            }
        } catch (Throwable throwable) {
            DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{48997, 6, 4, 11, 6, 0, 9, 36, 9, 9, 38, 13, 16, 11, 14, 55, 16, 11, 11, 4, 7, 9, 0, 95, 69}) + throwable.toString());
        }
    }

    private boolean isAllChunksDone() {
        // With one chunk, done means a positive byte count equal to the total.
        if (downloadInfo.getChunkCount() <= 1) {
            return downloadInfo.getCurBytes() > 0 && downloadInfo.getCurBytes() == downloadInfo.getTotalBytes();
        }
        // With several chunks, every stored chunk must be fully downloaded. Fewer than two stored
        // chunks counts as not done.
        List<DownloadChunk> chunks = downloadCache.getChunks(downloadInfo.getId());
        if (chunks != null && chunks.size() > 1) {
            for (DownloadChunk item : chunks) {
                if (item == null || !item.isFullyDownloaded()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Looks up the delay for the number of retries used so far in the total count.
     */
    private long getRetryDelay() {
        return retryDelayCalculator.getValueAt(downloadInfo.getCurRetryTimeInTotal(), downloadInfo.getTotalRetryCount());
    }

    private boolean isPausedOrCanceled() {
        return downloadState == RunStatus.RUN_STATUS_PAUSE || downloadState == RunStatus.RUN_STATUS_CANCEL;
    }

    /**
     * Runs from the disk-cleaned callback. It does nothing when the task was stopped meanwhile,
     * and otherwise schedules the task again through the storage proxy.
     */
    private void restartTask() {
        if (isStoppedOrPaused()) {
            return;
        }
        AbstractDownloadManager storeProxy = DownloadManager.getDownloadStorage();
        if (storeProxy != null) {
            storeProxy.startRetryDelayTask(downloadInfo.getId());
        }
    }

    private void checkAlreadyDownloaded() throws RetryThrowable, BaseException {
        int id = downloadInfo.getId();
        int realTaskId = DownloadManager.queryDownloadRecord(downloadInfo);
        // A finished file that is not due for re-download raises 1009, which doDownload turns into
        // end-for-existing-file.
        if (downloadInfo.isDownloaded() && !downloadInfo.isExpiredRedownload() && !expiredRedownload) {
            throw new BaseException(1009, decrypt_string.decrypt(new int[]{44808, 110, 97, 100, 109, 40, 96, 105, 123, 40, 108, 103, 127, 102, 100, 103, 105, 108, 109, 108}));
        }
        DownloadInfo existInfo = downloadCache.getInfo(realTaskId);
        if (existInfo != null) {
            AbstractDownloadManager storeProxy = DownloadManager.getDownloadStorage();
            // Another id already represents the same task. If storage still runs it, this id is
            // removed and 1025 is raised.
            if (storeProxy != null && existInfo.getId() != id && existInfo.equalsTask(downloadInfo)) {
                if (storeProxy.hasTask(existInfo.getId())) {
                    downloadCache.removeTask(id);
                    throw new BaseException(1025, decrypt_string.decrypt(new int[]{8727, 118, 121, 120, 99, 127, 114, 101, 55, 100, 118, 122, 114, 55, 99, 118, 100, 124, 55, 126, 100, 55, 115, 120, 96, 121, 123, 120, 118, 115, 126, 121, 112}));
                }
                // Otherwise the older record is dropped. If it has usable breakpoints, its
                // progress and chunks move under this id, and the RetryThrowable restarts the pass
                // with them.
                List<DownloadChunk> chunks = downloadCache.getChunks(realTaskId);
                DownloadUtils.deleteAllDownloadFiles(downloadInfo);
                downloadCache.removeTask(realTaskId);
                if (existInfo != null && existInfo.isBreakpointAvailable()) {
                    // take over the progress of the same task under its old id
                    downloadInfo.copyFromCacheData(existInfo, false);
                    downloadCache.updateInfo(downloadInfo);
                    if (chunks != null) {
                        for (DownloadChunk chunk : chunks) {
                            chunk.setChunkId(id);
                            downloadCache.addChunk(chunk);
                        }
                    }
                    throw new RetryThrowable(decrypt_string.decrypt(new int[]{8874, 216, 207, 222, 216, 211, 138, 222, 203, 217, 193, 138, 200, 207, 201, 203, 223, 217, 207, 138, 195, 206, 138, 205, 207, 196, 207, 216, 203, 222, 197, 216, 138, 201, 194, 203, 196, 205, 207, 206}));
                }
            }
        }
    }

    private void checkWifiRequirement() throws DownloadRetryNeedlessException {
        // A wifi-only task needs the permission named here. Without it the task fails with 1019,
        // which is marked as not worth retrying.
        if (downloadInfo.isOnlyWifi()) {
            Context context = DownloadManager.getAppContext();
            String permission = decrypt_string.decrypt(new int[]{32340, 53, 58, 48, 38, 59, 61, 48, 122, 36, 49, 38, 57, 61, 39, 39, 61, 59, 58, 122, 21, 23, 23, 17, 7, 7, 11, 26, 17, 0, 3, 27, 6, 31, 11, 7, 0, 21, 0, 17});
            if (!DownloadUtils.checkPermission(context, permission)) {
                String message = String.format(decrypt_string.decrypt(new int[]{12730, 222, 213, 205, 212, 214, 213, 219, 222, 154, 206, 219, 201, 209, 154, 212, 223, 223, 222, 154, 202, 223, 200, 215, 211, 201, 201, 211, 213, 212, 128, 159, 201}), permission);
                throw new DownloadRetryNeedlessException(1019, message);
            }
        }
        // Network conditions that do not match the task's wifi rules raise their own exceptions.
        if (!downloadInfo.isDownloadWithWifiValid()) {
            throw new DownloadOnlyWifiException();
        }
        if (!downloadInfo.isPauseReserveWithWifiValid()) {
            throw new DownloadPauseReserveWifiException();
        }
    }

    private void handleCompletion() {
        DownloadLogger.d(TAG, decrypt_string.decrypt(new int[]{60442, 127, 116, 126, 94, 117, 109, 116, 118, 117, 123, 126, 72, 111, 116, 116, 123, 120, 118, 127, 32, 32, 104, 111, 116, 73, 110, 123, 110, 111, 105, 39}) + downloadState);
        // Captured before processStatus runs, because only a pass that was not paused or cancelled
        // is handed back to storage.
        boolean shouldDispatchStatusToTask = downloadState != RunStatus.RUN_STATUS_CANCEL && downloadState != RunStatus.RUN_STATUS_PAUSE;
        boolean isExceptionShutdownTask;
        try {
            // Any exception from the status handling is reported as a failure and ends the task,
            // with 1046 for non-BaseException errors.
            isExceptionShutdownTask = processStatus();
        } catch (Exception e) {
            if (e instanceof BaseException) {
                eventDispatcher.onFailed((BaseException) e);
            } else {
                eventDispatcher.onFailed(new BaseException(1046, e));
            }
            isExceptionShutdownTask = true;
        }
        // A false result from processStatus asks downloadInternal for another pass. Otherwise the
        // worker stops running and reports itself to storage, and failures there go to the monitor
        // as 1014.
        if (!isExceptionShutdownTask) {
            DownloadLogger.d(TAG, decrypt_string.decrypt(new int[]{9801, 35, 60, 36, 57, 105, 61, 38, 105, 59, 44, 58, 61, 40, 59, 61}));
            needRetry = true;
        } else {
            running.set(false);
            if (shouldDispatchStatusToTask) {
                try {
                    AbstractDownloadManager storeProxy = DownloadManager.getDownloadStorage();
                    if (storeProxy != null) {
                        storeProxy.setDownloadRunnable(this);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    MonitorDepend depend = downloadTask.getMonitorDepend();
                    BaseException baseException = new BaseException(1014, DownloadUtils.getThrowableMsg(throwable, decrypt_string.decrypt(new int[]{35194, 8, 31, 23, 21, 12, 31, 62, 21, 13, 20, 22, 21, 27, 30, 40, 15, 20, 20, 27, 24, 22, 31})));
                    DownloadMonitor.reportToMonitorDepend(depend, downloadInfo, baseException, downloadInfo != null ? downloadInfo.getStatus() : 0);
                }
            }
        }
    }

    /**
     * Compares the existing name held in lastErrorMessage with the info's name, or with the target
     * path when the setting is false. A match completes from the cache. A difference reports
     * success under the existing name.
     */
    private void resolveStatusByName() {
        DownloadLogger.d(TAG, decrypt_string.decrypt(new int[]{46534, 160, 175, 168, 175, 181, 174, 145, 175, 178, 174, 128, 175, 170, 163, 131, 190, 175, 181, 178}));
        if (DownloadSettings.getDefaultInstance().getBoolean(decrypt_string.decrypt(new int[]{61341, 251, 244, 229, 194, 248, 243, 249, 194, 251, 242, 239, 194, 251, 244, 241, 248, 194, 248, 229, 244, 238, 233, 194, 248, 239, 239, 242, 239}), true)) {
            if (lastErrorMessage.equals(downloadInfo.getName())) {
                downloadState = RunStatus.RUN_STATUS_END_FOR_FILE_EXIST;
            } else {
                downloadState = RunStatus.RUN_STATUS_FILE_NAME_CONFLICT;
            }
        } else {
            if (lastErrorMessage.equals(downloadInfo.getTargetFilePath())) {
                downloadState = RunStatus.RUN_STATUS_END_FOR_FILE_EXIST;
            } else {
                downloadState = RunStatus.RUN_STATUS_FILE_NAME_CONFLICT;
            }
        }
    }

    @Override
    public void onChunkRunnableFinished(ProgressListener listener) {
        // Only multi-chunk runs track runnables. The lock pairs with findSplitChunk.
        if (!singleChunk) {
            synchronized (this) {
                chunkRunnables.remove(listener);
            }
        }
    }

    /**
     * Finds a chunk that can be taken over by the connection with the given index.
     */
    @Override
    public synchronized DownloadChunk findSplitChunk(int offsetOfConnection) {
        if (downloadInfo.getChunkCount() < 2) {
            return null;
        }
        List<DownloadChunk> chunkList = downloadCache.getChunks(downloadInfo.getId());
        if (chunkList == null || chunkList.isEmpty()) {
            return null;
        }

        for (int i = 0; i < chunkList.size(); i++) {
            DownloadChunk chunk = chunkList.get(i);
            if (chunk == null) {
                continue;
            }
            DownloadChunk retChunk = splitRunningChunk(chunk, offsetOfConnection);
            if (retChunk != null) {
                return retChunk;
            }
        }

        return null;
    }

    @Override
    public void setHttpStatus(HttpConnection connection) {
        // A null connection, or one whose status cannot be read, stores -1 and a fixed message.
        boolean setSuc = false;
        if (connection != null) {
            try {
                int httpStatusCode = connection.getResponseCode();
                downloadInfo.setHttpStatusCode(httpStatusCode);
                downloadInfo.setHttpStatusMessage(HttpUtils.getStatusMessage(httpStatusCode));
                setSuc = true;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        if (!setSuc) {
            downloadInfo.setHttpStatusCode(-1);
            downloadInfo.setHttpStatusMessage(decrypt_string.decrypt(new int[]{20333}));
        }
    }

    private DownloadChunk splitRunningChunk(DownloadChunk chunk, int offsetOfConnection) {
        // Only chunks that can start downloading are considered.
        if (!chunk.canStartDownload()) {
            return null;
        }
        boolean split = false;
        long bytes = chunk.getRemainingBytes(true);
        DownloadLogger.d(TAG, decrypt_string.decrypt(new int[]{41432, 170, 189, 173, 171, 189, 155, 176, 173, 182, 179, 248, 170, 189, 172, 185, 177, 182, 148, 189, 182, 226}) + bytes + decrypt_string.decrypt(new int[]{11771, 219, 152, 147, 142, 149, 144, 178, 149, 159, 158, 131, 193}) + offsetOfConnection);

        // A chunk with more than MIN_CHUNK_SPLIT_BYTES remaining, when runnable reuse is enabled,
        // is split into as many sub-chunks as the task has chunks. Each piece is stored.
        if (!chunk.hasSubChunks() && bytes > DownloadConstants.MIN_CHUNK_SPLIT_BYTES && downloadInfo.isNeedReuseChunkRunnable()) {
            List<DownloadChunk> chunkList = chunk.split(downloadInfo.getChunkCount(), downloadInfo.getTotalBytes());
            if (chunkList != null) {
                for (DownloadChunk item : chunkList) {
                    downloadCache.persistChunk(item);
                }
            }
            split = true;
        } else if (chunk.hasSubChunks()) {
            split = true;
        }

        DownloadChunk downChunk = null;
        if (split && chunk.hasSubChunks()) {
            // The search starts at index 1, so the first sub-chunk is never handed out. Pieces
            // with a non-negative index that are complete or finished are skipped.
            for (int i = 1; i < chunk.getSubChunks().size(); i++) {
                DownloadChunk item = (DownloadChunk) chunk.getSubChunks().get(i);
                if (item != null) {
                    DownloadLogger.d(TAG, decrypt_string.decrypt(new int[]{8595, 240, 251, 246, 240, 248, 179, 240, 242, 253, 179, 240, 251, 246, 240, 248, 198, 253, 208, 252, 254, 227, 255, 246, 231, 246, 247, 208, 251, 230, 253, 248, 179, 190, 190, 179, 240, 251, 230, 253, 248, 218, 253, 247, 246, 235, 169}) + item.getSegmentIndex() + decrypt_string.decrypt(new int[]{27627, 203, 136, 158, 153, 153, 142, 133, 159, 164, 141, 141, 152, 142, 159, 209}) + item.getCurrentOffset() + decrypt_string.decrypt(new int[]{23329, 1, 1, 82, 85, 64, 83, 85, 110, 71, 71, 82, 68, 85, 27}) + item.getStartOffset() + decrypt_string.decrypt(new int[]{23881, 105, 42, 38, 39, 61, 44, 39, 61, 5, 44, 39, 115}) + item.getTotalLength());
                    if (item.getSegmentIndex() >= 0 && (item.isFullyDownloaded() || item.isFinished())) {
                        continue;
                    }
                    downChunk = item;
                    break;
                }
            }

            if (downChunk != null) {
                long offsetOfTask = chunk.getCurrentOffset();
                DownloadLogger.d(TAG, decrypt_string.decrypt(new int[]{5388, 121, 98, 79, 99, 97, 124, 96, 105, 120, 105, 44, 111, 100, 121, 98, 103, 44}) + chunk.getSegmentIndex() + decrypt_string.decrypt(new int[]{43225, 249, 186, 172, 171, 150, 191, 191, 170, 188, 173, 227}) + offsetOfTask + decrypt_string.decrypt(new int[]{21548, 12, 94, 73, 89, 95, 73, 111, 68, 89, 66, 71, 12, 79, 68, 89, 66, 71, 101, 66, 72, 73, 84, 22}) + offsetOfConnection + decrypt_string.decrypt(new int[]{35458, 162, 228, 237, 240, 162, 241, 247, 224, 193, 234, 247, 236, 233, 184}) + downChunk.getSegmentIndex());
                // The chosen piece is moved to the requesting connection, saved, and marked
                // finished, so later searches skip it.
                downloadCache.updateSubChunkIndex(downChunk.getChunkId(), downChunk.getSegmentIndex(), chunk.getSegmentIndex(), offsetOfConnection);
                downChunk.setSegmentIndex(offsetOfConnection);
                downChunk.setFinished(true);
            }
        }
        return downChunk;
    }

    public void setFuture(Future future) {
        this.future = future;
    }

}

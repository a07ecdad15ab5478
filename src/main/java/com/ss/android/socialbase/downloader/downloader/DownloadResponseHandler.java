/*
 * Streams one HTTP response body into the download's temporary file for a single chunk, counting
 * the bytes written and persisting that progress. The constructor records the chunk's starting
 * offset and expected length and reads tuning values from per-download settings. download() opens
 * a file writer at that offset and pulls buffers from a reader. It trims and writes each buffer,
 * then pushes the new offset into the chunk caches and flushes the file and stores progress when
 * the time or size rules allow. pause() and cancel() set volatile flags that the loop checks on
 * every pass, and also cancel the connection; a verified length mismatch at the end raises an
 * error.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.os.SystemClock;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.cache.ProcessDownloadCache;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadOnlyWifiException;
import com.ss.android.socialbase.downloader.exception.DownloadPauseReserveWifiException;
import com.ss.android.socialbase.downloader.exception.RetryException;
import com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory;
import com.ss.android.socialbase.downloader.impls.DownloadInfoCache;
import com.ss.android.socialbase.downloader.impls.DownloadInfoManager;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.BufferedFileWriter;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.ut.DownloadMonitor;
import com.ss.android.socialbase.downloader.network.DefaultCallback;
import com.ss.android.socialbase.downloader.network.HttpResponse;
import com.ss.android.socialbase.downloader.prefetch.ChunkPool;
import com.ss.android.socialbase.downloader.prefetch.PrefetchReader;
import com.ss.android.socialbase.downloader.reader.SimpleReader;
import com.ss.android.socialbase.downloader.io.Chunk;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.thread.ProgressTracker;
import com.ss.android.socialbase.downloader.sql.BinderUtils;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;

/**
 * Each instance serves one response and one chunk; the offsets live in instance fields, so a new
 * run on the same instance needs resetOffsets first.
 */
public class DownloadResponseHandler {

    /**
     * Log tag used for both error messages written by download().
     */
    private static String TAG = "ResponseHandler";
    private final String url;
    private final DownloadInfo downloadInfo;
    private final HttpResponse connection;
    private final DownloadChunk chunkInfo;
    private final ProgressTracker progressTracker;
    private final ForegroundMonitor monitor;
    private final DownloadSettings settings;
    /**
     * When set, progress flushes are paced only by elapsed time, with separate foreground and
     * background intervals, and the byte count and force flag are ignored.
     */
    private final boolean timedProgress;
    /**
     * Interval used while the app is in the foreground, in milliseconds; raised to at least 500,
     * and zero when timed progress is off.
     */
    private final long minUpdateInterval;
    /**
     * Interval used while in the background, in milliseconds; raised to at least 500 in the same
     * way.
     */
    private final long maxUpdateInterval;
    /**
     * When set, read, write and flush durations are added up in nanoseconds and passed to the
     * final report.
     */
    private final boolean timingEnabled;

    /**
     * Created in download() and closed in its finally block; it is null until then, which is why
     * the final flush checks it first.
     */
    private BufferedFileWriter fileWriter;
    /**
     * The global download dispatcher; dispatcher and progressStore are filled only when it is a
     * DownloadInfoManager and otherwise stay null.
     */
    private DownloadCache fileStrategy;

    private DownloadInfoCache dispatcher;

    private DownloadCacheDelegate progressStore;

    /**
     * Value of downloadedBytes at the last successful flush; the difference from downloadedBytes
     * is the unsaved amount.
     */
    private volatile long savedBytes;
    /**
     * Offset at which this run began; downloadedBytes minus startBytes is the number of bytes
     * written in this run.
     */
    private long startBytes;
    /**
     * Bytes this run should write; a negative value turns off trimming, early stopping and the
     * final length check.
     */
    private volatile long expectedBytes;
    /**
     * Absolute file offset of the next write, advanced by each written segment.
     */
    private long downloadedBytes;
    private BaseException lastException;
    private volatile long lastUpdateTime;
    /**
     * Chunk end offset; here it only appears in the mismatch error message and can be replaced by
     * resetOffsets or updateOffsets.
     */
    private volatile long totalBytes;
    private volatile boolean paused;
    private volatile boolean canceled;
    /**
     * True when createStreamReader built a PrefetchReader; copied into the download info right
     * after the reader is created.
     */
    private boolean isRwConcurrent;
    private long readNanos;
    private long writeNanos;
    private long elapsedNanos;
    private long totalDownloadNanos;

    /**
     * Copied from the download info at the start of each download() call.
     */
    public boolean limitSpeed = false;

    /**
     * When set, every progress update and the final flush run only while the handler is not
     * paused, inside the progressTracker lock.
     */
    private final boolean syncWrite;

    public DownloadResponseHandler(DownloadInfo downloadInfo, String url, HttpResponse connection, DownloadChunk chunkInfo, ProgressTracker progressTracker) {
        this.savedBytes = 0L;
        this.lastUpdateTime = 0L;
        this.downloadInfo = downloadInfo;
        this.url = url;
        this.fileStrategy = DownloadManager.getDownloadDispatcher();
        if (this.fileStrategy instanceof DownloadInfoManager) {
            this.dispatcher = ((DownloadInfoManager) this.fileStrategy).getInfoCache();
            this.progressStore = ((DownloadInfoManager) this.fileStrategy).getDelegate();
        }
        this.connection = connection;
        this.chunkInfo = chunkInfo;
        this.progressTracker = progressTracker;
        // Starting at the chunk's current offset lets a resumed chunk continue writing where it
        // stopped.
        this.downloadedBytes = chunkInfo.getCurrentOffset();
        this.startBytes = this.downloadedBytes;
        // A root chunk expects its total length, while a sub-chunk expects only its remaining
        // bytes.
        if (chunkInfo.isRoot()) {
            this.expectedBytes = chunkInfo.getTotalLength();
        } else {
            this.expectedBytes = chunkInfo.getRemainingBytes(false);
        }
        this.totalBytes = chunkInfo.getEndOffset();
        this.monitor = ForegroundMonitor.getInstance();
        this.settings = DownloadSettings.forId(downloadInfo.getId());
        // Timed progress is on only when this setting equals 1.
        this.timedProgress = this.settings.getInt(decrypt_string.decrypt(new int[]{65183, 236, 230, 241, 252, 192, 236, 235, 237, 254, 235, 250, 248, 230}), 0) == 1;
        if (this.timedProgress) {
            long minInterval = this.settings.getInt(decrypt_string.decrypt(new int[]{7026, 1, 11, 28, 17, 45, 27, 28, 6, 23, 0, 4, 19, 30, 45, 31, 1, 45, 20, 21}), 5000);
            long maxInterval = this.settings.getInt(decrypt_string.decrypt(new int[]{62183, 148, 158, 137, 132, 184, 142, 137, 147, 130, 149, 145, 134, 139, 184, 138, 148, 184, 133, 128}), 1000);
            // Values are clamped to at least 500 ms; for example, a configured 200 becomes 500.
            this.minUpdateInterval = Math.max(minInterval, 500L);
            this.maxUpdateInterval = Math.max(maxInterval, 500L);
        } else {
            this.maxUpdateInterval = 0L;
            this.minUpdateInterval = 0L;
        }
        this.timingEnabled = this.settings.getInt(decrypt_string.decrypt(new int[]{61179, 150, 148, 149, 146, 143, 148, 137, 164, 137, 140}), 0) == 1;
        this.syncWrite = BinderUtils.hasFlag(65536);
    }

    /**
     * Cancels the connection on the CPU executor, so the cancel does not run on the caller's
     * thread; errors are swallowed, and nothing happens if the connection or the executor is null.
     */
    private void dispatchTask() {
        if (this.connection != null) {
            final ExecutorService cpuThreadExecutor = DownloadManager.getCpuThreadExecutor();
            if (cpuThreadExecutor != null) {
                cpuThreadExecutor.execute(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            connection.cancel();
                        } catch (Throwable ignored) {
                        }
                    }
                });
            }
        }
    }

    private boolean isStopped() {
        return this.canceled || this.paused;
    }

    /**
     * Forces buffered data to disk, and only on success records progress and moves savedBytes
     * forward. A failed flush leaves savedBytes unchanged, so the unsaved amount keeps growing and
     * a later call tries again. With several chunks, chunk offsets and the whole download's
     * current bytes are stored; with one chunk, this chunk's offset is stored unless a process
     * handler syncs the whole info.
     */
    private void flushProgress() {
        boolean flushed;
        long nanoTime = this.timingEnabled ? System.nanoTime() : 0L;
        try {
            this.fileWriter.flushAndSync();
            flushed = true;
        } catch (Exception ignored) {
            flushed = false;
        }
        if (flushed) {
            this.downloadInfo.updateRealDownloadTime(true);
            boolean multiChunk = this.downloadInfo.getChunkCount() > 1;
            DownloadHandler downloadHandler = DownloadHandlerFactory.getHandler(DownloadUtils.getCurrentProcessType());
            if (multiChunk) {
                syncChunkProgress(this.progressStore);
                if (downloadHandler != null) {
                    downloadHandler.syncDownloadInfo(this.downloadInfo);
                } else {
                    this.progressStore.updateDownloadedBytes(this.downloadInfo.getId(), this.downloadInfo.getCurBytes());
                }
            } else if (downloadHandler != null) {
                downloadHandler.syncDownloadInfo(this.downloadInfo);
            } else {
                this.progressStore.updateDownloadedBytes(this.chunkInfo.getChunkId(), this.downloadedBytes);
            }
            this.savedBytes = this.downloadedBytes;
        }
        if (this.timingEnabled) {
            // Flush time is added only when timing is on, because nanoTime is not read otherwise.
            this.elapsedNanos += System.nanoTime() - nanoTime;
        }
    }

    public long getSavedBytes() {
        return this.savedBytes;
    }

    /**
     * The flag is set under the progressTracker lock, so it cannot change in the middle of a
     * progress update inside the loop's synchronized block; the loop also checks it at the top of
     * each pass.
     */
    public void pause() {
        if (this.paused) {
            return;
        }
        synchronized (this.progressTracker) {
            this.paused = true;
        }
        dispatchTask();
    }

    /**
     * Returns at once if already stopped, and throws a RetryException when the response reports a
     * content length of zero.
     */
    public void download() throws BaseException {
        if (isStopped() || this.chunkInfo == null) {
            return;
        }
        long contentLength = DownloadUtils.getContentLength(this.connection);
        if (contentLength == 0L) {
            throw new RetryException(1004, decrypt_string.decrypt(new int[]{15067, 175, 179, 190, 251, 184, 180, 181, 175, 190, 181, 175, 246, 183, 190, 181, 188, 175, 179, 251, 178, 168, 251, 235}));
        }
        // Kept only for the mismatch error message.
        long startOffset = this.chunkInfo.getStartOffset();
        long nanoTime2 = System.nanoTime();
        boolean timing = this.timingEnabled;
        boolean isCallback = this.connection instanceof DefaultCallback;
        ChunkPool reader = null;
        // set when the written length has to be checked against the expected length
        boolean verify = false;
        try {
            // The last argument is a buffer-size setting that defaults to -1.
            this.fileWriter = DownloadUtils.openFileWriter(this.downloadInfo, this.downloadInfo.getTempPath(), this.downloadInfo.getTempName(), this.settings.getInt(decrypt_string.decrypt(new int[]{53467, 189, 183, 174, 168, 179, 132, 185, 174, 189, 189, 190, 169, 132, 168, 178, 161, 190, 132, 185, 162, 175, 190}), -1));
            try {
                // Moving the writer to downloadedBytes makes the data land at the chunk's resume
                // offset; a seek failure is wrapped with code 1054.
                this.fileWriter.seek(this.downloadedBytes);
            } catch (IOException e) {
                throw new BaseException(1054, e);
            }
            InputStream inputStream = this.connection.getInputStream();
            if (inputStream == null) {
                throw new BaseException(1042, new IOException(decrypt_string.decrypt(new int[]{42186, 163, 164, 186, 191, 190, 153, 190, 184, 175, 171, 167, 234, 163, 185, 234, 164, 191, 166, 166})));
            }
            this.downloadInfo.updateRealStartDownloadTime();
            // createStreamReader sets isRwConcurrent, so it must run before the flag is copied
            // into the download info on the next line.
            reader = createStreamReader(inputStream);
            this.downloadInfo.setIsRwConcurrent(this.isRwConcurrent);
            this.limitSpeed = this.downloadInfo.getOpenLimitSpeed();
            long bytesPerSecond = DownloadConstants.SPEED_LIMIT_BYTES_PER_SECOND;
            long interval = DownloadConstants.SPEED_LIMIT_INTERVAL_MS;
            // For example, with a 250 ms interval the second is split into 4 parts, and a limit of
            // 1,000,000 bytes per second allows 250,000 bytes per interval.
            long bytesPerInterval = bytesPerSecond / (1000L / interval);
            long intervalStart = System.currentTimeMillis();
            long nanoTime = 0L;
            long intervalBytes = 0L;
            while (true) {
                if (isStopped()) {
                    break;
                }
                if (timing) {
                    nanoTime = System.nanoTime();
                }
                Chunk segment = reader.obtain();
                if (timing) {
                    this.readNanos += System.nanoTime() - nanoTime;
                }
                int length = segment.readCount;
                // A read count of -1 marks the end of the stream; the length is then checked after
                // cleanup.
                if (length == -1) {
                    verify = true;
                    break;
                }
                // Trims a segment that would go past the expected length. For example, with 1000
                // expected, 900 already written and 300 read, only 100 bytes are written.
                if (!this.downloadInfo.isIgnoreDataVerify() && this.expectedBytes > this.downloadedBytes - this.startBytes && this.expectedBytes < (this.downloadedBytes - this.startBytes) + length) {
                    length = (int) (this.expectedBytes - (this.downloadedBytes - this.startBytes));
                }
                if (timing) {
                    nanoTime = System.nanoTime();
                }
                this.fileWriter.write(segment.data, 0, length);
                if (timing) {
                    this.writeNanos += System.nanoTime() - nanoTime;
                }
                // The segment goes back to the pool only after its data has been written, because
                // the reader may reuse it.
                reader.release(segment);
                this.downloadedBytes += length;
                intervalBytes += length;
                // Progress is handled under the tracker lock, and the tracker's result can force
                // an immediate flush.
                synchronized (this.progressTracker) {
                    if (this.syncWrite) {
                        if (!this.paused) {
                            boolean forceFlush = this.progressTracker.handleProgress(length);
                            syncChunkProgress(this.dispatcher);
                            maybeFlushProgress(forceFlush);
                        }
                    } else {
                        boolean forceFlush = this.progressTracker.handleProgress(length);
                        syncChunkProgress(this.dispatcher);
                        maybeFlushProgress(forceFlush);
                    }
                }
                // Network policy is checked after every write, and a violation ends the download
                // with a dedicated exception.
                if (!this.downloadInfo.isDownloadWithWifiValid()) {
                    throw new DownloadOnlyWifiException();
                }
                if (!this.downloadInfo.isPauseReserveWithWifiValid()) {
                    throw new DownloadPauseReserveWifiException();
                }
                // Stops as soon as this run has written the expected number of bytes, even if the
                // stream has more data.
                if (!this.downloadInfo.isIgnoreDataVerify() && this.expectedBytes >= 0L && this.expectedBytes <= this.downloadedBytes - this.startBytes) {
                    verify = true;
                    break;
                }
                // Once the interval's byte budget is exceeded, the thread sleeps for the rest of
                // the interval and a new interval starts; an interrupt is printed and ignored.
                if (this.limitSpeed && intervalBytes > bytesPerInterval) {
                    long elapsed = System.currentTimeMillis() - intervalStart;
                    if (elapsed < interval) {
                        try {
                            Thread.sleep(interval - elapsed);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    intervalStart = System.currentTimeMillis();
                    intervalBytes = 0L;
                }
            }
        } catch (BaseException e2) {
            DownloadLogger.logError(TAG, decrypt_string.decrypt(new int[]{17117, 181, 188, 179, 185, 177, 184, 143, 184, 174, 173, 178, 179, 174, 184, 231, 253, 159, 188, 174, 184, 152, 165, 190, 184, 173, 169, 180, 178, 179, 253, 184, 253, 224, 253}) + e2);
            // The exception is swallowed only when this setting is on and the handler was stopped;
            // verify stays false in that case, so download() returns quietly.
            if (!this.settings.getBoolean(decrypt_string.decrypt(new int[]{14454, 31, 17, 24, 25, 4, 19, 41, 20, 23, 5, 19, 41, 19, 14, 41, 25, 24, 41, 5, 2, 25, 6, 41, 5, 2, 23, 2, 3, 5})) || !isStopped()) {
                if (DownloadLogger.isDebug()) {
                    e2.printStackTrace();
                }
                this.lastException = e2;
                throw e2;
            }
        } catch (Throwable th) {
            // A stopped handler swallows any other error. Otherwise handleException turns it into
            // a BaseException that is rethrown; if no exception comes out, the length is still
            // verified.
            if (isCallback) {
                ((DefaultCallback) this.connection).onError(th);
            }
            DownloadLogger.logError(TAG, decrypt_string.decrypt(new int[]{40852, 252, 245, 250, 240, 248, 241, 198, 241, 231, 228, 251, 250, 231, 241, 174, 180, 241, 180, 169, 180}) + th);
            if (!isStopped()) {
                if (DownloadLogger.isDebug()) {
                    th.printStackTrace();
                }
                try {
                    DownloadUtils.handleException(th, decrypt_string.decrypt(new int[]{17905, 163, 148, 130, 129, 158, 159, 130, 148, 185, 144, 159, 149, 157, 148, 131}));
                } catch (BaseException e3) {
                    this.lastException = e3;
                    throw e3;
                }
                verify = true;
            }
        } finally {
            // Cleanup runs on every path: the connection is canceled, the reader is closed, the
            // offset gets a last sync and flush, and the inner finally closes the writer even if
            // the flush throws.
            if (this.connection != null) {
                this.connection.cancel();
            }
            if (reader != null) {
                reader.close();
            }
            try {
                if (this.syncWrite) {
                    synchronized (this.progressTracker) {
                        if (!this.paused) {
                            syncChunkProgress(this.dispatcher);
                            if (this.fileWriter != null) {
                                flushProgress();
                            }
                        }
                    }
                } else {
                    syncChunkProgress(this.dispatcher);
                    if (this.fileWriter != null) {
                        flushProgress();
                    }
                }
            } finally {
                DownloadUtils.safeClose(new Closeable[]{this.fileWriter});
            }
            // Total time covers everything from just before opening the writer to the end of
            // cleanup.
            this.totalDownloadNanos = System.nanoTime() - nanoTime2;
            DownloadMonitor.reportWithScene(this.settings, this.downloadInfo, this.url, this.connection, this.canceled, this.paused, this.lastException, this.downloadedBytes - this.startBytes, this.totalDownloadNanos, timing, this.readNanos, this.writeNanos, this.elapsedNanos, null);
        }
        // Verification runs only after end of stream, after reaching the expected length, or after
        // a handled error that did not throw.
        if (!verify || this.downloadInfo.isIgnoreDataVerify()) {
            return;
        }
        long downloaded = this.downloadedBytes - this.startBytes;
        // For example, with 1000 bytes expected and 800 written this run, the method throws code
        // 1051; a negative count on either side skips the check.
        if (downloaded >= 0 && this.expectedBytes >= 0 && this.expectedBytes != downloaded) {
            throw new BaseException(1051, String.format(decrypt_string.decrypt(new int[]{25611, 99, 106, 101, 111, 103, 110, 43, 111, 106, 127, 106, 43, 103, 110, 101, 108, 127, 99, 80, 46, 111, 86, 43, 42, 54, 43, 104, 100, 101, 127, 110, 101, 127, 43, 103, 110, 101, 108, 127, 99, 80, 46, 111, 86, 43, 111, 100, 124, 101, 103, 100, 106, 111, 72, 99, 126, 101, 96, 72, 100, 101, 127, 110, 101, 127, 71, 110, 101, 80, 46, 111, 86, 39, 43, 121, 106, 101, 108, 110, 80, 46, 111, 39, 43, 46, 111, 34, 43, 39, 43, 104, 126, 121, 121, 110, 101, 127, 43, 100, 109, 109, 120, 110, 127, 80, 46, 111, 86, 43, 39, 43, 99, 106, 101, 111, 103, 110, 43, 120, 127, 106, 121, 127, 43, 109, 121, 100, 102, 43, 46, 111}), Long.valueOf(downloaded), Long.valueOf(contentLength), Long.valueOf(this.expectedBytes), Long.valueOf(startOffset), Long.valueOf(this.totalBytes), Long.valueOf(this.downloadedBytes), Long.valueOf(this.startBytes)));
        }
    }

    /**
     * Setting the flag twice is harmless, because the early return prevents a second connection
     * cancel.
     */
    public void cancel() {
        if (this.canceled) {
            return;
        }
        this.canceled = true;
        dispatchTask();
    }

    public long getDownloadedBytes() {
        return this.downloadedBytes;
    }

    /**
     * Starts a new baseline: startBytes moves with downloadedBytes, so the next run counts from
     * zero again.
     */
    public void resetOffsets(long downloadedBytes, long totalBytes, long expectedBytes) {
        this.downloadedBytes = downloadedBytes;
        this.startBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.expectedBytes = expectedBytes;
    }

    /**
     * Changes only the end offset and expected length and keeps the current run's byte counts.
     */
    public void updateOffsets(long totalBytes, long expectedBytes) {
        this.totalBytes = totalBytes;
        this.expectedBytes = expectedBytes;
    }

    /**
     * Uses a prefetching reader only when the setting equals 1, the download has one chunk and its
     * total is above 20971520 bytes; the buffer count defaults to 4. If that reader cannot be
     * built, the error is printed and a simple reader is used instead.
     */
    private ChunkPool createStreamReader(InputStream inputStream) {
        int bufferSize = DownloadManager.getWriteBufferSize();
        if (this.settings.getInt(decrypt_string.decrypt(new int[]{1274, 136, 141, 165, 153, 149, 148, 153, 143, 136, 136, 159, 148, 142}), 0) == 1 && this.downloadInfo.getChunkCount() == 1 && this.downloadInfo.getTotalBytes() > 20971520L) {
            int bufferCount = this.settings.getInt(decrypt_string.decrypt(new int[]{54304, 82, 87, 127, 67, 79, 78, 67, 85, 82, 82, 69, 78, 84, 127, 77, 65, 88, 127, 66, 85, 70, 70, 69, 82, 127, 67, 79, 85, 78, 84}), 4);
            try {
                ChunkPool prefetchReader = new PrefetchReader(inputStream, bufferSize, bufferCount);
                this.isRwConcurrent = true;
                return prefetchReader;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        SimpleReader simpleReader = new SimpleReader(inputStream, bufferSize);
        this.isRwConcurrent = false;
        return simpleReader;
    }

    /**
     * lastUpdateTime starts at 0, so the first call sees a large elapsed time. In timed mode, a
     * foreground app flushes once more than minUpdateInterval has passed since the last flush.
     * Otherwise a forced call always flushes, and an unforced call flushes only when more than
     * 65536 bytes are unsaved and more than 500 ms have passed. For example, 70000 unsaved bytes
     * after 600 ms flush, but after 400 ms they do not.
     */
    private void maybeFlushProgress(boolean force) {
        long now = SystemClock.uptimeMillis();
        long elapsed = now - this.lastUpdateTime;
        if (this.timedProgress) {
            if (elapsed > (this.monitor.isForeground() ? this.minUpdateInterval : this.maxUpdateInterval)) {
                flushProgress();
                this.lastUpdateTime = now;
            }
        } else {
            long unsavedBytes = this.downloadedBytes - this.savedBytes;
            if (force || shouldFlush(unsavedBytes, elapsed)) {
                flushProgress();
                this.lastUpdateTime = now;
            }
        }
    }

    /**
     * Does nothing when the cache is null, or when it is a process cache with no handler for the
     * current process. A root chunk reports through its first sub-chunk, and a root with no
     * sub-chunk updates its own offset directly.
     */
    private void syncChunkProgress(DownloadCache fileStrategy) {
        DownloadHandler downloadHandler;
        if (fileStrategy == null) {
            return;
        }
        boolean isProcessCache = fileStrategy instanceof ProcessDownloadCache;
        if (isProcessCache) {
            downloadHandler = DownloadHandlerFactory.getHandler(DownloadUtils.getCurrentProcessType());
            if (downloadHandler == null) {
                return;
            }
        } else {
            downloadHandler = null;
        }
        DownloadChunk firstSubChunk = this.chunkInfo.isRoot() ? this.chunkInfo.getFirstSubChunk() : this.chunkInfo;
        if (firstSubChunk != null) {
            firstSubChunk.setDownloadedBytes(this.downloadedBytes);
            if (isProcessCache && downloadHandler != null) {
                downloadHandler.updateChunkRetry(firstSubChunk.getChunkId(), firstSubChunk.getSegmentIndex(), firstSubChunk.getStatus(), this.downloadedBytes);
            } else {
                fileStrategy.updateSubChunkOffset(firstSubChunk.getChunkId(), firstSubChunk.getSegmentIndex(), firstSubChunk.getStatus(), this.downloadedBytes);
            }
            // When the sub-chunk is fully downloaded and its next sibling starts beyond the
            // current offset, that sibling offset is stored instead. For example, with 500
            // downloaded and a sibling at 800, 800 is stored.
            if (firstSubChunk.canStartDownload()) {
                boolean advanced = false;
                if (firstSubChunk.isFullyDownloaded()) {
                    long nextSiblingOffset = firstSubChunk.getNextSiblingOffset();
                    if (nextSiblingOffset > this.downloadedBytes) {
                        if (isProcessCache && downloadHandler != null) {
                            downloadHandler.updateDownloadChunk(firstSubChunk.getChunkId(), firstSubChunk.getStatus(), nextSiblingOffset);
                        } else {
                            fileStrategy.updateChunkOffset(firstSubChunk.getChunkId(), firstSubChunk.getStatus(), nextSiblingOffset);
                        }
                        advanced = true;
                    }
                }
                if (!advanced) {
                    if (isProcessCache && downloadHandler != null) {
                        downloadHandler.updateDownloadChunk(firstSubChunk.getChunkId(), firstSubChunk.getStatus(), this.downloadedBytes);
                    } else {
                        fileStrategy.updateChunkOffset(firstSubChunk.getChunkId(), firstSubChunk.getStatus(), this.downloadedBytes);
                    }
                }
            }
        } else if (this.chunkInfo.isRoot()) {
            if (isProcessCache && downloadHandler != null) {
                downloadHandler.updateDownloadChunk(this.chunkInfo.getChunkId(), this.chunkInfo.getSegmentIndex(), this.downloadedBytes);
            } else {
                fileStrategy.updateChunkOffset(this.chunkInfo.getChunkId(), this.chunkInfo.getSegmentIndex(), this.downloadedBytes);
            }
        }
    }

    /**
     * Both limits must be exceeded: more than 65536 unsaved bytes and more than 500 ms since the
     * last flush.
     */
    private boolean shouldFlush(long unsavedBytes, long elapsedMillis) {
        return unsavedBytes > 65536 && elapsedMillis > 500;
    }
}

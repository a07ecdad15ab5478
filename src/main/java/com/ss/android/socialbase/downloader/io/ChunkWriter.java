/*
 * Takes filled chunks from a segment source, writes each one into the segment that owns it, and
 * saves progress from time to time. download runs a loop that takes a ready chunk, writes it and
 * hands the buffer back to the callback. Every 64 KiB, and no more often than every 100 ms, it
 * reports progress and asks maybeFlush whether flush should sync segment buffers and update the
 * cache's segment map and DownloadInfo. The two segment lists are only touched inside blocks
 * synchronized on this instance. cancel and pause only set volatile flags, and when the loop ends
 * the finally block reports leftover progress, flushes unless paused, releases pending segments
 * and sends metrics.
 */
package com.ss.android.socialbase.downloader.io;

import android.os.SystemClock;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.ErrorCode1013A;
import com.ss.android.socialbase.downloader.exception.ErrorCode1013B;
import com.ss.android.socialbase.downloader.downloader.DownloadCache;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.network.TrafficMonitor;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.thread.ProgressTracker;
import com.ss.android.socialbase.downloader.ut.DownloadMonitor;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ChunkWriter {
    /**
     * Segments registered through addPending. Each flush writes out, syncs and merges them into
     * the cache map, and all of them are released when download ends.
     */
    private final List<SegmentBase> pendingSegments;
    /**
     * Segments whose end marker (size -1) has arrived. The next flush releases them and removes
     * them from pendingSegments.
     */
    private final List<SegmentBase> finishedSegments;
    private final DownloadCache downloadManager;
    private final DownloadInfo downloadInfo;
    /**
     * Gets every chunk back through releaseFree, after its data is written or its end marker is
     * handled.
     */
    private final SegmentBase segmentCallback;
    /**
     * Set by cancel and pause so the loop only checks canceled and paused after a write when one
     * of them was called.
     */
    private volatile boolean notified;
    private volatile boolean canceled;
    private volatile boolean paused;
    /**
     * curBytes as of the last flush that reached the cache. maybeFlush subtracts it to measure the
     * bytes written since then.
     */
    private volatile long lastBytes;
    /**
     * When true, only elapsed time triggers a flush, and the interval depends on whether the app
     * is in the foreground.
     */
    private final boolean throttleByTime;
    private final boolean timingEnabled;
    /**
     * Used while in the foreground. slowIntervalMs is used otherwise.
     */
    private final long fastIntervalMs;
    private final long slowIntervalMs;
    /**
     * Uptime in ms of the last flush made by maybeFlush. It starts at 0, so the first check
     * measures from boot.
     */
    private volatile long lastFlushTime;
    private final ProgressTracker progressListener;
    private final DownloadSettings settings;
    private final ForegroundMonitor foregroundMonitor;
    /**
     * Summed over every flush call and never reset, so metrics from a later download include
     * earlier flushes.
     */
    private long flushNanos;
    /**
     * Cleared at the start of download and set to the error download throws. It is passed to the
     * monitor and decides whether a flush error is rethrown.
     */
    private BaseException lastException;

    public ChunkWriter(DownloadInfo info, ProgressTracker downloadContext, SegmentBase callback) {
        this.pendingSegments = new LinkedList<>();
        this.finishedSegments = new ArrayList<>();
        this.notified = false;
        this.canceled = false;
        this.paused = false;
        this.lastBytes = 0;
        this.lastFlushTime = 0;
        this.downloadInfo = info;
        this.downloadManager = DownloadManager.getDownloadDispatcher();
        this.progressListener = downloadContext;
        this.segmentCallback = callback;
        this.foregroundMonitor = ForegroundMonitor.getInstance();
        this.settings = DownloadSettings.forId(info.getId());
        this.throttleByTime = settings.getInt(decrypt_string.decrypt(new int[]{15738,9,3,20,25,37,9,14,8,27,14,31,29,3}), 0) == 1;
        if (this.throttleByTime) {
            // The defaults are 5000 and 1000 ms. For example, a configured value of 200 is raised
            // to 500 by the clamp below.
            long fastMs = settings.getInt(decrypt_string.decrypt(new int[]{26729,26,16,7,10,54,0,7,29,12,27,31,8,5,54,4,26,54,15,14}), 5000);
            long slowMs = settings.getInt(decrypt_string.decrypt(new int[]{31335,20,30,9,4,56,14,9,19,2,21,17,6,11,56,10,20,56,5,0}), 1000);
            this.fastIntervalMs = Math.max(fastMs, 500L);
            this.slowIntervalMs = Math.max(slowMs, 500L);
        } else {
            // Never read, because maybeFlush only uses the intervals when throttleByTime is true.
            this.fastIntervalMs = 0L;
            this.slowIntervalMs = 0L;
        }
        this.timingEnabled = settings.getInt(decrypt_string.decrypt(new int[]{64954,215,213,212,211,206,213,200,229,200,205}), 0) == 1;
    }

    public void addPending(SegmentBase segment) {
        synchronized (this) {
            // Synchronized because flush and the finally block of download go through this list
            // under the same lock.
            pendingSegments.add(segment);
        }
    }

    public void cancel() {
        // Only sets flags. The loop sees them after the next data chunk is written, and nothing
        // here wakes a waiting takeReady.
        canceled = true;
        notified = true;
    }

    public void pause() {
        paused = true;
        // A pause also makes the finally block skip the final flush, while a cancel still flushes.
        notified = true;
    }

    public void download(SegmentBase task) throws BaseException {
        // Returns before any reset, progress reporting or monitoring happens.
        if (canceled || paused) {
            return;
        }
        TrafficMonitor.loadConfig();
        lastException = null;
        DownloadInfo info = downloadInfo;
        ProgressTracker pg = progressListener;
        SegmentBase writer = segmentCallback;
        // The bytes at the start, so the finally block can report how many bytes this run added.
        final long startBytes = info.getCurBytes();
        final long downloadStart = System.nanoTime();
        final boolean timing = timingEnabled;
        long dispatchAcquireNanos = 0;
        long dataWriteNanos = 0;
        long lastCheckTime = 0;
        long pendingBytes = 0;

        try {
            info.updateRealStartDownloadTime();
            // Leaves only through a return after cancel or pause, or through an exception.
            while (true) {
                long acquireStart = timing ? System.nanoTime() : 0;
                Chunk chunk = task.takeReady();
                if (timing) {
                    dispatchAcquireNanos += System.nanoTime() - acquireStart;
                }

                // read before the chunk is handed back to the callback
                int size = chunk.size;
                if (size == -1) {
                    // a size of -1 marks the end of a segment
                    addFinished(chunk.segment);
                    writer.releaseFree(chunk);
                } else {
                    if (timing) {
                        acquireStart = System.nanoTime();
                    }
                    chunk.segment.write(chunk);
                    if (timing) {
                        dataWriteNanos += System.nanoTime() - acquireStart;
                    }
                    writer.releaseFree(chunk);
                    if (notified) {
                        if (canceled || paused) {
                            return;
                        }
                        // Cleared so the flags are not checked on every chunk until cancel or
                        // pause is called again.
                        notified = false;
                    }

                    pendingBytes += size;
                    // Example: with 16 KiB chunks the check runs after the fourth chunk, at 65536
                    // bytes. If 100 ms have not passed since the last check, bytes keep adding up
                    // past 64 KiB.
                    if (pendingBytes >= 65536) {
                        long now = SystemClock.uptimeMillis();
                        if (now - lastCheckTime > 100) {
                            // In count-based mode, a true result forces maybeFlush to flush. In
                            // time-based mode it is ignored.
                            boolean flushed = pg.handleProgress(pendingBytes);
                            pendingBytes = 0;
                            maybeFlush(now, flushed);
                            // When TrafficMonitor.useTotalRx is false, a wifi-only download ends
                            // with ErrorCode1013B, and a reserve-wifi download set to pause ends
                            // with ErrorCode1013A.
                            if (!TrafficMonitor.useTotalRx) {
                                if (info.isOnlyWifi()) {
                                    throw new ErrorCode1013B();
                                } else if (info.isDownloadFromReserveWifi() && info.isPauseReserveOnWifi()) {
                                    throw new ErrorCode1013A();
                                }
                            }
                            lastCheckTime = now;
                        }
                    }
                }
            }
        } catch (ReaderClosedException closed) {
            // A closed reader is recorded and rethrown unchanged, without logging.
            lastException = closed;
            throw closed;
        } catch (BaseException error) {
            // Rethrown unless the setting is true and the download was canceled or paused. In that
            // case the error is swallowed and download returns normally after the finally block.
            if (!settings.getBoolean(decrypt_string.decrypt(new int[]{53693,212,218,211,210,207,216,226,223,220,206,216,226,216,197,226,210,211,226,206,201,210,205,226,206,201,220,201,200,206})) || (!canceled && !paused)) {
                if (DownloadLogger.isDebug()) {
                    error.printStackTrace();
                }
                DownloadLogger.log(decrypt_string.decrypt(new int[]{38137,180,140,149,141,144,170,156,158,148,156,151,141,174,139,144,141,156,139}), new StringBuilder().append(decrypt_string.decrypt(new int[]{1749,185,186,186,165,148,187,177,130,167,188,161,176,239,245,245,151,180,166,176,144,173,182,176,165,161,188,186,187,245,176,245,232,245})).append(error).toString());
                lastException = error;
                throw error;
            }
        } catch (Throwable error) {
            // After a cancel or pause other throwables are swallowed. Otherwise this catch needs
            // throwBaseException to throw the BaseException that gets recorded.
            if (!canceled && !paused) {
                if (DownloadLogger.isDebug()) {
                    error.printStackTrace();
                }
                DownloadLogger.log(decrypt_string.decrypt(new int[]{54296,85,109,116,108,113,75,125,127,117,125,118,108,79,106,113,108,125,106}), new StringBuilder().append(decrypt_string.decrypt(new int[]{64305,93,94,94,65,112,95,85,102,67,88,69,84,11,17,17,84,17,12,17})).append(error).toString());
                try {
                    DownloadUtils.throwBaseException(error, decrypt_string.decrypt(new int[]{37278,242,241,241,238,223,240,250,201,236,247,234,251}));
                } catch (BaseException mappedError) {
                    lastException = mappedError;
                    throw mappedError;
                }
            }
        } finally {
            // Reports bytes still below the 64 KiB threshold. Its errors are ignored so they
            // cannot hide the exception already in flight.
            if (pendingBytes > 0) {
                try {
                    pg.handleProgress(pendingBytes);
                } catch (Throwable ignored) {
                }
            }
            Throwable flushThrowable = null;
            if (!paused) {
                try {
                    flush();
                } catch (Throwable error) {
                    flushThrowable = error;
                    DownloadLogger.log(decrypt_string.decrypt(new int[]{45311,178,138,147,139,150,172,154,152,146,154,145,139,168,141,150,139,154,141}), decrypt_string.decrypt(new int[]{65531,151,148,148,139,186,149,159,172,137,146,143,158,193,219,157,146,149,154,151,151,130,219,136,130,149,152,215,219,158,219,198,219}) + error);
                }
            }
            // Releases every registered segment and empties the list, so the next run starts with
            // none unless addPending is called again.
            synchronized (this) {
                finishAll(pendingSegments);
                pendingSegments.clear();
            }
            long totalBytes = info.getCurBytes() - startBytes;
            long totalCost = System.nanoTime() - downloadStart;
            DownloadMonitor.reportWithScene(settings, info, info.getUrl(), null, canceled, paused, lastException, totalBytes, totalCost, timing, dispatchAcquireNanos, dataWriteNanos, flushNanos, null);
            // A flush error only comes out when the run was not canceled or paused and no other
            // error was recorded. Otherwise it is only logged.
            if (flushThrowable != null && !canceled && !paused && lastException == null) {
                try {
                    DownloadUtils.throwBaseException(flushThrowable, decrypt_string.decrypt(new int[]{14768,220,223,223,192,241,222,212,231,194,217,196,213,239,214,217,222,209,220,220,201}));
                } catch (BaseException mappedError) {
                    lastException = mappedError;
                    throw mappedError;
                }
            }
        }
    }

    /**
     * Writes out each pending buffer, then syncs them all. Only a sync in which every segment
     * succeeds lets the merged segment map and the DownloadInfo be saved to the cache.
     */
    private void flush() throws IOException {
        boolean startTiming = timingEnabled;
        long flushStart = startTiming ? System.nanoTime() : 0;
        DownloadInfo info = downloadInfo;
        DownloadCache dm = downloadManager;
        List<SegmentBase> toStart = pendingSegments;
        List<SegmentBase> toFinish = finishedSegments;
        Map<Long, Segment> segments = dm.getSegmentMap(info.getId());
        if (segments == null) {
            // If the cache has no map for this id yet, this new map is filled by mergeInto and
            // then saved through updateSegments.
            segments = new HashMap<>(4);
        }
        boolean canWrite = false;
        synchronized (this) {
            startAll(toStart);
            try {
                syncAll(toStart);
                canWrite = true;
            } catch (Throwable startError) {
                // A failed sync is printed and swallowed. The cache is then not updated and
                // lastBytes is left alone, so the next count check sees a larger gap.
                startError.printStackTrace();
            }
            mergeInto(toStart, segments);
            if (toFinish.size() > 0) {
                finishAll(toFinish);
                // Finished segments are released and taken out of the pending list so later
                // flushes skip them.
                toStart.removeAll(toFinish);
                toFinish.clear();
            }
        }
        if (canWrite) {
            info.updateRealDownloadTime(true);
            dm.updateSegments(info.getId(), segments);
            dm.updateInfo(info);
            lastBytes = info.getCurBytes();
        }
        if (startTiming) {
            long flushCost = System.nanoTime() - flushStart;
            flushNanos += flushCost;
        }
    }

    private void maybeFlush(long now, boolean forceFlush) throws IOException {
        long diffMillis = now - lastFlushTime;
        if (throttleByTime) {
            // The byte count and forceFlush are ignored here. Example: in the foreground with a
            // 5000 ms interval, a check 4000 ms after the last flush does nothing.
            long intervalMs = foregroundMonitor.isForeground() ? fastIntervalMs : slowIntervalMs;
            if (diffMillis > intervalMs) {
                flush();
                lastFlushTime = now;
            }
            return;
        }
        long curBytes = downloadInfo.getCurBytes();
        long diffBytes = curBytes - lastBytes;
        boolean write = forceFlush || shouldFlush(diffBytes, diffMillis);
        if (write) {
            flush();
            lastFlushTime = now;
        }
    }

    private boolean shouldFlush(long incBytes, long diffMillis) {
        // Both conditions must hold (64<<10 = 65536). Example: 70000 bytes after 600 ms flushes,
        // but 70000 bytes after 400 ms does not.
        return incBytes > (64 << 10) && diffMillis > 500;
    }

    private void finishAll(List<SegmentBase> buffers) {
        for (SegmentBase buf : buffers) {
            // Called once per list entry, for segments finished at flush time and for pending ones
            // at the end of download.
            buf.release();
        }
    }

    private void startAll(List<SegmentBase> buffers) throws IOException {
        for (SegmentBase buf : buffers) {
            // Each segment's buffer is written out before any sync in syncAll.
            buf.flushBuffer();
        }
    }

    private void syncAll(List<SegmentBase> buffers) throws IOException {
        for (SegmentBase buf : buffers) {
            buf.sync();
        }
    }

    /**
     * The map is keyed by each segment's start offset. Example: a segment starting at 0 that has
     * reached offset 4096 either gets a new copy at key 0, or the existing entry has its current
     * and end offsets overwritten.
     */
    private void mergeInto(List<SegmentBase> buffers, Map<Long, Segment> segments) {
        for (SegmentBase buf : buffers) {
            Segment localSegment = buf.getSegment();
            Segment dbSegment = segments.get(localSegment.getStartOffset());
            if (dbSegment == null) {
                dbSegment = new Segment(localSegment);
                segments.put(localSegment.getStartOffset(), dbSegment);
            } else {
                dbSegment.setCurrentOffset(localSegment.getCurrentOffset());
                dbSegment.setEndOffset(localSegment.getEndOffset());
            }
        }
    }

    private void addFinished(SegmentSink segment) {
        synchronized (this) {
            // Synchronized because flush reads and clears this list under the same lock.
            finishedSegments.add((SegmentBase) segment);
        }
    }
}

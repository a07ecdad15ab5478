/*
 * Coordinates one multi-connection, byte-range download. SegmentReader tasks ask this manager for
 * Segment ranges and report connections, errors and completion through SegmentCallback, while a
 * ChunkWriter consumes the shared BufferPool. download() fixes the order: seed URLs and segments,
 * start one reader, optionally resolve host names into extra URL entries that let more readers
 * start, wait on lock for a validated primary or backup response, then run the ChunkWriter. The
 * segment, reader and URL lists are guarded by the instance monitor, and lock only wakes the
 * waiting download thread. Two scheduled tasks move silent or slow readers to other URLs, and idle
 * readers get work by splitting the widest unread gap.
 */
package com.ss.android.socialbase.downloader.io;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadHttpException;
import com.ss.android.socialbase.downloader.exception.RetryThrowable;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.ConnectionInfo;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.ut.DownloadMonitor;
import com.ss.android.socialbase.downloader.network.DnsResolver;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.sql.SpeedTracker;
import com.ss.android.socialbase.downloader.thread.DelayedTaskScheduler;
import com.ss.android.socialbase.downloader.thread.DelayedTaskScheduler.DelayedTask;
import com.ss.android.socialbase.downloader.thread.IDownloadRunnableCallback;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * Serves as both the DNS result sink (onResolved) and the SegmentCallback that every reader
 * created by addChunk calls back into. Callbacks that touch the shared lists synchronize on this,
 * directly or through assignUrlTo.
 */
public class SegmentManager implements DnsResolver.ResolveCallback, SegmentCallback {

    /**
     * Delay in milliseconds that checkSpeed returns to the scheduler on every run until the
     * manager is stopped or released.
     */
    private static final long SPEED_CHECK_INTERVAL = 2000L;
    private final DownloadInfo downloadInfo;
    private final DownloadSettings settings;
    /**
     * Pool sized from the queue size and stream buffer size settings. Writers opened in openWriter
     * and the chunkWriter both work on this one pool. It is shut down on error, on finish, on
     * pause and on release.
     */
    private final BufferPool downloadHelper;
    private final IDownloadRunnableCallback listener;
    private final ChunkWriter chunkWriter;
    private final DelayedTaskScheduler scheduler;
    /**
     * Scheduled by loadConfig only when segmentBytes is positive. Until a response has been
     * validated, it moves the longest-silent reader to another URL.
     */
    private final DelayedTask segmentTask;
    /**
     * First scheduled by updateCheckTime; each run delegates to checkSpeed.
     */
    private final DelayedTask speedTask;
    private final SpeedTracker speedTracker;
    /**
     * Read once from the per-id settings. When false, the verbose Log calls guarded by it are
     * skipped.
     */
    private final boolean logEnabled;
    /**
     * Set only by pause. It is volatile because reader threads and scheduled tasks read it outside
     * the monitor to bail out early.
     */
    private volatile boolean stopped = false;
    /**
     * Set only by release, and checked together with stopped on every early-exit path.
     */
    private volatile boolean released = false;
    /**
     * Live readers in creation order. A reader's index is the size of this list when addChunk
     * created it, and onChunkFinished removes the reader again.
     */
    private final List<SegmentReader> runners = new ArrayList<>();
    /**
     * Candidate download keys: the primary URL first, then non-empty backups, then
     * resolved-address keys inserted by addUrls. nextRunner and selectUrl pick from this list.
     */
    private final List<DownloadKey> urls = new ArrayList<>();
    /**
     * Stays true until connectUrls skips resolution or the first onResolved arrives. While it is
     * true, startRunners targets a single reader.
     */
    private volatile boolean connectPending = true;
    /**
     * Byte size of the whole file; zero or negative means unknown. While it is unknown,
     * remainingBytes leaves open-ended segments at -1 and startRunners targets one reader.
     */
    private long totalBytes;
    /**
     * Segments from initSegments that have not yet moved into segmentList. pickSegment and
     * runDownload drain them.
     */
    private final LinkedList<Segment> pendingSegments = new LinkedList<>();
    /**
     * All known segments, kept in start-offset order by insertSorted. bindSegment, splitSegment,
     * indexOfOffset and rebalanceSegments rely on that order.
     */
    private final List<Segment> segmentList = new ArrayList<>();
    /**
     * Round-robin cursor for nextRunner. It only advances when the settings are segmented.
     */
    private int rotateIndex;
    /**
     * Monitor used only for the wait in waitForResponse and the notify calls in validateResponse
     * and notifyFinished.
     */
    private final Object lock = new Object();
    /**
     * First response received on a key whose flag is set; stored once, in validateResponse.
     */
    private ConnectionInfo successResponse;
    /**
     * First response received on a key without the flag. checkResponse compares later backup
     * responses with successResponse or, if that is absent, with this one.
     */
    private ConnectionInfo backupResponse;
    /**
     * Error rethrown by waitForResponse or runDownload. In onChunkError, the error of the reader
     * with index 0 takes precedence over the others.
     */
    private BaseException pendingError;
    /**
     * Set when every reader had finished at the time of a chunk error. runDownload then rethrows
     * pendingError.
     */
    private volatile boolean failed = false;

    public SegmentManager(@NonNull final DownloadInfo info, @NonNull final DownloadSettings settings, final IDownloadRunnableCallback listener) {
        // First runs after segmentBytes milliseconds. Until a response is validated, it looks for
        // a reader that started but has read nothing for longer than segmentBytes. It moves that
        // reader to another URL, then re-arms with a delay that grows with callCount.
        segmentTask = new DelayedTask() {
            // Counts the runs that got past the early exits, so the delay returned below grows
            // with the number of checks.
            private int callCount;

            @Override
            public long getDelay() {
                // -1 is returned on stop, on release, after the first response, or when
                // segmentBytes is not positive. This is the same value checkSpeed gives once
                // stopped.
                if (!stopped && !released) {
                    synchronized (SegmentManager.this) {
                        if (successResponse != null || backupResponse != null) {
                            return -1;
                        }
                        if (segmentBytes > 0) {
                            callCount++;
                            final long now = System.currentTimeMillis();
                            // Passing false excludes the reader with index 0, so this task never
                            // moves the first connection.
                            final SegmentReader original = findStealTarget(false, now, segmentBytes);
                            if (original != null) {
                                Log.i(
                                        decrypt_string.decrypt(new int[]{59192, 107, 93, 95, 85, 93, 86, 76, 124, 81, 75, 72, 89, 76, 91, 80, 93, 74}),
                                        decrypt_string.decrypt(new int[]{15815, 164, 168, 169, 169, 162, 164, 179, 144, 166, 179, 164, 175, 162, 181, 253, 231, 180, 176, 174, 179, 164, 175, 146, 181, 171, 231, 166, 169, 163, 231, 181, 162, 164, 168, 169, 169, 162, 164, 179})
                                );
                                // If assignUrlTo finds no other key, the reader keeps its key but
                                // activate is still called.
                                assignUrlTo(original);
                                original.activate();
                                // Example: segmentBytes 2000 with three URL entries gives 2000 ms
                                // for calls 1 and 2, 4000 ms for calls 3 to 5, and 6000 ms from
                                // call 6. This is because callCount / urls.size() is integer
                                // division.
                                return segmentBytes * (callCount / urls.size() + 1);
                            }
                            // Nothing stuck yet, so check again after the same delay.
                            return segmentBytes;
                        }
                    }
                }
                return -1;
            }
        };
        speedTask = new DelayedTask() {
            @Override
            public long getDelay() {
                return checkSpeed();
            }
        };
        this.downloadInfo = info;
        this.settings = settings;
        this.downloadHelper = new BufferPool(settings.getQueueSize(), settings.getStreamBufferSize());
        this.listener = listener;
        // The ChunkWriter is built on the same pool that runDownload later passes to its download
        // call.
        this.chunkWriter = new ChunkWriter(info, listener, downloadHelper);
        this.scheduler = new DelayedTaskScheduler();
        this.speedTracker = new SpeedTracker();
        // This DownloadSettings is the per-download settings class looked up by id, separate from
        // the settings field. Exactly 1 enables logging; anything else, including the default 0,
        // leaves it off.
        this.logEnabled = com.ss.android.socialbase.downloader.settings.DownloadSettings.forId(info.getId())
                .getInt(decrypt_string.decrypt(new int[]{
                        65482, 174, 175, 168, 191, 173
                }), 0) == 1;
    }

    /**
     * Last resort of pickSegment when nothing is pending and no gap can be split. It returns an
     * unread segment for a second reader to share, or null. It runs with the instance monitor
     * held, and wait(500) releases that monitor so other callbacks can proceed meanwhile.
     */
    private Segment waitForSegment() {
        int retries = 0;
        while (true) {
            // The candidate is the unread segment handed out the fewest times. Null means no
            // segment has a known positive remainder.
            final Segment target = findLeastBusySegment();
            if (target == null) {
                return null;
            }
            final SegmentReader writer = target.worker;
            // A segment without a worker, for example one a reader has released, is returned
            // straight away.
            if (writer == null) {
                return target;
            }
            final int maxRetry = 2;
            // A segment already handed out twice is not given to a third reader. Because the
            // candidate has the lowest count, every other unread segment is at that count or
            // higher too.
            if (target.getRetryCount() >= maxRetry) {
                return null;
            }
            final long now = System.currentTimeMillis();
            // Refreshes the speed samples so that isSlow measures the last two seconds.
            updateRunners(now);
            final long maxLatency = 2000L;
            // The owner counts as stalled when its lastActiveTime is over two seconds old and it
            // read under 500 bytes or under the per-reader average in the last 2000 ms. Example:
            // 8000 bytes in that window over four readers averages 2000, so an owner at 1200
            // qualifies.
            if (now - writer.lastActiveTime > maxLatency
                    && isSlow(writer, now - maxLatency, now, 500L, 1.0)) {
                if (logEnabled) {
                    Log.i(
                            decrypt_string.decrypt(new int[]{52912, 227, 213, 215, 221, 213, 222, 196, 244, 217, 195, 192, 209, 196, 211, 216, 213, 194}),
                            decrypt_string.decrypt(new int[]{7849, 198, 203, 221, 200, 192, 199, 250, 204, 206, 196, 204, 199, 221, 254, 193, 204, 199, 231, 198, 231, 204, 222, 250, 204, 206, 196, 204, 199, 221, 147, 137, 192, 218, 237, 198, 222, 199, 197, 198, 200, 205, 250, 217, 204, 204, 205, 249, 198, 198, 219, 137, 218, 204, 206, 196, 204, 199, 221, 137, 148, 137}) + target + decrypt_string.decrypt(new int[]{61691, 215, 219, 148, 140, 149, 158, 137, 213, 143, 147, 137, 158, 154, 159, 178, 149, 159, 158, 131, 219, 198, 219}) + writer.index
                    );
                }
                return target;
            }
            // After three waits of up to 500 ms each, the segment is shared regardless of its
            // owner's speed.
            if (retries > 2) {
                if (logEnabled) {
                    Log.i(
                            decrypt_string.decrypt(new int[]{39971, 112, 70, 68, 78, 70, 77, 87, 103, 74, 80, 83, 66, 87, 64, 75, 70, 81}),
                            decrypt_string.decrypt(new int[]{19532, 35, 46, 56, 45, 37, 34, 31, 41, 43, 33, 41, 34, 56, 27, 36, 41, 34, 2, 35, 2, 41, 59, 31, 41, 43, 33, 41, 34, 56, 118, 108, 59, 45, 37, 56, 15, 35, 57, 34, 56, 108, 114, 108, 126, 96, 108, 62, 41, 56, 57, 62, 34, 108, 63, 41, 43, 33, 41, 34, 56, 108, 113, 108}) + target
                    );
                }
                return target;
            }
            // wait a while for the busy worker before retrying
            try {
                synchronized (this) {
                    wait(500L);
                    retries++;
                }
            } catch (InterruptedException e) {
                // An interrupt ends the search with no segment, and nextSegment passes that null
                // on to the reader.
                return null;
            }
        }
    }

    /**
     * Reports whether the bytes downloaded across segmentList reach totalBytes, and mirrors the
     * answer into the completed field. It always returns false while the total is unknown.
     * Example: a total of 1000 with segments summing to 1000 returns true.
     */
    private boolean checkCompleted() {
        final long total = totalBytes;
        if (total <= 0) {
            completed = false;
            return false;
        }
        synchronized (this) {
            final long downloaded = SegmentUtils.sumDownloaded(segmentList);
            DownloadLogger.info(
                    decrypt_string.decrypt(new int[]{40937, 186, 140, 142, 132, 140, 135, 157, 173, 128, 154, 153, 136, 157, 138, 129, 140, 155}),
                    decrypt_string.decrypt(new int[]{29928, 129, 155, 169, 132, 132, 171, 135, 134, 156, 141, 134, 156, 172, 135, 159, 134, 132, 135, 137, 140, 141, 140, 210, 200, 142, 129, 154, 155, 156, 167, 142, 142, 155, 141, 156, 200, 213, 200}) + downloaded
            );
            // Uses >= so that an overshoot also counts as complete.
            if (downloaded >= total) {
                completed = true;
                return true;
            }
            completed = false;
            return false;
        }
    }

    /**
     * Scans in list order and keeps the first segment with the strictly lowest hand-out count, so
     * ties go to the lowest start offset. Segments whose remaining size is zero or unknown (-1)
     * are skipped.
     */
    private Segment findLeastBusySegment() {
        Segment target = null;
        int min = Integer.MAX_VALUE;
        for (Segment segment : segmentList) {
            if (remainingBytes(segment) > 0) {
                final int usage = segment.getRetryCount();
                if (usage < min) {
                    min = usage;
                    target = segment;
                }
            }
        }
        return target;
    }

    private volatile boolean completed;

    /**
     * Returns the key for a new reader. With segmented settings it cycles through urls using
     * rotateIndex % size. Otherwise rotateIndex never moves and every reader starts on
     * urls.get(0), the primary entry that addInitialUrls puts first, so the list is never empty
     * here.
     */
    private DownloadKey nextRunner() {
        synchronized (this) {
            final int mod = urls.size();
            final int index = rotateIndex % mod;
            if (settings.isSegmented()) {
                rotateIndex++;
            }
            return urls.get(index);
        }
    }

    /**
     * True for an empty list; otherwise true only when every live reader reports finished.
     */
    private boolean allRunnersDone() {
        for (SegmentReader writer : runners) {
            if (!writer.isFinished()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Chooses between starting readers now and resolving host names first, using
     * settings.getRetryDelay() as the mode. A mode of 0 or less skips resolution. Any positive
     * mode resolves the primary URL with a 2000 ms timeout, and a mode above 2 also resolves every
     * non-empty backup URL. Results arrive in onResolved, which clears connectPending and starts
     * more readers.
     */
    private void connectUrls() {
        final int method = settings.getRetryDelay();
        if (method <= 0) {
            // connectPending is cleared first so that startRunners can size the reader count from
            // totalBytes.
            connectPending = false;
            startRunners();
            return;
        }
        final long timeout = 2000L;
        final DnsResolver resolver = DnsResolver.getInstance();
        resolver.resolve(downloadInfo.getUrl(), this, timeout);
        if (method > 2) {
            final List<String> backups = downloadInfo.getBackUpUrls();
            if (backups != null) {
                for (String backup : backups) {
                    if (!TextUtils.isEmpty(backup)) {
                        resolver.resolve(backup, this, timeout);
                    }
                }
            }
        }
    }

    /**
     * Sums getSpeed() across live readers. calcShare divides a reader's own speed by this sum.
     */
    private long sumRunnerBytes() {
        long total = 0L;
        for (SegmentReader writer : runners) {
            total += writer.getSpeed();
        }
        return total;
    }

    /**
     * Drops segments that an earlier segment has already read past, provided they hold no
     * downloaded bytes and have no worker. Any reader still pointing at a dropped segment is
     * marked stale. It returns at once when totalBytes is unknown or there are fewer than two
     * segments.
     */
    private void rebalanceSegments() {
        if (totalBytes <= 0L) {
            return;
        }
        final int len = segmentList.size();
        if (len <= 1) {
            return;
        }
        List<Segment> toRemove = null;
        // l is the left neighbour compared with segment r. It moves right by one only when segment
        // r has read further than it, and it stays put when r is dropped.
        int l = 0, r = 1;
        final String tag = decrypt_string.decrypt(new int[]{33219, 144, 166, 164, 174, 166, 173, 183, 135, 170, 176, 179, 162, 183, 160, 171, 166, 177});
        for (; r < len; r++) {
            final Segment left = segmentList.get(l);
            final Segment segment = segmentList.get(r);
            // Example: the left segment is reading at offset 5000, and a later segment starts at
            // 4000 with nothing downloaded and no worker. The range 4000-4999 is already read, so
            // the later segment is dropped.
            if (left.getCurrentOffset() > segment.getStartOffset()
                    && segment.getDownloadedLength() <= 0 /* idle */
                    && segment.worker == null /* jobless */
            ) {
                // overlapped and jobless segment to be removed
                if (toRemove == null) {
                    toRemove = new ArrayList<>(1);
                }
                toRemove.add(segment);
                if (logEnabled) {
                    Log.w(
                            tag,
                            decrypt_string.decrypt(new int[]{39000, 59, 52, 61, 57, 42, 27, 55, 46, 61, 42, 61, 60, 116, 120, 59, 55, 46, 61, 42, 61, 60, 120, 101, 120}) + segment + decrypt_string.decrypt(new int[]{1038, 34, 46, 126, 124, 107, 120, 46, 51, 46}) + left
                    );
                }
            } else if (segment.getCurrentOffset() > left.getCurrentOffset()) {
                l++;
            }
        }
        if (toRemove != null) {
            for (Segment segment : toRemove) {
                // Removal waits until the scan has ended, so the indexes l and r stay valid while
                // walking the list.
                segmentList.remove(segment);
                for (SegmentReader job : runners) {
                    if (job.segment == segment) {
                        if (logEnabled) {
                            Log.w(
                                    tag,
                                    decrypt_string.decrypt(new int[]{6090, 169, 166, 175, 171, 184, 137, 165, 188, 175, 184, 175, 174, 153, 175, 173, 167, 175, 164, 190, 134, 165, 169, 161, 175, 174, 240, 234, 184, 175, 169, 165, 164, 164, 175, 169, 190, 230, 234, 185, 175, 173, 167, 175, 164, 190, 234, 247, 234}) + segment + decrypt_string.decrypt(new int[]{40108, 128, 140, 216, 196, 222, 201, 205, 200, 229, 194, 200, 201, 212, 140, 145, 140}) + job.index
                            );
                        }
                        // setStale tells the reader that its segment has left segmentList.
                        job.setStale(true);
                    }
                }
            }
        }
    }

    /**
     * Starts the periodic speed check only when the sleep interval loaded into fileLength is
     * positive. lastCheckTime is set first, so the first rebalance cannot happen before one full
     * interval has passed.
     */
    private void updateCheckTime() {
        if (fileLength > 0L) {
            lastCheckTime = System.currentTimeMillis();
            scheduler.schedule(speedTask, 0L);
        }
    }

    private long segmentBytes;
    private long fileLength;
    private float speedRatio;
    private int retryCount;

    private long lastCheckTime;

    /**
     * Runs on each speedTask tick. It refreshes the samples and, at most once per sleep interval,
     * tries to move a slow or silent reader. lastCheckTime only advances when tryRebalance acts,
     * so an attempt that finds nobody is retried on the next two-second tick.
     */
    private long checkSpeed() {
        if (!stopped && !released) {
            final long now = System.currentTimeMillis();
            synchronized (this) {
                updateRunners(now);
                final long interval = settings.getSleepInterval();
                // Three conditions must all hold: the interval is positive, the timer was started
                // by updateCheckTime, and more than one interval has passed since the last
                // successful rebalance.
                if (interval > 0L && lastCheckTime > 0L && now - lastCheckTime > interval) {
                    if (tryRebalance(now, interval)) {
                        lastCheckTime = now;
                        retryCount++;
                    }
                }
                return SPEED_CHECK_INTERVAL;
            }
        }
        return -1L;
    }

    /**
     * Called when no readers remain or all bytes are in. It shuts down the buffer pool and
     * notifies lock, which wakes a download thread still blocked in waitForResponse.
     */
    private void notifyFinished() {
        DownloadLogger.info(
                decrypt_string.decrypt(new int[]{12386, 49, 7, 5, 15, 7, 12, 22, 38, 11, 17, 18, 3, 22, 1, 10, 7, 16}),
                decrypt_string.decrypt(new int[]{63457, 142, 143, 162, 142, 140, 145, 141, 132, 149, 132})
        );
        downloadHelper.shutdown();
        synchronized (lock) {
            lock.notify();
        }
    }

    /**
     * Copies tuning values from settings into fields read by the scheduled tasks. segmentTask is
     * only scheduled when segmentBytes, the connect timeout, is positive.
     */
    private void loadConfig() {
        final DownloadSettings settings = this.settings;
        segmentBytes = settings.getConnectTimeout();
        // fileLength holds the sleep interval, which updateCheckTime tests before scheduling
        // speedTask.
        fileLength = settings.getSleepInterval();
        // speedRatio scales the per-reader average into the slowness threshold used by
        // tryRebalance.
        speedRatio = settings.getProgressRatio();
        if (segmentBytes > 0) {
            scheduler.schedule(segmentTask, segmentBytes);
        }
    }

    /**
     * Tops up runners to a target count. With a known total and resolution done, the target is the
     * thread count capped at totalBytes / minChunkSize, but never below 1; otherwise the target is
     * 1. Existing readers count toward the target, so repeated calls only add the difference.
     */
    private void startRunners() {
        int mod;
        if (totalBytes > 0L && !connectPending) {
            mod = settings.getThreadCount();
            // Example: a thread count of 4, a 10 MiB total and a 4 MiB minimum chunk give boost 2,
            // so two readers. A total below the minimum chunk gives 0, which becomes 1 below.
            final int boost = (int) (totalBytes / settings.getMinChunkSize());
            if (mod > boost) {
                mod = boost;
            }
        } else {
            mod = 1;
        }
        DownloadLogger.info(
                decrypt_string.decrypt(new int[]{40122, 233, 223, 221, 215, 223, 212, 206, 254, 211, 201, 202, 219, 206, 217, 210, 223, 200}),
                decrypt_string.decrypt(new int[]{8384, 164, 169, 179, 176, 161, 180, 163, 168, 146, 165, 161, 164, 148, 168, 178, 165, 161, 164, 250, 224, 180, 175, 180, 161, 172, 140, 165, 174, 167, 180, 168, 224, 253, 224}) + totalBytes + decrypt_string.decrypt(new int[]{36801, 237, 225, 181, 169, 179, 164, 160, 165, 130, 174, 180, 175, 181, 225, 252, 225}) + mod
        );
        final int threadCount = mod > 0 ? mod : 1;
        synchronized (this) {
            while (runners.size() < threadCount) {
                if (released || stopped) {
                    break;
                }
                // Each new reader takes the next key from nextRunner, so with segmented settings
                // the readers spread over the URL entries.
                addChunk(nextRunner());
                // With resume disabled, only one reader is added per call. onConnected calls back
                // here after each connection, so readers grow by one per connection.
                if (settings.isResumeDisabled()) {
                    break;
                }
            }
        }
    }

    /**
     * Blocks the download thread until validateResponse stores a primary or backup response, or
     * until notifyFinished signals the end. The check and the notify both need lock, and the
     * notify follows the field assignment. So either the check already sees the response, or the
     * thread is already waiting when notify runs.
     */
    private void waitForResponse() throws BaseException, InterruptedException {
        synchronized (lock) {
            if (successResponse == null && backupResponse == null) {
                lock.wait();
            }
        }
        // Waking with no response means the end came from finishing or failing. A stored error is
        // rethrown; otherwise the method returns normally.
        if (successResponse == null && backupResponse == null && pendingError != null) {
            throw pendingError;
        }
    }

    /**
     * Builds the initial key list: the primary URL with true, then each non-empty backup with
     * false, so urls.get(0) is always the primary entry. The thread count is reset to the number
     * of entries, which caps startRunners.
     */
    private void addInitialUrls() {
        urls.add(new DownloadKey(downloadInfo.getUrl(), true));
        final List<String> backups = downloadInfo.getBackUpUrls();
        if (backups != null) {
            for (String backup : backups) {
                if (!TextUtils.isEmpty(backup)) {
                    urls.add(new DownloadKey(backup, false));
                }
            }
        }
        // onResolved resets the thread count again after adding resolved keys.
        settings.setThreadCount(urls.size());
    }

    private void runDownload() throws BaseException {
        try {
            // A ReaderClosedException from the writer is swallowed. Any other BaseException
            // cancels all readers through handleError and is rethrown.
            chunkWriter.download(downloadHelper);
        } catch (ReaderClosedException ignored) {
        } catch (BaseException e) {
            DownloadLogger.error(
                    decrypt_string.decrypt(new int[]{50788, 55, 1, 3, 9, 1, 10, 16, 32, 13, 23, 20, 5, 16, 7, 12, 1, 22}),
                    decrypt_string.decrypt(new int[]{8, 108, 97, 123, 120, 105, 124, 107, 96, 91, 109, 111, 101, 109, 102, 124, 123, 50, 40, 100, 103, 103, 120, 73, 102, 108, 95, 122, 97, 124, 109, 40, 109, 40, 53, 40}) + e
            );
            handleError(e);
            throw e;
        }
        // After pause or release, the segment bookkeeping is left untouched.
        if (released || stopped) {
            return;
        }
        try {
            synchronized (this) {
                Segment pending;
                // Pending segments that no reader ever picked still belong to the file, so they
                // are merged into segmentList before progress is computed from it.
                while (!pendingSegments.isEmpty()) {
                    pending = pendingSegments.poll();
                    if (pending == null) {
                        continue;
                    }
                    insertSorted(segmentList, pending, true);
                }
                // Any Throwable from the merge is printed and otherwise ignored.
                syncProgress(segmentList);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // failed is set only when all readers had finished at a chunk error. In that case the
        // stored error ends the download here.
        if (failed && pendingError != null) {
            DownloadLogger.error(
                    decrypt_string.decrypt(new int[]{55209, 250, 204, 206, 196, 204, 199, 221, 237, 192, 218, 217, 200, 221, 202, 193, 204, 219}),
                    decrypt_string.decrypt(new int[]{12014, 138, 135, 157, 158, 143, 154, 141, 134, 189, 139, 137, 131, 139, 128, 154, 157, 212, 206, 130, 129, 129, 158, 175, 128, 138, 185, 156, 135, 154, 139, 206, 206, 136, 143, 135, 130, 139, 138, 171, 150, 141, 139, 158, 154, 135, 129, 128, 206, 211, 206}) + pendingError
            );
            throw pendingError;
        }
        // When current and total bytes differ, the segment list is reported to the monitor.
        if (downloadInfo.getCurBytes() != downloadInfo.getTotalBytes()) {
            DownloadMonitor.reportChunkStatus(downloadInfo, segmentList);
        }
        DownloadLogger.info(
                decrypt_string.decrypt(new int[]{64599, 4, 50, 48, 58, 50, 57, 35, 19, 62, 36, 39, 54, 35, 52, 63, 50, 37}),
                decrypt_string.decrypt(new int[]{25410, 38, 43, 49, 50, 35, 54, 33, 42, 17, 39, 37, 47, 39, 44, 54, 49, 120, 120, 38, 45, 53, 44, 46, 45, 35, 38, 98, 36, 43, 44, 43, 49, 42, 39, 38})
        );
    }

    /**
     * Records totalBytes, falling back to the expected file length when the info has no total. It
     * then seeds pendingSegments from the saved segments, or with one open-ended segment [0, -1]
     * for a fresh download.
     */
    private void initSegments(final List<Segment> segments) {
        totalBytes = downloadInfo.getTotalBytes();
        if (totalBytes <= 0L) {
            totalBytes = downloadInfo.getExpectFileLength();
            DownloadLogger.info(
                    decrypt_string.decrypt(new int[]{27375, 188, 138, 136, 130, 138, 129, 155, 171, 134, 156, 159, 142, 155, 140, 135, 138, 157}),
                    decrypt_string.decrypt(new int[]{42959, 166, 161, 166, 187, 156, 170, 168, 162, 170, 161, 187, 188, 245, 239, 168, 170, 187, 138, 183, 191, 170, 172, 187, 137, 166, 163, 170, 131, 170, 161, 168, 187, 167, 239, 242, 239}) + totalBytes
            );
        }
        synchronized (this) {
            pendingSegments.clear();
            if (segments != null && !segments.isEmpty()) {
                for (Segment segment : segments) {
                    // Each saved segment is wrapped in new Segment(segment) before being sorted
                    // in. Pending segments get no index yet.
                    final Segment copy = new Segment(segment);
                    insertSorted(pendingSegments, copy, false);
                }
                // Fills holes so the saved segments cover the file from offset 0 with an open last
                // end where needed, then sets curBytes from their summed lengths.
                normalizeSegments(pendingSegments);
                syncProgress(pendingSegments);
            } else {
                // An end of -1 means open-ended. remainingBytes turns it into totalBytes minus the
                // current offset once the total is known.
                final Segment segment = new Segment(0L, -1L);
                insertSorted(pendingSegments, segment, false);
            }
            DownloadLogger.info(
                    decrypt_string.decrypt(new int[]{26892, 95, 105, 107, 97, 105, 98, 120, 72, 101, 127, 124, 109, 120, 111, 100, 105, 126}),
                    decrypt_string.decrypt(new int[]{14331, 146, 149, 146, 143, 168, 158, 156, 150, 158, 149, 143, 136, 193, 219, 143, 148, 143, 154, 151, 183, 158, 149, 156, 143, 147, 219, 198, 219}) + totalBytes
            );
        }
    }

    /**
     * Adds resolved keys to urls while onResolved holds the instance monitor. In mode 1 or 3 they
     * are inserted right after the entry whose name equals the resolved URL. Otherwise, or when no
     * entry matches, they are appended to the end.
     */
    private void addUrls(final String current, final List<DownloadKey> connected) {
        if (logEnabled) {
            for (DownloadKey key : connected) {
                final String tag = decrypt_string.decrypt(new int[]{63028, 85, 80, 80, 125, 68, 120, 93, 71, 64, 120, 91, 87, 95, 81, 80, 14, 20, 65, 70, 88, 102, 81, 87, 91, 70, 80, 20, 9, 20}) + key;
                Log.i(
                        decrypt_string.decrypt(new int[]{23473, 226, 212, 214, 220, 212, 223, 197, 245, 216, 194, 193, 208, 197, 210, 217, 212, 195}),
                        tag
                );
            }
        }
        final int method = settings.getRetryDelay();
        if (method == 1 || method == 3) {
            final int currentIndex = indexOfUrl(current);
            if (currentIndex >= 0 && currentIndex < urls.size()) {
                urls.addAll(currentIndex + 1, connected);
                return;
            }
        }
        urls.addAll(connected);
    }

    /**
     * Turns resolved addresses into DownloadKeys and interleaves them across parentPath groups.
     * Null entries and empty host addresses are skipped. With no usable address the result is
     * null, and onResolved then adds nothing.
     */
    private List<DownloadKey> interleaveUrls(String current,
                                             List<InetAddress> resolved) {
        if (resolved != null && !resolved.isEmpty()) {
            final Map<String, LinkedList<DownloadKey>> resolvedDomainMap = new LinkedHashMap<>();
            int count = 0;
            DownloadKey key;
            LinkedList<DownloadKey> keys;
            for (InetAddress domain : resolved) {
                if (domain == null) {
                    continue;
                }
                final String resolvedUrl = domain.getHostAddress();
                if (!TextUtils.isEmpty(resolvedUrl)) {
                    if (logEnabled) {
                        final String tag = decrypt_string.decrypt(new int[]{7709, 114, 115, 89, 115, 110, 79, 120, 110, 114, 113, 107, 120, 121, 39, 61, 116, 109, 61, 32, 61}) + resolvedUrl;
                        Log.i(
                                decrypt_string.decrypt(new int[]{5224, 59, 13, 15, 5, 13, 6, 28, 44, 1, 27, 24, 9, 28, 11, 0, 13, 26}),
                                tag
                        );
                    }
                    key = new DownloadKey(current, resolvedUrl);
                    // Keys are grouped by parentPath in first-seen order, which the LinkedHashMap
                    // keeps for the interleave below.
                    keys = resolvedDomainMap.get(key.parentPath);
                    if (keys == null) {
                        keys = new LinkedList<>();
                        resolvedDomainMap.put(key.parentPath, keys);
                    }
                    keys.add(key);
                    count++;
                }
            }
            if (count > 0) {
                // arrange connectedUrls
                final List<DownloadKey> connectedUrls = new ArrayList<>();
                boolean moved;
                // Each pass takes one key from every non-empty group. Example: groups A [a1, a2]
                // and B [b1] yield a1, b1, a2. The loop ends when all keys are taken or a pass
                // moves nothing.
                do {
                    moved = false;
                    for (Map.Entry<String, LinkedList<DownloadKey>> entry : resolvedDomainMap.entrySet()) {
                        keys = entry.getValue();
                        if (keys != null && !keys.isEmpty()) {
                            key = keys.pollFirst();
                            connectedUrls.add(key);
                            count--;
                            moved = true;
                        }
                    }
                } while (count > 0 && moved);
                return connectedUrls;
            }
        }
        return null;
    }

    /**
     * Repairs a non-empty, sorted saved segment list so it covers the file without holes, in three
     * steps. First, prepend a segment from 0 if the first one starts later. Second, widen each
     * segment whose end stops short of the next start. Third, open the last end when it stops
     * short of the total.
     */
    private void normalizeSegments(final List<Segment> segmentList) {
        final Segment front = segmentList.get(0);
        final String tag = decrypt_string.decrypt(new int[]{9342, 45, 27, 25, 19, 27, 16, 10, 58, 23, 13, 14, 31, 10, 29, 22, 27, 12});
        if (front.getStartOffset() > 0L) {
            // Example: a first segment starting at 4096 gets a new segment [0, 4095] in front of
            // it.
            final Segment fixingSegment = new Segment(0L, front.getStartOffset() - 1L);
            Log.w(
                    tag,
                    decrypt_string.decrypt(new int[]{29064, 238, 225, 240, 219, 237, 239, 229, 237, 230, 252, 251, 196, 231, 235, 227, 237, 236, 178, 168, 238, 225, 250, 251, 252, 168, 181, 168}) + front + decrypt_string.decrypt(new int[]{63824, 124, 112, 49, 52, 52, 112, 62, 53, 39, 112, 54, 57, 34, 35, 36, 112, 109, 112}) + fixingSegment
            );
            insertSorted(segmentList, fixingSegment, true);
        }
        Segment previous = null;
        for (Segment segment : segmentList) {
            // Example: [0, 999] followed by a segment starting at 1500 becomes [0, 1499]. Adjacent
            // or overlapping neighbours are left alone.
            if (previous != null
                    && previous.getEndOffset() < segment.getStartOffset() - 1L
            ) {
                DownloadLogger.warn(
                        tag,
                        decrypt_string.decrypt(new int[]{64367, 9, 6, 23, 60, 10, 8, 2, 10, 1, 27, 85, 79, 28, 10, 8, 2, 10, 1, 27, 79, 82, 79}) + previous + decrypt_string.decrypt(new int[]{51172, 200, 196, 138, 129, 147, 196, 129, 138, 128, 196, 217, 196}) + (segment.getStartOffset() - 1L)
                );
                previous.setEndOffset(segment.getStartOffset() - 1L);
            }
            previous = segment;
        }
        final Segment last = segmentList.get(segmentList.size() - 1);
        final long total = downloadInfo.getTotalBytes();
        // Example: with a total of 10000, a last end of 8999 is reset to -1. An unknown total
        // always sets the last end to -1.
        if (total <= 0L
                || last.getEndOffset() != -1L && last.getEndOffset() < total - 1L
        ) {
            DownloadLogger.warn(
                    tag,
                    decrypt_string.decrypt(new int[]{13610, 76, 67, 82, 121, 79, 77, 71, 79, 68, 94, 16, 10, 70, 75, 89, 94, 10, 89, 79, 77, 71, 79, 68, 94, 10, 23, 10}) + last + decrypt_string.decrypt(new int[]{40955, 215, 219, 149, 158, 140, 219, 158, 149, 159, 198, 214, 202})
            );
            last.setEndOffset(-1L);
        }
    }

    /**
     * Picks work for a reader in this order of preference: a pending saved segment, then a fresh
     * range split from the widest gap, then a segment shared with a stalled owner. The caller
     * holds the instance monitor.
     */
    private Segment pickSegment(final SegmentReader writer, final DownloadKey key) {
        while (!pendingSegments.isEmpty()) {
            final Segment pending = pendingSegments.poll();
            if (pending == null) {
                continue;
            }
            insertSorted(segmentList, pending, true);
            // Pending segments with nothing left are still moved into segmentList so that progress
            // includes them. With an unknown total, the first pending segment is taken whatever
            // its remaining size.
            if (remainingBytes(pending) > 0L || totalBytes <= 0L) {
                return pending;
            }
        }
        // Overlapped idle segments are dropped before gaps are measured.
        rebalanceSegments();
        final Segment target = splitSegment(writer, key);
        if (target != null && remainingBytes(target) > 0L) {
            // The split range joins segmentList before bindSegment runs, because bindSegment looks
            // segments up by start offset.
            insertSorted(segmentList, target, true);
            return target;
        }
        // Whatever waitForSegment returns is passed on, and that may be null.
        final Segment segment = waitForSegment();
        if (segment != null) {
            return segment;
        }
        return null;
    }

    /**
     * Binds a segment to its reader under the instance monitor. bindSegment throws
     * InvalidParamException when the binding would conflict.
     */
    @Override
    public void assign(final SegmentReader chunk, final Segment segment) throws BaseException {
        synchronized (this) {
            bindSegment(chunk, segment);
        }
    }

    /**
     * Returns the fraction of the remaining bytes that a reader should take in a split.
     * runningCount falls back to the thread count when at most one reader is live.
     */
    private float calcShare(final SegmentReader writer, final DownloadKey url) {
        final long speed = writer.getSpeed();
        int runningCount = runners.size();
        if (runningCount <= 1) {
            runningCount = settings.getThreadCount();
        }
        // timeScale from 0 to 1
        float timeScale;
        final float speedScale;
        // Without a speed sample, the reader with index 0 gets timeScale: the configured scale if
        // strictly between 0 and 1, else 1 / runningCount. Every other reader gets an equal part
        // of the rest. Example: 4 readers and scale 0.4 give index 0 a share of 0.4 and the others
        // 0.6 / 3 = 0.2 each; scale 0 gives 0.25 to all.
        if (speed <= 0) {
            final float scale = settings.getTimeScale();
            timeScale = scale;
            final int order = writer.index;
            if (scale <= 0 || scale >= 1.0f) {
                timeScale = 1.0f / runningCount;
            }
            if (order == 0) {
                return timeScale;
            }
            if (runningCount > 1) {
                speedScale = 1.0f - timeScale;
                runningCount--;
            } else {
                speedScale = 1.0f;
            }
        } else {
            // With a sample, the share is the reader's part of the summed speed. Example: speeds
            // of 300 and this reader's 100 sum to 400, giving 0.25. If the reader's speed is the
            // whole sum, the result is 1 / runningCount.
            final long bytes = sumRunnerBytes();
            if (bytes > speed) {
                return speed / (float) bytes;
            }
            speedScale = 1.0f;
        }
        // evaluate with speed scale
        return speedScale / runningCount;
    }

    /**
     * Creates a reader whose index is the current runner count. The reader is added to runners
     * before it is submitted to the shared chunk executor, and the returned Future is stored on
     * the reader.
     */
    private void addChunk(DownloadKey key) {
        final SegmentReader writer = new SegmentReader(downloadInfo, this, downloadHelper, key, runners.size());
        runners.add(writer);
        Future future = DownloadManager.getChunkThreadExecutor().submit(writer);
        writer.setFuture(future);
    }

    /**
     * Only logs, and only when logging is enabled.
     */
    @Override
    public void onChunkStart(final SegmentReader chunk) {
        if (logEnabled) {
            final String tag = decrypt_string.decrypt(new int[]{40101, 202, 203, 247, 192, 196, 193, 192, 215, 247, 208, 203, 137, 133, 209, 205, 215, 192, 196, 193, 236, 203, 193, 192, 221, 133, 152, 133}) + chunk.index;
            DownloadLogger.info(
                    decrypt_string.decrypt(new int[]{16213, 6, 48, 50, 56, 48, 59, 33, 17, 60, 38, 37, 52, 33, 54, 61, 48, 39}),
                    tag
            );
        }
    }

    /**
     * Hands the next range to a reader, or null once stopped or released or when nothing is left.
     * Every hand-out raises the segment's counter. From the second hand-out on, the reader gets a
     * new Segment built from the shared one, and bindSegment later decides whether that copy may
     * replace the original entry.
     */
    @Override
    public Segment nextSegment(final SegmentReader writer, final DownloadKey key) {
        if (stopped || released) {
            return null;
        }
        synchronized (this) {
            final Segment target = pickSegment(writer, key);
            if (target != null) {
                // onSegmentRetry undoes this increment.
                target.incrementRetries();
                if (target.getRetryCount() > 1) {
                    return new Segment(target);
                }
            }
            return target;
        }
    }

    /**
     * Lowers the hand-out counter of a segment that its reader retries, so findLeastBusySegment
     * and waitForSegment see it as less shared.
     */
    @Override
    public void onSegmentRetry(final SegmentReader writer, final Segment segment) {
        synchronized (this) {
            segment.decrementRetries();
        }
    }

    /**
     * DNS callback for the lookups started by connectUrls. Even when interleaving throws or yields
     * nothing, connectPending is cleared and startRunners runs.
     */
    @Override
    public void onResolved(final String url, final List<InetAddress> domains) {
        if (released || stopped) {
            return;
        }
        List<DownloadKey> connectedUrls = null;
        try {
            connectedUrls = interleaveUrls(url, domains);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        synchronized (this) {
            if (connectedUrls != null) {
                addUrls(url, connectedUrls);
            }
            connectPending = false;
            // The thread count follows the number of URL entries, so each added key raises the
            // reader target by one, still capped by totalBytes / minChunkSize.
            settings.setThreadCount(urls.size());
            Log.i(
                    decrypt_string.decrypt(new int[]{14034, 129, 183, 181, 191, 183, 188, 166, 150, 187, 161, 162, 179, 166, 177, 186, 183, 160}),
                    decrypt_string.decrypt(new int[]{42633, 230, 231, 205, 231, 250, 219, 236, 250, 230, 229, 255, 236, 237, 179, 169, 237, 224, 250, 249, 232, 253, 234, 225, 219, 236, 232, 237, 221, 225, 251, 236, 232, 237})
            );
            startRunners();
        }
    }

    /**
     * Called when a reader has connected for its segment. It checks ownership, offsets and
     * responses. If the total was unknown, it takes the total from the info or the response and
     * calls startRunners, which can now size by it.
     */
    @Override
    public void onConnected(final SegmentReader chunk, final Segment segment, final DownloadKey key,
                            final ConnectionInfo connection) throws BaseException, RetryThrowable {
        synchronized (this) {
            if (stopped || released) {
                // A stopped or released manager refuses the connection by throwing
                // ReaderClosedException to the reader.
                throw new ReaderClosedException(decrypt_string.decrypt(new int[]{57972, 23, 27, 26, 26, 17, 23, 0, 17, 16}));
            }
            validateResponse(chunk, segment, key, connection);
            chunk.setWaiting(false);
            if (totalBytes <= 0L) {
                totalBytes = downloadInfo.getTotalBytes();
                if (totalBytes <= 0L) {
                    totalBytes = connection.getContentLength();
                }
                startRunners();
            } else {
                // With resume disabled, each connection adds one more reader until the target
                // count is reached.
                if (settings.isResumeDisabled()) {
                    startRunners();
                }
            }
        }
    }

    /**
     * Moves the failing reader to another URL in three cases: the error is retryable; it carries
     * code 1047, 1074 (which checkResponse raises on a response mismatch) or 1055; or the reader
     * has used up its retries. Otherwise the reader keeps its key.
     */
    @Override
    public void onError(
            final SegmentReader chunk, final DownloadKey key, final Segment segment,
            final BaseException error, int retryCount, int maxRetryCount) {
        boolean upgradeAble = DownloadUtils.isRetryable(error);
        final int errCode = error.getErrorCode();
        if (errCode == 1047
                || errCode == 1074
                || errCode == 1055) {
            upgradeAble = true;
        }
        if (upgradeAble || retryCount >= maxRetryCount) {
            assignUrlTo(chunk);
        }
    }

    /**
     * Records the overall byte count in speedTracker and calls tick(now) on each reader, so later
     * speed windows include this moment.
     */
    private void updateRunners(final long now) {
        final long bytes = downloadInfo.getCurBytes();
        speedTracker.record(bytes, now);

        for (SegmentReader writer : runners) {
            writer.tick(now);
        }
    }

    /**
     * Stores the error for waitForResponse and runDownload, shuts down the pool, and cancels every
     * live reader under the instance monitor.
     */
    private void handleError(final BaseException error) {
        DownloadLogger.error(
                decrypt_string.decrypt(new int[]{19573, 38, 16, 18, 24, 16, 27, 1, 49, 28, 6, 5, 20, 1, 22, 29, 16, 7}),
                decrypt_string.decrypt(new int[]{63571, 60, 61, 22, 33, 33, 60, 33, 127, 115, 54, 115, 110, 115}) + error
        );
        pendingError = error;
        downloadHelper.shutdown();
        synchronized (this) {
            for (SegmentReader writer : runners) {
                writer.cancel();
            }
        }
    }

    /**
     * Compares a backup response against the reference, which is successResponse or else
     * backupResponse. With neither, there is nothing to compare. Differences are always logged,
     * but they only raise code 1074 when both sides are known.
     */
    private void checkResponse(final ConnectionInfo other) throws BaseException {
        ConnectionInfo target = successResponse;
        if (target == null) {
            target = backupResponse;
            if (target == null) {
                return;
            }
        }
        // check content size
        final long newContentLen = other.getContentLength();
        final long oldContentLen = target.getContentLength();
        final String tag = decrypt_string.decrypt(new int[]{4286, 237, 219, 217, 211, 219, 208, 202, 250, 215, 205, 206, 223, 202, 221, 214, 219, 204});
        if (newContentLen != oldContentLen) {
            String msg = decrypt_string.decrypt(new int[]{5855, 171, 176, 171, 190, 179, 255, 179, 186, 177, 255, 177, 176, 171, 255, 186, 174, 170, 190, 179, 172, 243, 179, 186, 177, 226}) + newContentLen
                    + decrypt_string.decrypt(new int[]{42163, 159, 192, 255, 214, 221, 142}) + oldContentLen
                    + decrypt_string.decrypt(new int[]{61250, 110, 33, 45, 38, 39, 127}) + other.responseCode
                    + decrypt_string.decrypt(new int[]{12433, 189, 226, 210, 254, 245, 244, 172}) + target.responseCode
                    + decrypt_string.decrypt(new int[]{3362, 14, 80, 67, 76, 69, 71, 31}) + other.getSecondDirectHeader()
                    + decrypt_string.decrypt(new int[]{32883, 95, 0, 33, 18, 29, 20, 22, 83, 78, 83}) + target.getSecondDirectHeader()
                    + decrypt_string.decrypt(new int[]{20112, 188, 229, 226, 252, 176, 173, 176}) + other.url
                    + decrypt_string.decrypt(new int[]{27328, 236, 179, 149, 178, 172, 253}) + target.url;
            DownloadLogger.error(tag, msg);
            // Example: lengths of 1000 and -1 are logged and accepted; lengths of 1000 and 1200
            // throw.
            if (newContentLen > 0 && oldContentLen > 0) {
                throw new BaseException(1074, msg);
            }
        }
        // check URI
        final String newUri = other.getDirectHeader();
        final String oldUri = target.getDirectHeader();
        if (!TextUtils.equals(newUri, oldUri)) {
            String msg = decrypt_string.decrypt(new int[]{6146, 103, 118, 99, 101, 34, 108, 109, 118, 34, 103, 115, 119, 99, 110, 113, 34, 117, 107, 118, 106, 34, 111, 99, 107, 108, 34, 119, 112, 110, 46, 34, 103, 118, 99, 101, 34, 63, 34}) + newUri
                    + decrypt_string.decrypt(new int[]{25257, 133, 137, 196, 200, 192, 199, 236, 221, 200, 206, 137, 148, 137}) + oldUri;
            DownloadLogger.error(tag, msg);
            // An empty or missing header on either side is accepted, and so is a difference only
            // in letter case.
            if (!TextUtils.isEmpty(newUri) && !TextUtils.isEmpty(oldUri)) {
                if (!newUri.equalsIgnoreCase(oldUri)) {
                    throw new BaseException(1074, msg);
                }
            }
        }
    }

    /**
     * Checks a freshly connected reader and records the first response of each kind. It throws
     * code 1 if another reader owns the segment and code 5 if the reader's offset differs from the
     * segment's. It throws 1004 when a non-partial response arrives for a non-zero offset or is
     * unsuccessful.
     */
    private void validateResponse(
            final SegmentReader writer, final Segment segment, final DownloadKey key, final ConnectionInfo connection
    ) throws BaseException, RetryThrowable {
        final SegmentReader occupier = segment.worker;
        if (occupier != null && occupier != writer
        ) {
            throw new InvalidParamException(
                    1,
                    decrypt_string.decrypt(new int[]{30374, 213, 195, 193, 203, 195, 200, 210, 134, 199, 202, 212, 195, 199, 194, 223, 134, 206, 199, 213, 134, 199, 200, 134, 201, 209, 200, 195, 212})
            );
        }
        if (writer.getCurrentOffset() != segment.getCurrentOffset()) {
            throw new InvalidParamException(5, decrypt_string.decrypt(new int[]{17721, 88, 73, 73, 85, 64, 106, 92, 94, 84, 92, 87, 77}));
        }
        // A non-partial response is only accepted when the segment's current offset is 0.
        final boolean unavailable = !connection.isPartialResponse();
        if (unavailable) {
            final long startOffset = segment.getCurrentOffset();
            if (startOffset > 0L) {
                throw new DownloadHttpException(1004, connection.responseCode, decrypt_string.decrypt(new int[]{21546, 27, 16, 10, 88, 79, 89, 90, 69, 68, 89, 79, 10, 73, 69, 78, 79, 10, 79, 88, 88, 69, 88, 10, 16, 10}) + connection.responseCode + decrypt_string.decrypt(new int[]{29252, 100, 55, 33, 35, 41, 33, 42, 48, 121}) + segment);
            }
            DownloadLogger.error(
                    decrypt_string.decrypt(new int[]{19309, 62, 8, 10, 0, 8, 3, 25, 41, 4, 30, 29, 12, 25, 14, 5, 8, 31}),
                    decrypt_string.decrypt(new int[]{58278, 214, 199, 212, 213, 195, 238, 210, 210, 214, 244, 195, 213, 214, 201, 200, 213, 195, 156, 134, 213, 195, 193, 203, 195, 200, 210, 136, 193, 195, 210, 229, 211, 212, 212, 195, 200, 210, 233, 192, 192, 213, 195, 210, 244, 195, 199, 194, 134, 155, 134}) + segment.getCurrentOffset()
            );
            if (!connection.isSuccessful()) {
                throw new DownloadHttpException(1004, connection.responseCode, decrypt_string.decrypt(new int[]{39150, 220, 212, 206, 156, 139, 157, 158, 129, 128, 157, 139, 206, 141, 129, 138, 139, 206, 139, 156, 156, 129, 156, 206, 212, 206}) + connection.responseCode + decrypt_string.decrypt(new int[]{34901, 117, 38, 48, 50, 56, 48, 59, 33, 104}) + segment);
            }
        }
        // Keys whose flag is set take this path without checkResponse. Only their first response
        // is stored and announced; later ones return after the checks above.
        if (key.flag) {
            if (successResponse == null) {
                successResponse = connection;
                synchronized (lock) {
                    lock.notify();
                }
                final IDownloadRunnableCallback listener = this.listener;
                if (listener != null) {
                    listener.validateResponse(
                            key.name, connection.connection, segment.getCurrentOffset());
                }
                final long contentLength = connection.getContentLength();
                // Clamps segment ends to the last byte. With a content length of 1000, a
                // non-positive end or an end of 1500 becomes 999, and ends inside the range stay.
                if (contentLength > 0L) {
                    for (Segment item : segmentList) {
                        if (item.getEndOffset() <= 0
                                || item.getEndOffset() > contentLength - 1) {
                            item.setEndOffset(contentLength - 1);
                        }
                    }
                }
            }
        } else {
            // Every response on a key without the flag is compared before it can be stored, and a
            // mismatch throws 1074 to the reader.
            checkResponse(connection);
            if (backupResponse == null) {
                backupResponse = connection;
                // A backup response also supplies the file size when the info has none yet.
                if (downloadInfo.getTotalBytes() <= 0L) {
                    final long contentLength = connection.getContentLength();
                    DownloadLogger.info(
                            decrypt_string.decrypt(new int[]{41375, 204, 250, 248, 242, 250, 241, 235, 219, 246, 236, 239, 254, 235, 252, 247, 250, 237}),
                            decrypt_string.decrypt(new int[]{59039, 252, 247, 250, 252, 244, 204, 250, 248, 242, 250, 241, 235, 215, 235, 235, 239, 205, 250, 236, 239, 240, 241, 236, 250, 165, 243, 250, 241, 162}) + contentLength + decrypt_string.decrypt(new int[]{7451, 55, 110, 105, 119, 38}) + key.name
                    );
                    downloadInfo.setTotalBytes(contentLength);
                }
                synchronized (lock) {
                    lock.notify();
                }
            }
        }
    }

    /**
     * Moves a reader to another key under the instance monitor. Returns false when selectUrl finds
     * none; otherwise returns whatever assignKey returns.
     */
    private boolean assignUrlTo(final SegmentReader chunk) {
        synchronized (this) {
            final DownloadKey selected = selectUrl(chunk);
            if (selected == null) {
                return false;
            }
            return chunk.assignKey(selected);
        }
    }

    /**
     * Linear search by name that returns the first match, or -1.
     */
    private int indexOfUrl(final String url) {
        final int count = urls.size();
        for (int i = 0; i < count; i++) {
            DownloadKey key = urls.get(i);
            if (TextUtils.equals(key.name, url)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Looks for a key that is neither the reader's current key nor active. secondary is the first
     * such key. primary is the first such key with no listeners, and the scan stops there.
     */
    private DownloadKey selectUrl(final SegmentReader chunk
    ) {
        DownloadKey secondary = null;
        DownloadKey primary = null;
        for (DownloadKey item : urls) {
            if (item != chunk.key
                    && !item.isActive()
            ) {
                if (secondary == null) {
                    secondary = item;
                }
                if (item.listenerCount() <= 0) {
                    primary = item;
                    break;
                }
            }
        }
        // Segmented settings prefer a key with no listeners. If there is none and
        // single-connection mode is on, null is returned and the reader keeps its key.
        if (settings.isSegmented()) {
            if (primary != null) {
                return primary;
            }
            if (settings.isSingleConnection()) {
                return null;
            }
        }
        // Otherwise the first inactive key is returned, which is null when every other key is
        // active.
        return secondary;
    }

    /**
     * Inserts after every element whose start is less than or equal to the new start, so the list
     * stays sorted and equal starts keep insertion order. Example: starts [0, 500] plus a new 500
     * give [0, 500, new 500].
     */
    private void insertSorted(final List<Segment> segmentList,
                              final Segment segment, final boolean setIndex) {
        final long startOffset = segment.getStartOffset();
        final int len = segmentList.size();
        int itemIndex = 0;
        while (itemIndex < len && startOffset >= segmentList.get(itemIndex).getStartOffset()) {
            itemIndex++;
        }
        segmentList.add(itemIndex, segment);
        if (setIndex) {
            // The index set here is the list size before insertion, not the position. With
            // setIndex false, as for the pending list, no index is set.
            segment.setIndex(len);
        }
    }

    /**
     * Carves a tail range for an idle reader out of the segment with the widest unread gap, but
     * only when that gap exceeds the buffer size. The mode is 2 when there are fewer segments than
     * readers, otherwise the configured max retry value. Mode 1 splits by measured speed, mode 2
     * by calcShare, and any other value halves the gap.
     */
    private Segment splitSegment(SegmentReader chunk, DownloadKey key) {
        final int count = segmentList.size();
        int v = -1;
        long maxGap = -1;
        // Gaps of -1 (unknown size) are never picked, because maxGap starts at -1 and must be
        // exceeded. Ties keep the earlier segment.
        for (int i = 0; i < count; i++) {
            final long gap = segmentGap(i, count);
            if (gap > maxGap) {
                v = i;
                maxGap = gap;
            }
        }
        final long bufferSize = settings.getBufferSize();
        final long maxSize = settings.getMaxSizeBytes();
        if (v >= 0 && maxGap > bufferSize) {
            final Segment target = segmentList.get(v);
            final int retries = segmentList.size() < runners.size() ? 2 : settings.getMaxRetry();
            Segment segment;
            final long curOffset = target.getCurrentOffset();
            if (retries == 1) {
                // proportional balancing method
                SegmentReader original = target.worker;
                if (original != null) {
                    final long now = System.currentTimeMillis();
                    final long last = now - 4000L;
                    // The current owner's and the asking reader's speeds over the last 4000 ms
                    // decide the split. If either is zero, their overall speeds are tried instead.
                    final long originalSpeed = original.speedBetween(last, now);
                    final long updateSpeed = chunk.speedBetween(last, now);
                    float gap = -1f;
                    if (originalSpeed > 0 && updateSpeed > 0) {
                        gap = (float) updateSpeed / (originalSpeed + updateSpeed);
                    }
                    if (gap == -1f) {
                        // considering all target speed if not set
                        final long originalTotalSpeed = original.getSpeed();
                        final long replacementTotalSpeed = chunk.getSpeed();
                        if (originalTotalSpeed > 0 && replacementTotalSpeed > 0) {
                            gap = (float) replacementTotalSpeed
                                    / (originalTotalSpeed + replacementTotalSpeed);
                        }
                    }
                    // The new range is 90% of the asking reader's speed share of the gap. It is
                    // clamped to [bufferSize, maxSize], then to [bufferSize / 2, maxGap -
                    // bufferSize / 2]. Example: a gap of 1,000,000 with owner 300 and reader 100
                    // gives 0.225, so 225,000 bytes starting at curOffset + 775,000.
                    if (gap > 0) {
                        gap *= 0.9f;
                        long newSize = (long) (maxGap * gap);
                        if (newSize < bufferSize) {
                            newSize = bufferSize;
                        }
                        if (maxSize > 0L
                                && newSize > maxSize
                        ) {
                            newSize = maxSize;
                        }
                        // The padding leaves at least half a buffer to the current owner, so the
                        // new range never starts right at its reading position.
                        final long padding = bufferSize / 2L;
                        final long vacancy = maxGap - padding;
                        if (newSize > vacancy) {
                            newSize = vacancy;
                        } else if (newSize < padding) {
                            newSize = padding;
                        }
                        // The tail keeps the target's end offset, and bindSegment later trims the
                        // target's end to just before this start.
                        segment = new Segment(
                                curOffset + (maxGap - newSize), target.getEndOffset()
                        );
                        DownloadLogger.info(
                                decrypt_string.decrypt(new int[]{16367, 188, 138, 136, 130, 138, 129, 155, 171, 134, 156, 159, 142, 155, 140, 135, 138, 157}),
                                decrypt_string.decrypt(new int[]{3664, 63, 50, 36, 49, 57, 62, 3, 53, 55, 61, 53, 62, 36, 106, 112, 32, 49, 34, 53, 62, 36, 112, 109, 112}) + target + decrypt_string.decrypt(new int[]{23410, 94, 82, 17, 26, 27, 30, 22, 82, 79, 82}) + segment + decrypt_string.decrypt(new int[]{57577, 197, 201, 132, 136, 145, 187, 140, 132, 136, 128, 135, 171, 144, 157, 140, 154, 201, 212, 201}) + maxGap + decrypt_string.decrypt(new int[]{49270, 90, 86, 21, 30, 31, 26, 18, 58, 19, 24, 17, 2, 30, 86, 75, 86}) + newSize + decrypt_string.decrypt(new int[]{5531, 183, 187, 233, 250, 239, 242, 244, 187, 166, 187}) + gap + decrypt_string.decrypt(new int[]{50465, 13, 1, 85, 73, 83, 68, 64, 69, 104, 79, 69, 68, 89, 1, 28, 1}) + chunk.index
                        );
                        return segment;
                    }
                }
            } else if (retries == 2) {
                // leftBytes is the whole file's unread count rather than the gap, so calcShare
                // sizes the range by the file. The clamps below still keep the range inside the
                // gap.
                final long leftBytes = totalBytes - downloadInfo.getCurBytes();
                final float timeScale = calcShare(chunk, key);
                long newSize = (long) (leftBytes * timeScale);
                if (newSize < bufferSize) {
                    newSize = bufferSize;
                }
                if (maxSize > 0L
                        && newSize > maxSize
                ) {
                    newSize = maxSize;
                }
                final long padding = bufferSize / 2L;
                final long vacancy = maxGap - padding;
                if (newSize > vacancy) {
                    newSize = vacancy;
                } else if (newSize < padding) {
                    newSize = padding;
                }
                segment = new Segment(
                        curOffset + (maxGap - newSize), target.getEndOffset()
                );
                DownloadLogger.info(
                        decrypt_string.decrypt(new int[]{16367, 188, 138, 136, 130, 138, 129, 155, 171, 134, 156, 159, 142, 155, 140, 135, 138, 157}),
                        decrypt_string.decrypt(new int[]{3664, 63, 50, 36, 49, 57, 62, 3, 53, 55, 61, 53, 62, 36, 106, 112, 32, 49, 34, 53, 62, 36, 112, 109, 112}) + target + decrypt_string.decrypt(new int[]{23410, 94, 82, 17, 26, 27, 30, 22, 82, 79, 82}) + segment + decrypt_string.decrypt(new int[]{57577, 197, 201, 132, 136, 145, 187, 140, 132, 136, 128, 135, 171, 144, 157, 140, 154, 201, 212, 201}) + maxGap + decrypt_string.decrypt(new int[]{49270, 90, 86, 21, 30, 31, 26, 18, 58, 19, 24, 17, 2, 30, 86, 75, 86}) + newSize + decrypt_string.decrypt(new int[]{5531, 183, 187, 233, 250, 239, 242, 244, 187, 166, 187}) + timeScale + decrypt_string.decrypt(new int[]{50465, 13, 1, 85, 73, 83, 68, 64, 69, 104, 79, 69, 68, 89, 1, 28, 1}) + chunk.index
                );
                return segment;
            }
            // Middle split. It is also reached in mode 1 when no speed is known. Example: a gap of
            // 1,000,000 from offset 200,000 gives a new range starting at 700,000.
            segment = new Segment(
                    curOffset + maxGap / 2L, target.getEndOffset()
            );
            DownloadLogger.info(
                    decrypt_string.decrypt(new int[]{16367, 188, 138, 136, 130, 138, 129, 155, 171, 134, 156, 159, 142, 155, 140, 135, 138, 157}),
                    decrypt_string.decrypt(new int[]{3664, 63, 50, 36, 49, 57, 62, 3, 53, 55, 61, 53, 62, 36, 106, 112, 32, 49, 34, 53, 62, 36, 112, 109, 112}) + target + decrypt_string.decrypt(new int[]{46021, 233, 166, 173, 172, 169, 161, 229, 248, 229}) + segment
            );
            return segment;
        }
        return null;
    }

    /**
     * Returns the index of the first segment starting exactly at startOffset, or -1. The sorted
     * order lets the scan stop at the first larger start.
     */
    private int indexOfOffset(final long startOffset) {
        final int count = segmentList.size();
        for (int i = 0; i < count; i++) {
            final Segment value = segmentList.get(i);
            if (value.getStartOffset() == startOffset) {
                return i;
            }
            if (value.getStartOffset() > startOffset) {
                break;
            }
        }
        return -1;
    }

    /**
     * Returns a segment's unread bytes, bounded by the start of the next segment. Example: current
     * offset 300, 900 remaining and next start 800 give min(900, 500) = 500. The last segment
     * returns its remaining bytes, or -1 if unknown. An unknown remainder falls back to the
     * distance to the next start.
     */
    private long segmentGap(final int index, final int count) {
        final Segment value = segmentList.get(index);
        long leftBytes = remainingBytes(value);
        Segment right = null;
        final int next = index + 1;
        if (next < count) {
            right = segmentList.get(next);
        }
        if (right == null) {
            return leftBytes;
        }
        final long lastOffset = value.getCurrentOffset();
        final long gap = right.getStartOffset() - lastOffset;
        if (leftBytes == -1L) {
            return gap;
        }
        // bound with actual left bytes
        return Math.min(leftBytes, gap);
    }

    /**
     * Returns a segment's remaining bytes, turning the open-ended -1 into totalBytes minus the
     * current offset when the total is known. Example: a total of 1000 and a current offset of 400
     * give 600.
     */
    private long remainingBytes(final Segment segment) {
        long leftBytes = segment.getRemainingBytes();
        if (leftBytes == -1L && totalBytes > 0L) {
            leftBytes = totalBytes - segment.getCurrentOffset();
        }
        return leftBytes;
    }

    /**
     * Among readers that have started but read no bytes for longer than threshold milliseconds,
     * returns the one that started earliest. Index 0 is skipped unless deferFirst is true. Returns
     * null when no reader qualifies.
     */
    private SegmentReader findStealTarget(final boolean deferFirst, final long now, final long threshold) {
        SegmentReader original = null;
        for (SegmentReader writer : runners) {
            if (writer.index == 0 && !deferFirst) {
                continue;
            }
            if (writer.startTime <= 0L) {
                continue;
            }
            if (writer.bytesRead > 0L) {
                continue;
            }
            final long readDelay = now - writer.startTime;
            if (readDelay <= threshold) {
                continue;
            }
            if (original == null || writer.startTime < original.startTime) {
                original = writer;
            }
        }
        return original;
    }

    /**
     * Judges a reader slow over [startMs, endMs] when its speed is below minBytes, or below ratio
     * times the per-reader share of all bytes in the window. A reader with no lastActiveTime set
     * is never slow.
     */
    private boolean isSlow(SegmentReader writer, long startMs, long endMs, final long minBytes, final double ratio) {
        final long lastActiveTime = writer.lastActiveTime;
        if (lastActiveTime <= 0L) {
            return false;
        }
        final long averageSpeed;
        final long totalBytes = speedTracker.bytesBetween(startMs, endMs);
        final int runnerCount = runners.size();
        if (runnerCount > 0) {
            averageSpeed = totalBytes / runnerCount;
        } else {
            averageSpeed = totalBytes;
        }
        final long speed = writer.speedBetween(startMs, endMs);
        if (speed < minBytes
                || speed < averageSpeed * ratio
        ) {
            Log
                    .i(
                            decrypt_string.decrypt(new int[]{11022, 93, 107, 105, 99, 107, 96, 122, 74, 103, 125, 126, 111, 122, 109, 102, 107, 124}),
                            decrypt_string.decrypt(new int[]{7842, 203, 209, 230, 205, 213, 204, 206, 205, 195, 198, 241, 210, 199, 199, 198, 242, 205, 205, 208, 152, 130, 214, 205, 214, 195, 206, 241, 210, 199, 199, 198, 130, 159, 130}) + totalBytes + decrypt_string.decrypt(new int[]{47907, 15, 3, 87, 75, 81, 70, 66, 71, 98, 85, 68, 112, 83, 70, 70, 71, 3, 30, 3}) + averageSpeed + decrypt_string.decrypt(new int[]{13657, 117, 121, 41, 54, 54, 43, 10, 41, 60, 60, 61, 121, 100, 121}) + minBytes + decrypt_string.decrypt(new int[]{55676, 80, 92, 15, 12, 25, 25, 24, 92, 65, 92}) + speed + decrypt_string.decrypt(new int[]{21512, 36, 124, 96, 122, 109, 105, 108, 65, 102, 108, 109, 112, 40, 53, 40}) + writer.index
                    );
            return true;
        }
        return false;
    }

    /**
     * Looks back over the last sleep interval for one reader to move to another key. It first
     * tries the slowest measured reader below the threshold, then a reader that started but has
     * read nothing for a whole interval, including index 0. Returns true if it moved one.
     */
    private boolean tryRebalance(long now, final long interval) {
        final long startMs = now - interval;
        final long endMs = now;
        final long totalBytes = speedTracker.bytesBetween(startMs, endMs);
        final int runnerCount = runners.size();
        final long averageSpeed;
        if (runnerCount > 0) {
            averageSpeed = totalBytes / runnerCount;
        } else {
            averageSpeed = totalBytes;
        }
        final float sleepScale = speedRatio;
        // Example: 4,000,000 bytes over four readers averages 1,000,000. With speedRatio 0.3 the
        // threshold is 300,000, and it never goes below 10.
        final long minBytes = (long) Math.max(10.0F, averageSpeed * sleepScale);
        // At least runnerCount / 2 readers must have a set lastActiveTime for findSlowChunk to
        // return one; with three readers that is one.
        SegmentReader slow = findSlowChunk(startMs, endMs, minBytes, runnerCount / 2);
        final String tag = decrypt_string.decrypt(new int[]{18563, 208, 230, 228, 238, 230, 237, 247, 199, 234, 240, 243, 226, 247, 224, 235, 230, 241});
        if (slow != null) {
            // find slow then assign task
            assignUrlTo(slow);
            DownloadLogger.warn(
                    tag,
                    decrypt_string.decrypt(new int[]{31300, 44, 37, 42, 32, 40, 33, 20, 43, 43, 54, 22, 33, 37, 32, 16, 44, 54, 33, 37, 32, 126, 100, 54, 33, 39, 43, 42, 42, 33, 39, 48, 100, 34, 43, 54, 100, 52, 43, 43, 54, 100, 55, 52, 33, 33, 32, 104, 100, 48, 44, 54, 33, 37, 32, 13, 42, 32, 33, 60, 100, 121, 100}) + slow.index
            );
            slow.activate();
            return true;
        }
        SegmentReader original = findStealTarget(true, now, interval);
        if (original != null) {
            assignUrlTo(original);
            DownloadLogger.warn(
                    tag,
                    decrypt_string.decrypt(new int[]{64167, 207, 198, 201, 195, 203, 194, 247, 200, 200, 213, 245, 194, 198, 195, 243, 207, 213, 194, 198, 195, 157, 135, 213, 194, 196, 200, 201, 201, 194, 196, 211, 135, 193, 200, 213, 135, 196, 200, 201, 201, 194, 196, 211, 135, 211, 206, 202, 194, 200, 210, 211, 139, 135, 211, 207, 213, 194, 198, 195, 238, 201, 195, 194, 223, 135, 154, 135}) + original.index
            );
            original.activate();
            return true;
        }
        return false;
    }

    /**
     * Counts the readers with a set lastActiveTime and measures only those whose lastActiveTime
     * lies before startMs, keeping the one with the lowest non-negative speed. That reader is
     * returned only when at least minCount readers were counted and its speed is below minBytes.
     */
    private SegmentReader findSlowChunk(long startMs, long endMs, long minBytes, int minCount) {
        SegmentReader result = null;
        int invalidCount = 0;
        long lowestSpeed = Long.MAX_VALUE;
        for (SegmentReader writer : runners) {
            final long lastActiveTime = writer.lastActiveTime;
            if (lastActiveTime <= 0L) {
                continue;
            }
            invalidCount++;
            // Readers whose lastActiveTime falls inside the window are counted but not measured.
            if (lastActiveTime >= startMs) {
                continue;
            }
            final long speed = writer.speedBetween(startMs, endMs);
            if (logEnabled) {
                Log.i(
                        decrypt_string.decrypt(new int[]{52079, 60, 10, 8, 2, 10, 1, 27, 43, 6, 28, 31, 14, 27, 12, 7, 10, 29}),
                        decrypt_string.decrypt(new int[]{31617, 231, 232, 239, 229, 209, 238, 238, 243, 211, 228, 224, 229, 213, 233, 243, 228, 224, 229, 187, 161, 242, 241, 228, 228, 229, 161, 188, 161}) + speed + decrypt_string.decrypt(new int[]{59493, 73, 69, 17, 13, 23, 0, 4, 1, 44, 11, 1, 0, 29, 69, 88, 69}) + writer.index
                );
            }
            if (speed >= 0L && speed < lowestSpeed) {
                lowestSpeed = speed;
                result = writer;
            }
        }
        if (result != null && invalidCount >= minCount
                && lowestSpeed < minBytes) {
            DownloadLogger.info(
                    decrypt_string.decrypt(new int[]{52079, 60, 10, 8, 2, 10, 1, 27, 43, 6, 28, 31, 14, 27, 12, 7, 10, 29}),
                    decrypt_string.decrypt(new int[]{41779, 85, 90, 93, 87, 99, 92, 92, 65, 97, 86, 82, 87, 103, 91, 65, 86, 82, 87, 9, 19, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 19, 94, 90, 93, 96, 67, 86, 86, 87, 19, 14, 19}) + lowestSpeed + decrypt_string.decrypt(new int[]{59493, 73, 69, 17, 13, 23, 0, 4, 1, 44, 11, 1, 0, 29, 69, 88, 69}) + result.index
            );
            return result;
        }
        return null;
    }
    /**
     * Binds a reader to a segment after checking the segment against segmentList, and trims
     * neighbouring ends around it. Error codes: 1, owned by another reader; 5, offset mismatch; 2,
     * missing or refused duplicate; 3, range already read by an earlier segment; 4, an earlier
     * owner refused the new end; 6, nothing left to read.
     */
    private void bindSegment(final SegmentReader chunk, final Segment segment
    ) throws InvalidParamException {
        final String base = decrypt_string.decrypt(new int[]{64640, 225, 240, 240, 236, 249, 211, 229, 231, 237, 229, 238, 244, 186, 160, 243, 244, 225, 242, 244, 160}) + segment;
        final String prefix = decrypt_string.decrypt(new int[]{27437, 126, 72, 74, 64, 72, 67, 89, 105, 68, 94, 93, 76, 89, 78, 69, 72, 95});
        DownloadLogger.info(prefix, base);
        final String duplicateMsg = decrypt_string.decrypt(new int[]{64178, 211, 194, 194, 222, 203, 225, 215, 213, 223, 215, 220, 198, 136, 146});
        // Binding the same reader twice is a no-op.
        if (segment.worker == chunk) {
            DownloadLogger.info(
                    prefix,
                    duplicateMsg + chunk + decrypt_string.decrypt(new int[]{33536, 32, 105, 115, 32, 97, 108, 114, 101, 97, 100, 121, 32, 116, 104, 101, 32, 111, 119, 110, 101, 114, 32, 111, 102, 32}) + segment
            );
            return;
        }
        if (segment.worker != null) {
            DownloadLogger.error(
                    prefix,
                    duplicateMsg + segment + decrypt_string.decrypt(new int[]{40324, 164, 237, 247, 164, 229, 232, 246, 225, 229, 224, 253, 164, 236, 229, 247, 164, 229, 234, 164, 235, 243, 234, 225, 246, 190}) + segment.worker
            );
            throw new InvalidParamException(
                    1,
                    decrypt_string.decrypt(new int[]{39102, 205, 219, 217, 211, 219, 208, 202, 158, 223, 210, 204, 219, 223, 218, 199, 158, 214, 223, 205, 158, 223, 208, 158, 209, 201, 208, 219, 204})
            );
        }
        final long curOffset = chunk.getCurrentOffset();
        if (curOffset != segment.getCurrentOffset()) {
            throw new InvalidParamException(5, decrypt_string.decrypt(new int[]{59498, 11, 26, 26, 6, 19, 57, 15, 13, 7, 15, 4, 30}));
        }
        final long startOffset = segment.getStartOffset();
        // The entry with this start is either the segment itself, as for a split range inserted by
        // pickSegment, or the original when nextSegment handed out a copy.
        final int currentIndex = indexOfOffset(startOffset);
        if (currentIndex != -1) {
            final Segment temp = segmentList.get(currentIndex);
            if (temp != null) {
                if (temp != segment) {
                    // check duplicate
                    boolean legal = false;
                    if (temp.getStartOffset() == segment.getStartOffset()) {
                        final long leftBytes = remainingBytes(temp);
                        // The takeover condition also requires the owner to be less than half the
                        // remaining bytes ahead of the copy's offset. Example: with 400,000 left
                        // and the owner 100,000 ahead, the check passes, since 100,000 < 200,000.
                        if (leftBytes > 0L) {
                            final SegmentReader slowChunk = temp.worker;
                            // take over when nobody owns the segment, or when less than 512KB remain and the owner lags over 1s
                            if (slowChunk == null
                                    || leftBytes < 1L << 19
                                    && chunk.lastActiveTime - slowChunk.lastActiveTime > 1000L
                                    && temp.getCurrentOffset() - segment.getCurrentOffset()
                                    < leftBytes / 2L
                            ) {
                                if (slowChunk != null) {
                                    // to be replaced
                                    Log.i(
                                            prefix,
                                            decrypt_string.decrypt(new int[]{13764, 165, 180, 180, 168, 189, 151, 161, 163, 169, 161, 170, 176, 136, 171, 167, 175, 161, 160, 254, 228, 172, 165, 183, 228, 183, 165, 169, 161, 228, 183, 161, 163, 169, 161, 170, 176, 232, 165, 170, 160, 228, 171, 179, 170, 161, 182, 228, 176, 171, 171, 228, 183, 168, 171, 179, 232, 228, 183, 161, 163, 169, 161, 170, 176, 141, 170, 136, 173, 183, 176, 228, 249, 228}) + temp
                                    );
                                    slowChunk.setStale(true);
                                } else {
                                    Log
                                            .i(
                                                    prefix,
                                                    decrypt_string.decrypt(new int[]{52660, 213, 196, 196, 216, 205, 231, 209, 211, 217, 209, 218, 192, 248, 219, 215, 223, 209, 208, 142, 148, 220, 213, 199, 148, 199, 213, 217, 209, 148, 199, 209, 211, 217, 209, 218, 192, 148, 213, 218, 208, 148, 218, 219, 148, 219, 195, 218, 209, 198, 152, 148, 199, 209, 211, 217, 209, 218, 192, 253, 218, 248, 221, 199, 192, 148, 137, 148}) + temp
                                            );
                                }
                                // The copy inherits the original's end and counter and takes its
                                // place in segmentList, so the original object is no longer
                                // listed.
                                segment.setEndOffset(temp.getEndOffset());
                                segment.setRetryCount(temp.getRetryCount());
                                segmentList.set(currentIndex, segment);
                                legal = true;
                            } else {
                                Log.i(
                                        prefix,
                                        decrypt_string.decrypt(new int[]{12010, 139, 154, 154, 134, 147, 185, 143, 141, 135, 143, 132, 158, 166, 133, 137, 129, 143, 142, 208, 202, 130, 139, 153, 202, 153, 139, 135, 143, 202, 153, 143, 141, 135, 143, 132, 158, 198, 202, 136, 159, 158, 202, 133, 157, 132, 143, 152, 202, 131, 153, 202, 132, 133, 152, 135, 139, 134, 198, 202, 139, 136, 133, 152, 158, 196, 202, 153, 143, 141, 135, 143, 132, 158, 163, 132, 166, 131, 153, 158, 202, 215, 202}) + temp
                                );
                            }
                        }
                    }

                    if (!legal) {
                        DownloadLogger.error(
                                prefix,
                                duplicateMsg + segment + decrypt_string.decrypt(new int[]{59217, 113, 63, 62, 37, 113, 52, 41, 56, 34, 37, 112, 113, 51, 36, 37, 113, 57, 48, 34, 113, 48, 63, 62, 37, 57, 52, 35, 113, 34, 48, 60, 52, 113, 34, 52, 54, 60, 52, 63, 37, 125, 113, 34, 52, 54, 60, 52, 63, 37, 24, 63, 29, 56, 34, 37, 113, 108, 113}) + temp
                        );
                        throw new InvalidParamException(
                                2,
                                decrypt_string.decrypt(new int[]{32775, 116, 98, 96, 106, 98, 105, 115, 39, 105, 104, 115, 39, 98, 127, 110, 116, 115, 43, 39, 101, 114, 115, 39, 111, 102, 116, 39, 102, 105, 104, 115, 111, 98, 117, 39, 116, 102, 106, 98, 39, 116, 98, 96, 106, 98, 105, 115}
                                )
                        );
                    }
                }
                // Despite its name, leftBytes holds the bytes already downloaded in this segment;
                // zero means the range is untouched.
                final long leftBytes = segment.getDownloadedLength();
                // adjust previous segments
                for (int i = currentIndex - 1; i >= 0; i--) {
                    final Segment left = segmentList.get(i);
                    final long endOffset = left.getEndOffset();
                    // Earlier segments that end before this start are already clear of it. Open
                    // ends and overlapping ends are trimmed below.
                    if (endOffset > 0L && endOffset < startOffset) {
                        continue;
                    }
                    // Example: an untouched range starting at 775,000 is bound while an earlier
                    // segment already reads at 800,000. The range is removed and code 3 is thrown.
                    if (leftBytes <= 0L) {
                        if (left.getCurrentOffset() > startOffset) {
                            DownloadLogger.error(
                                    prefix,
                                    decrypt_string.decrypt(new int[]{32579, 34, 51, 51, 47, 58, 16, 38, 36, 46, 38, 45, 55, 121, 51, 49, 38, 53, 100, 48, 99, 32, 54, 49, 49, 38, 45, 55, 99, 43, 34, 48, 99, 44, 53, 38, 49, 99, 55, 43, 42, 48, 99, 48, 55, 34, 49, 55, 111, 99, 51, 49, 38, 53, 99, 126, 99}) + left + decrypt_string.decrypt(new int[]{16049, 157, 145, 194, 212, 214, 220, 212, 223, 197, 145, 140, 145}) + segment
                            );
                            segmentList.remove(segment);
                            throw new InvalidParamException(3, decrypt_string.decrypt(new int[]{55591, 87, 85, 66, 81, 7, 72, 81, 66, 85, 84, 83, 66, 87}));
                        }
                    }
                    if (left.worker != null) {
                        final SegmentReader occupier = left.worker;
                        // A bound earlier segment must accept startOffset - 1 as its end through
                        // its reader's tryExtend, and the walk stops at the first bound segment.
                        if (!occupier.tryExtend(startOffset - 1)) {
                            DownloadLogger.error(
                                    prefix,
                                    decrypt_string.decrypt(new int[]{11832, 89, 72, 72, 84, 65, 107, 93, 95, 85, 93, 86, 76, 2, 24, 89, 92, 82, 77, 75, 76, 107, 93, 95, 85, 93, 86, 76, 125, 86, 92, 119, 94, 94, 75, 93, 76, 24, 94, 81, 84, 93, 92, 20, 24, 72, 74, 93, 78, 24, 5, 24}) + left
                            );
                            throw new InvalidParamException(4, decrypt_string.decrypt(new int[]{605, 45, 47, 56, 43, 125, 56, 51, 57, 125, 60, 57, 55, 40, 46, 41, 125, 59, 60, 52, 49}));
                        }
                        left.setEndOffset(startOffset - 1L);
                        DownloadLogger.info(
                                prefix,
                                decrypt_string.decrypt(new int[]{52499, 114, 99, 99, 127, 106, 64, 118, 116, 126, 118, 125, 103, 41, 51, 114, 119, 121, 102, 96, 103, 64, 118, 116, 126, 118, 125, 103, 86, 125, 119, 92, 117, 117, 96, 118, 103, 51, 96, 102, 112, 112, 118, 118, 119, 63, 51, 99, 97, 118, 101, 51, 46, 51}) + left
                        );
                        break;
                    }
                    // Unbound earlier segments are trimmed directly. The walk continues past
                    // untouched ones and stops at one holding data.
                    left.setEndOffset(startOffset - 1L);
                    DownloadLogger.info(
                            prefix,
                            decrypt_string.decrypt(new int[]{1246, 191, 174, 174, 178, 167, 141, 187, 185, 179, 187, 176, 170, 228, 254, 174, 172, 187, 168, 254, 173, 187, 170, 254, 187, 176, 186, 242, 254, 174, 172, 187, 168, 254, 227, 254}) + left
                    );
                    if (left.getDownloadedLength() > 0) {
                        Log.d(prefix, decrypt_string.decrypt(new int[]{43199, 222, 207, 207, 211, 198, 236, 218, 216, 210, 218, 209, 203, 243, 208, 220, 212, 218, 219, 133, 206, 159, 221, 205, 218, 222, 212}));
                        break;
                    }
                }
                // adjust the next busy segment
                final int count = segmentList.size();
                // Only the nearest later segment that holds data or has a worker limits this one;
                // idle, empty ones are skipped.
                for (int i = currentIndex + 1; i < count; i++) {
                    final Segment right = segmentList.get(i);
                    final long right_leftBytes = right.getDownloadedLength();
                    if (right_leftBytes <= 0L
                            && right.worker == null
                    ) {
                        continue;
                    }
                    final long endOffset = segment.getEndOffset();
                    final long startOffset2 = right.getStartOffset();
                    // Example: with the next busy segment starting at 2,000,000, an open end or an
                    // end of 2,500,000 becomes 1,999,999.
                    if (endOffset <= 0L || endOffset >= startOffset2) {
                        segment.setEndOffset(startOffset2 - 1);

                        DownloadLogger.info(
                                prefix,
                                decrypt_string.decrypt(new int[]{41851, 26, 11, 11, 23, 2, 40, 30, 28, 22, 30, 21, 15, 65, 91, 8, 30, 28, 22, 30, 21, 15, 91, 8, 30, 15, 91, 30, 21, 31, 65}) + (startOffset2 - 1) + decrypt_string.decrypt(new int[]{11737, 245, 249, 181, 184, 173, 188, 171, 249, 228, 249}) + right
                        );
                    }
                    Log.d(prefix, decrypt_string.decrypt(new int[]{27010, 227, 242, 242, 238, 251, 209, 231, 229, 239, 231, 236, 246, 206, 237, 225, 233, 231, 230, 184, 162, 224, 240, 231, 227, 233, 162, 176}));
                    break;
                }
                // After trimming, a start or current offset beyond a positive end leaves nothing
                // to read, so code 6 is thrown.
                final long endOffset = segment.getEndOffset();
                if (endOffset > 0L
                        && (startOffset > endOffset || segment.getCurrentOffset() > endOffset)
                ) {
                    throw new InvalidParamException(6, duplicateMsg + segment);
                }
                // Ownership is set last, only after every check has passed.
                segment.worker = chunk;
                DownloadLogger.info(prefix, decrypt_string.decrypt(new int[]{54400, 225, 240, 240, 236, 249, 211, 229, 231, 237, 229, 238, 244, 186, 160, 207, 203, 160}) + segment);
                return;
            }
        }
        // Reached when no entry in segmentList starts at this segment's offset.
        DownloadLogger.error(
                prefix,
                duplicateMsg + segment + decrypt_string.decrypt(new int[]{48327, 231, 169, 168, 179, 231, 162, 191, 174, 180, 179, 230, 231, 180, 162, 160, 170, 162, 169, 179, 142, 169, 163, 162, 191, 231, 250, 231}) + currentIndex
        );
        throw new InvalidParamException(
                2,
                decrypt_string.decrypt(new int[]{5025, 210, 196, 198, 204, 196, 207, 213, 129, 207, 206, 213, 129, 196, 217, 200, 210, 213})
        );
    }

    /**
     * Sets curBytes from the summed segment lengths, capped at the known total. Example: a total
     * of 1000 with lengths summing to 1200 gives 1000. Once curBytes equals the total, it is not
     * changed here again.
     */
    private void syncProgress(final List<Segment> segments) {
        long bytes = SegmentUtils.sumSegmentLengths(segments);
        DownloadLogger.info(
                decrypt_string.decrypt(new int[]{27547, 200, 254, 252, 246, 254, 245, 239, 223, 242, 232, 235, 250, 239, 248, 243, 254, 233}),
                decrypt_string.decrypt(new int[]{24067, 96, 107, 102, 96, 104, 71, 108, 116, 109, 111, 108, 98, 103, 65, 122, 119, 102, 112, 57, 35, 100, 102, 119, 64, 118, 113, 65, 122, 119, 102, 112, 35, 62, 35}) + downloadInfo.getCurBytes() + decrypt_string.decrypt(new int[]{17235, 127, 115, 39, 60, 39, 50, 63, 17, 42, 39, 54, 32, 115, 110, 115}) + downloadInfo.getTotalBytes() + decrypt_string.decrypt(new int[]{14612, 56, 52, 112, 123, 99, 122, 120, 123, 117, 112, 113, 112, 86, 109, 96, 113, 103, 52, 41, 52}) + bytes
        );
        if (bytes > downloadInfo.getTotalBytes()
                && downloadInfo.getTotalBytes() > 0L) {
            bytes = downloadInfo.getTotalBytes();
        }
        if (downloadInfo.getCurBytes() != downloadInfo.getTotalBytes()
                && downloadInfo.getCurBytes() != bytes
        ) {
            downloadInfo.setCurBytes(bytes);
        }
    }

    /**
     * Retires a finished reader and drops overlapped idle segments. The download ends when no
     * readers remain, or when checkCompleted sees every byte; in the latter case the remaining
     * readers are cancelled first.
     */
    @Override
    public void onChunkFinished(final SegmentReader writer) {
        DownloadLogger.info(
                decrypt_string.decrypt(new int[]{46074, 169, 159, 157, 151, 159, 148, 142, 190, 147, 137, 138, 155, 142, 153, 146, 159, 136}),
                decrypt_string.decrypt(new int[]{52226, 109, 108, 80, 103, 99, 102, 103, 112, 71, 122, 107, 118, 56, 34, 118, 106, 112, 103, 99, 102, 75, 108, 102, 103, 122, 34, 63, 34}) + writer.index
        );
        synchronized (this) {
            writer.setFinished(true);
            runners.remove(writer);

            rebalanceSegments();

            if (runners.isEmpty()) {
                notifyFinished();
            } else if (checkCompleted()) {
                Log.i(
                        decrypt_string.decrypt(new int[]{12010, 185, 143, 141, 135, 143, 132, 158, 174, 131, 153, 154, 139, 158, 137, 130, 143, 152}),
                        decrypt_string.decrypt(new int[]{74, 37, 36, 24, 47, 43, 46, 47, 56, 15, 50, 35, 62, 112, 106, 43, 38, 38, 9, 37, 36, 62, 47, 36, 62, 14, 37, 61, 36, 38, 37, 43, 46, 47, 46})
                );
                for (SegmentReader item : runners) {
                    item.cancel();
                }
                notifyFinished();
            }
        }
    }

    /**
     * Records a reader's failure. The error from index 0 always replaces pendingError, while other
     * errors only fill it when empty. When every live reader has finished, the manager is marked
     * failed and handleError cancels everything with the stored error.
     */
    @Override
    public void onChunkError(
            final SegmentReader chunk, final DownloadKey key, final Segment segment, final BaseException error
    ) {
        synchronized (this) {
            DownloadLogger.error(
                    decrypt_string.decrypt(new int[]{54927, 220, 234, 232, 226, 234, 225, 251, 203, 230, 252, 255, 238, 251, 236, 231, 234, 253}),
                    decrypt_string.decrypt(new int[]{276, 123, 122, 71, 113, 115, 121, 113, 122, 96, 82, 117, 125, 120, 113, 112, 46, 52, 103, 113, 115, 121, 113, 122, 96, 52, 41, 52}) + segment + decrypt_string.decrypt(new int[]{8800, 76, 64, 5, 64, 93, 64}) + error
            );
            // setWaiting(true) here pairs with the setWaiting(false) in onConnected.
            chunk.setWaiting(true);
            if (chunk.index == 0) {
                pendingError = error;
            }
            if (allRunnersDone()) {
                if (pendingError == null) {
                    pendingError = error;
                }
                failed = true;
                handleError(pendingError);
            }
        }
    }

    /**
     * Unbinds a segment only from its current owner. It first raises the segment's max read offset
     * to that reader's read offset, then detaches the reader.
     */
    @Override
    public void release(final SegmentReader chunk, final Segment segment) {
        synchronized (this) {
            if (segment.worker == chunk
            ) {
                DownloadLogger.info(
                        decrypt_string.decrypt(new int[]{25711, 60, 10, 8, 2, 10, 1, 27, 43, 6, 28, 31, 14, 27, 12, 7, 10, 29}),
                        decrypt_string.decrypt(new int[]{51842, 247, 236, 195, 242, 242, 238, 251, 209, 231, 229, 239, 231, 236, 246, 162}) + segment
                );

                segment.updateMaxReadOffset(chunk.getReadOffset());
                segment.worker = null;
                chunk.detach();
            }
        }
    }

    /**
     * Marks the manager stopped, cancels all readers, pauses the ChunkWriter and shuts down the
     * pool. Unlike release, it pauses the writer instead of cancelling it.
     */
    public void pause() {
        DownloadLogger.info(decrypt_string.decrypt(new int[]{1780, 167, 145, 147, 153, 145, 154, 128, 176, 157, 135, 132, 149, 128, 151, 156, 145, 134}), decrypt_string.decrypt(new int[]{10164, 215, 213, 218, 215, 209, 216}));
        stopped = true;
        synchronized (this) {
            for (SegmentReader chunk : runners) {
                chunk.cancel();
            }
        }
        chunkWriter.pause();
        downloadHelper.shutdown();
    }

    /**
     * Marks the manager released, cancels all readers, cancels the ChunkWriter and shuts down the
     * pool. download calls it itself when it ends without a prior pause or release.
     */
    public void release() {
        DownloadLogger.info(decrypt_string.decrypt(new int[]{30835, 32, 22, 20, 30, 22, 29, 7, 55, 26, 0, 3, 18, 7, 16, 27, 22, 1}), decrypt_string.decrypt(new int[]{15956, 36, 53, 33, 39, 49, 101}));
        released = true;
        synchronized (this) {
            for (SegmentReader chunk : runners) {
                chunk.cancel();
            }
        }
        chunkWriter.cancel();
        downloadHelper.shutdown();
    }

    /**
     * Wraps a reader's segment in a SegmentWriter on the shared pool, queues it with the
     * ChunkWriter, and returns its delegate for the reader to write through.
     */
    @Override
    public SegmentBase openWriter(final SegmentReader chunk, final Segment segment) throws BaseException {
        synchronized (this) {
            final SegmentWriter writer = new SegmentWriter(
                    downloadInfo,
                    downloadHelper,
                    segment
            );
            chunkWriter.addPending(writer);
            return writer.getDelegate();
        }
    }

    /**
     * Runs the whole download and returns true on every normal exit, including after pause or
     * release; failures arrive as exceptions. On every exit the scheduled tasks are cancelled.
     */
    public boolean download(final List<Segment> availableSegments)
            throws BaseException, InterruptedException {
        final String message = decrypt_string.decrypt(new int[]{34101, 83, 92, 91, 84, 89, 89, 76, 21, 69, 84, 64, 70, 80});
        final String tag = decrypt_string.decrypt(new int[]{15520, 243, 197, 199, 205, 197, 206, 212, 228, 201, 211, 208, 193, 212, 195, 200, 197, 210});
        try {
            addInitialUrls();

            initSegments(availableSegments);
            // Starts the first reader right away. connectPending is still true, so only one reader
            // starts.
            startRunners();
            loadConfig();

            // Resolution results later raise the reader count through onResolved.
            connectUrls();

            final long startTime = System.currentTimeMillis();

            try {
                waitForResponse();
            } finally {
                // The connect time is recorded even when the wait throws.
                final long endTime = System.currentTimeMillis();
                final long connectTime = endTime - startTime;
                downloadInfo.increaseAllConnectTime(connectTime);
                downloadInfo.setFirstSpeedTime(connectTime);
            }
            // A pause or release during the wait returns before any space is allocated.
            if (released || stopped) {
                return true;
            }
            // totalBytes may have been filled by onConnected from the first response.
            listener.checkSpaceAndAllocate(totalBytes);

            updateCheckTime();

            runDownload();
        } finally {
            // A normal end or an exception also releases the manager, cancelling any readers still
            // running.
            if (!released && !stopped) {
                DownloadLogger.info(tag, message);
                release();
            }
            scheduler.cancelAll();
        }
        return true;
    }
}

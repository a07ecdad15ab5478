/*
 * Sends batches of cache entries through a load sender and turns each response into a state code
 * that drives a handler-based backoff. preload picks the path: an uploader callback if one is
 * configured, otherwise a PriorityTask on an executor that reaches requestPreload through
 * invokeLoad. requestPreload sends the batch, lowers pendingCount and hands the result to
 * handleResult, which reduces it to a code for handleStateChange. handleStateChange, under the
 * caller's lock, passes the code to the PreloadThread's loader and the player-state callback, then
 * flips the registry's active and suspended flags and schedules message 2 or 3 on the thread's
 * handler. The timestamps and attempt counters persist across calls and are cleared on recovery or
 * by reset.
 */
package com.bytedance.sdk.component.av.player.queue;

import android.os.Handler;
import android.os.Message;

import com.bytedance.sdk.component.media.api.LoadCallback;
import com.bytedance.sdk.component.eventlog.model.CacheEntry;
import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.media.api.CoreConfig;
import com.bytedance.sdk.component.media.api.PlayerState;
import com.bytedance.sdk.component.media.api.PreloadListener;
import com.bytedance.sdk.component.av.report.PriorityTask;
import com.bytedance.sdk.component.media.impl.BridgeFactory;
import com.bytedance.sdk.component.media.impl.LoadDispatcher;
import com.bytedance.sdk.component.av.yp.log.EventReporter;
import com.bytedance.sdk.component.av.yp.log.Logger2;
import com.bytedance.sdk.component.av.yp.log.Notifier;
import com.bytedance.sdk.component.av.yp.dispatch.DbHelper;
import com.bytedance.sdk.component.eventlog.core.monitor.PreloadRegistry;
import com.common.decrypt_string;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class PreloadManager {
    /**
     * Replaced from the registry on every preload call; handleStateChange copies it into a local
     * before locking so a concurrent preload cannot swap it mid-update.
     */
    private PreloadThread state;
    /**
     * Time message 2 was last scheduled; handleStateChange uses it to refuse another one within 30
     * seconds, and 0 means none is recorded.
     */
    private volatile long lastLoadTime = 0L;
    /**
     * Time message 3 was last scheduled; it enforces a 15 second gap the same way, with 0 meaning
     * none is recorded.
     */
    private volatile long lastRetryTime = 0L;
    /**
     * Counts message-2 schedulings and sets that message's delay factor in scheduleMessage;
     * recovery and reset set it back to 0.
     */
    private final AtomicInteger loadAttempts = new AtomicInteger(0);
    private final AtomicInteger retryAttempts = new AtomicInteger(0);
    /**
     * Raised before a task is queued or an upload starts, lowered in requestPreload once the send
     * returns or throws, or in loadWithCallback when upload throws.
     */
    public final AtomicInteger pendingCount = new AtomicInteger(0);

    private final ConfigContext mediaContext;
    private final PreloadRegistry loadConfig;

    public PreloadManager(ConfigContext mediaContext,
                         PreloadRegistry config) {
        this.mediaContext = mediaContext;
        this.loadConfig = config;
    }

    /**
     * Runs on an executor thread. The format of the first entry decides how the whole batch is
     * sent: format 0 goes as the entry list, followed by listener notification and log collection,
     * while any other format is wrapped as a JSON array inside one JSON object.
     */
    private void requestPreload(
            List<CacheEntry> entries, boolean sync, long startTime, int retryCount,
            Object lock) {
        try {
            // Requires a non-empty list; an empty one throws here and lands in the Throwable
            // handler, which records a failure and lowers the pending count.
            CacheEntry first = entries.get(0);
            Notifier.record(PreloadRegistry.ErrorCode.started(), 1, mediaContext);

            PreloadResult result;
            if (first.getFormat() == 0) {
                result = LoadDispatcher.getSender().send(entries);
                notifyListeners(result, entries);
                if (result != null) {
                    EventReporter.collectAdLogs(entries, result.payload, mediaContext);
                }
            } else {
                JSONObject tciParams = new JSONObject();
                // A failure while building the JSON is only logged, and the object is still sent,
                // possibly without the array.
                try {
                    JSONArray mediaArr = new JSONArray();
                    for (CacheEntry entry : entries) {
                        mediaArr.put(entry.toJson());
                    }
                    tciParams.put(decrypt_string.decrypt(new int[]{8954, 137, 142, 155, 142, 137, 165, 150, 147,
                            137, 142}), mediaArr);
                } catch (Exception e) {
                    Logger2.logError(decrypt_string.decrypt(new int[]{42677, 223, 198, 218, 219, 149, 208, 205, 214,
                            208, 197, 193, 220, 218, 219, 143}) + e.getMessage(), mediaContext);
                }
                result = LoadDispatcher.getSender().send(tciParams);
            }

            // Lowered before handleResult, so the debug line there reports the count without this
            // batch.
            pendingCount.decrementAndGet();
            handleResult(sync, result, entries, startTime, lock, retryCount);
        } catch (Throwable t) {
            Logger2.logError(decrypt_string.decrypt(new int[]{60659, 154, 157, 157, 150, 129, 211, 150, 139, 144, 150,
                    131, 135, 154, 156, 157, 201}) + t.getMessage(), mediaContext);
            Notifier.record(PreloadRegistry.ErrorCode.failed(), 1, mediaContext);
            pendingCount.decrementAndGet();
        }
    }

    /**
     * The token is used only for batch reporting. With an uploader present, processEvents and the
     * executor are skipped and the uploader handles the batch; otherwise events are processed with
     * dbHelper and the batch is queued.
     */
    public void preload(List<CacheEntry> entries,
                       boolean sync,
                       String token,
                       int retryCount,
                       Object lock,
                       DbHelper dbHelper) {
        state = loadConfig.getPreloadThread();
        long startTime = System.currentTimeMillis();
        EventReporter.reportBatch(entries, retryCount, token, mediaContext);

        if (mediaContext.getUploader() != null) {
            loadWithCallback(entries, sync, startTime, lock, retryCount);
            return;
        }

        EventReporter.processEvents(entries, token, dbHelper);
        submitTask(entries, sync, startTime, retryCount, lock);
    }

    /**
     * A priority-1 first entry routes the batch to the priority executor. If the config or the
     * chosen executor is missing, the method returns before counting it, so nothing is sent and no
     * state change follows.
     */
    private void submitTask(List<CacheEntry> entries,
                           boolean sync,
                           long startTime,
                           int retryCount,
                           Object lock) {
        CoreConfig cfg = mediaContext.getCoreConfig();
        if (cfg == null) {
            return;
        }

        Executor executor = cfg.getExecutor();
        Executor selected = entries.get(0).getPriority() == 1 ? cfg.getPriorityExecutor() : executor;
        if (selected == null) {
            return;
        }

        // Counted before execute so queued tasks are included; requestPreload lowers it when the
        // task finishes.
        pendingCount.incrementAndGet();
        selected.execute(new PriorityTask(decrypt_string.decrypt(new int[]{12195, 192, 208, 201, 252, 207, 204, 196,
                252, 214, 211, 207, 204, 194, 199})) {
            @Override
            public void run() {
                // Goes through the static helper, which only forwards to requestPreload on this
                // instance.
                PreloadManager.invokeLoad(
                        PreloadManager.this,
                        entries, sync, startTime, retryCount, lock
                );
            }
        });
    }

    /**
     * Acts only on a successful result. Each listener is called once for every priority-1 entry,
     * so a batch with two priority-1 entries and two listeners produces four onPreloaded calls;
     * null listeners are skipped.
     */
    private void notifyListeners(PreloadResult result, List<CacheEntry> entries) {
        if (result == null || !result.success) {
            return;
        }

        List<PreloadListener> activeListeners = BridgeFactory.getListeners();
        if (entries == null || activeListeners == null || activeListeners.size() == 0) {
            return;
        }

        for (CacheEntry entry : entries) {
            if (entry.getPriority() == 1) {
                String primary = EventReporter.getPrimaryField(entry, mediaContext);
                String extra = EventReporter.getExtraField(entry, mediaContext);
                for (PreloadListener listener : activeListeners) {
                    if (listener != null) {
                        listener.onPreloaded(primary, extra);
                    }
                }
            }
        }
    }

    /**
     * Counts the batch as pending and records a start, then gives the entries to the uploader with
     * a LoadCallback that overrides nothing. Only a thrown exception records a failure and undoes
     * the increment.
     */
    private void loadWithCallback(List<CacheEntry> entries,
                                 boolean sync,
                                 long startTime,
                                 Object lock,
                                 int retryCount) {
        pendingCount.incrementAndGet();
        Notifier.record(PreloadRegistry.ErrorCode.started(), 1, mediaContext);
        try {
            LoadCallback callback = new LoadCallback() {
            };
            mediaContext.getUploader().upload(entries, callback);
        } catch (Exception e) {
            Logger2.logError(decrypt_string.decrypt(new int[]{32104, 7, 29, 28, 13, 26, 72, 13, 16, 11, 13, 24, 28, 1,
                    7, 6, 98930}) + e.getMessage(), mediaContext);
            Notifier.record(PreloadRegistry.ErrorCode.failed(), 1, mediaContext);
            pendingCount.decrementAndGet();
        }
    }

    private void handleResult(boolean sync,
                             PreloadResult result,
                             List<CacheEntry> entries,
                             long startTime,
                             Object lock,
                             int retryCount) {
        // Synchronous callers stop here, so their result never changes backoff state or notifies
        // the lock.
        if (sync) {
            return;
        }

        // A missing result is treated like a failed one, code -1.
        if (result == null) {
            handleStateChange(-1, entries, startTime, lock, retryCount);
            return;
        }

        // Reduce the result to -1 (failed), -2 (retry later) or the response code
        int code = result.code;
        if (result.failed) code = -1;
        else if (code < 0) code = -2;
        // 510 and 511 become -2 whether or not the result succeeded.
        if (code == 510 || code == 511) code = -2;
        // Worked cases: an unsuccessful 503 or 600 becomes -2, while an unsuccessful 509, 512 or
        // 513 keeps its code, and a successful 503 also keeps 503.
        if (!result.success && ((code >= 500 && code < 509) || code > 513)) code = -2;

        if (entries != null) {
            Logger2.logDebug(decrypt_string.decrypt(new int[]{57063, 151, 149, 130, 151, 149, 136, 132, 130, 148, 148,
                    181, 130, 148, 146, 139, 147, 199, 132, 136, 131, 130, 199, 142, 148, 199}) + code
                    + decrypt_string.decrypt(new int[]{414, 190, 237, 228, 164}) + entries.size()
                    + decrypt_string.decrypt(new int[]{26214, 70, 70, 5, 9, 19, 8, 18, 92}) + pendingCount.get(),
                    mediaContext);
        }

        handleStateChange(code, entries, startTime, lock, retryCount);
    }

    /**
     * Holding the lock for the whole update serializes flag changes and scheduling with other
     * callers and makes lock.notify legal, which requires owning the monitor. The lock must be
     * non-null, since synchronizing on null throws.
     */
    private void handleStateChange(int code,
                                  List<CacheEntry> entries,
                                  long startTime,
                                  Object lock,
                                  int retryCount) {
        PreloadThread capturedState = state;
        synchronized (lock) {
            // Without entries or a thread state nothing is reported and the lock is not notified.
            if (entries == null || capturedState == null) {
                return;
            }
            Handler handler = capturedState.getHandler();
            EventReporter.reportResult(code, entries, startTime, mediaContext);
            // The loader and the player callback receive every code before the switch, including
            // codes whose branch returns early.
            capturedState.getLoader().process(code, entries);

            CoreConfig coreConfig = mediaContext.getCoreConfig();
            if (coreConfig != null) {
                PlayerState stateCallback = coreConfig.getPlayerState();
                if (stateCallback != null) {
                    stateCallback.onResult(code, entries);
                }
            }

            // Codes outside 509, 0, -2, -1 and 200 (for example 512) leave the flags and the
            // handler untouched.
            switch (code) {
                // 509 marks the registry active and not suspended and schedules message 2, unless
                // one is already queued or one was scheduled less than 30 seconds ago.
                case 509:
                    loadConfig.active = true;
                    loadConfig.suspended = false;
                    Logger2.logDebug(decrypt_string.decrypt(new int[]{41037, 96, 96, 96, 96, 96, 96, 96, 96, 96, 96,
                            96, 96, 96, 96, 96, 96, 96, 109, 109, 62, 40, 63, 59, 40, 63, 109, 47, 56, 62, 52, 109, 62,
                            57, 44, 63, 57, 96, 96, 96, 96, 96, 96, 96, 96, 96, 96, 96, 96, 96, 96, 96, 96, 109}),
                            mediaContext);
                    if (handler.hasMessages(2)) {
                        Logger2.logDebug(decrypt_string.decrypt(new int[]{12338, 83, 94, 64, 87, 83, 86, 75, 18, 65,
                                87, 64, 68, 87, 64, 18, 80, 71, 65, 75, 18, 95, 87, 65, 65, 83, 85, 87}), mediaContext);
                        return;
                    }
                    if (System.currentTimeMillis() - lastLoadTime < 30000L) {
                        Logger2.logDebug(decrypt_string.decrypt(new int[]{2140, 61, 48, 46, 57, 61, 56, 37, 124, 47,
                                57, 46, 42, 57, 46, 124, 62, 41, 47, 37, 128848, 40, 51, 51, 124, 47, 52, 51, 46, 40}),
                                mediaContext);
                        return;
                    }
                    lastLoadTime = System.currentTimeMillis();
                    Logger2.logDebug(decrypt_string.decrypt(new int[]{20412, 145, 145, 145, 145, 145, 145, 145, 145,
                            145, 145, 145, 145, 145, 145, 145, 145, 145, 156, 156, 207, 217, 206, 202, 217, 206, 156,
                            222, 201, 207, 197, 156, 207, 217, 210, 216, 145, 145, 145, 145, 145, 145, 145, 145, 145,
                            145, 145, 145, 145, 145, 145, 145, 156}), mediaContext);
                    // A pending message 3 is dropped so that only one kind of backoff stays
                    // queued.
                    if (handler.hasMessages(3)) {
                        handler.removeMessages(3);
                    }
                    // scheduleMessage multiplies this base delay by the attempt factor, so the
                    // actual wait can reach four times 30 seconds.
                    scheduleMessage(2, 30000L, handler);
                    break;

                // 0 and -2 mirror the 509 branch: the registry is marked suspended, message 3 is
                // scheduled on a 15 second base with a 15 second throttle, and any pending message
                // 2 is removed.
                case 0:
                case -2:
                    loadConfig.active = false;
                    loadConfig.suspended = true;
                    if (handler.hasMessages(3)) {
                        Logger2.logDebug(decrypt_string.decrypt(new int[]{18727, 70, 75, 85, 66, 70, 67, 94, 7, 85,
                                72, 82, 83, 78, 73, 66, 7, 66, 85, 85, 72, 85, 7, 74, 66, 84, 84, 70, 64, 66}),
                                mediaContext);
                        return;
                    }
                    if (System.currentTimeMillis() - lastRetryTime < 15000L) {
                        Logger2.logDebug(decrypt_string.decrypt(new int[]{21508, 101, 104, 118, 97, 101, 96, 125, 36,
                                118, 107, 113, 112, 109, 106, 97, 36, 97, 118, 118, 107, 118, 40, 112, 107, 107, 36,
                                119, 108, 107, 118, 112}), mediaContext);
                        return;
                    }
                    lastRetryTime = System.currentTimeMillis();
                    if (handler.hasMessages(2)) {
                        handler.removeMessages(2);
                    }
                    scheduleMessage(3, 15000L, handler);
                    break;

                // -1 and 200 count as recovery, but only when a flag is set; otherwise nothing
                // changes.
                case -1:
                case 200:
                    if (loadConfig.active || loadConfig.suspended) {
                        loadConfig.active = false;
                        loadConfig.suspended = false;
                        if (handler.hasMessages(2)) {
                            handler.removeMessages(2);
                        }
                        if (handler.hasMessages(3)) {
                            handler.removeMessages(3);
                        }
                        // Clearing timestamps and counters lets the next backoff start at once
                        // with factor 1.
                        lastRetryTime = 0L;
                        lastLoadTime = 0L;
                        loadAttempts.set(0);
                        retryAttempts.set(0);
                        Logger2.logDebug(decrypt_string.decrypt(new int[]{64209, 252, 252, 181, 184, 162, 161, 176,
                                165, 178, 185, 131, 180, 162, 164, 189, 165, 241, 183, 189, 164, 162, 185, 252, 252}),
                                mediaContext);
                        Notifier.record(PreloadRegistry.ErrorCode.recovered(), 1, mediaContext);
                        // Reports status 2 to the thread after the recovery is recorded.
                        capturedState.reportStatus(2, decrypt_string.decrypt(new int[]{13027, 139, 130, 141, 135, 143,
                                134, 188, 145, 134, 144, 150, 143, 151}));
                    }
            }

            // Only retry count 2 wakes a thread, and only one thread that is waiting on this same
            // lock.
            if (retryCount == 2) {
                Logger2.logDebug(decrypt_string.decrypt(new int[]{9961, 154, 140, 135, 141, 201, 135, 134, 157, 128,
                        143, 144}), mediaContext);
                lock.notify();
            }
        }

        // Logged after the lock is released; it shows the thread's running state, the registry's
        // entry count and the type name for the retry count.
        if (loadConfig != null) {
            Logger2.logInfo(decrypt_string.decrypt(new int[]{33863, 50, 55, 43, 40, 38, 35, 103, 51, 47, 53, 34, 38,
                              35, 103, 53, 34, 50, 52, 34, 103, 40, 53, 103, 36, 43, 40, 52, 34, 103, 106, 106, 121, 103,
                              53, 50, 41, 125}) + capturedState.isRunning()
                              + decrypt_string.decrypt(new int[]{50461, 61, 108, 104, 120, 104, 120, 78, 116, 103, 120,
                              39}) + loadConfig.getEntries().size()
                              + decrypt_string.decrypt(new int[]{8824, 88, 21, 29, 11, 11, 25, 31, 29, 66})
                              + EventReporter.getTypeName(retryCount), mediaContext);
        }
    }

    /**
     * Message.obtain takes a Message from the platform's pool. Types 2 and 3 each advance their
     * own counter; any other type is only logged as an error and nothing is sent.
     */
    public void scheduleMessage(int messageType, long delayMs, Handler handler) {
        // With no handler nothing is scheduled and no counter moves.
        if (handler == null) {
            Logger2.logError(decrypt_string.decrypt(new int[]{9356, 225, 196, 237, 226, 232, 224, 233, 254, 172, 177,
                    177, 172, 226, 249, 224, 224}), mediaContext);
            return;
        }

        Message msg = Message.obtain();
        msg.what = messageType;
        String tag = decrypt_string.decrypt(new int[]{50638, 189, 171, 160, 170, 131, 161, 160, 167, 186, 161, 188,
                131, 171, 189, 189, 175, 169, 171, 244});

        // The delay grows with each attempt and starts over after four attempts
        if (messageType == 2) {
            int attempt = loadAttempts.incrementAndGet();
            // With delayMs 30000, attempts 1 to 5 give 30000, 60000, 90000, 120000 and again 30000
            // ms.
            long delay = (((attempt - 1) % 4) + 1) * delayMs;
            Logger2.logDebug(tag + messageType + decrypt_string.decrypt(new int[]{53294, 14, 14, 76, 91, 93, 87, 20})
                    + attempt + decrypt_string.decrypt(new int[]{4810, 234, 234, 166, 240}) + delay, mediaContext);
            handler.sendMessageDelayed(msg, delay);
        } else if (messageType == 3) {
            int attempt = retryAttempts.incrementAndGet();
            Logger2.logDebug(tag + messageType + decrypt_string.decrypt(new int[]{41745, 49, 49, 116, 99, 99, 126, 99,
                    43}) + attempt, mediaContext);
            // Same factor for type 3: with 15000 the delays run 15000, 30000, 45000, 60000, then
            // 15000 ms.
            handler.sendMessageDelayed(msg, (((attempt - 1) % 4) + 1) * delayMs);
        } else {
            Logger2.logError(decrypt_string.decrypt(new int[]{7353, 202, 220, 215, 221, 244, 214, 215, 208, 205, 214,
                    203, 244, 220, 202, 202, 216, 222, 220, 153, 220, 203, 203, 214, 203, 153, 202, 205, 216, 205,
                    220}), mediaContext);
        }
    }

    /**
     * Clears the active flag, timestamps and counters so the throttles and delay factors start
     * over; the suspended flag and any queued handler messages are left as they are.
     */
    public void reset() {
        loadConfig.active = false;
        lastRetryTime = 0L;
        lastLoadTime = 0L;
        loadAttempts.set(0);
        retryAttempts.set(0);
    }

    /**
     * Static entry point used by the queued task; it forwards its arguments unchanged to the
     * private requestPreload of the given manager.
     */
    public static void invokeLoad(PreloadManager mgr,
                                  List<CacheEntry> entries,
                                  boolean sync,
                                  long startTime,
                                  int retryCount,
                                  Object lock) {
        mgr.requestPreload(entries, sync, startTime, retryCount, lock);
    }
}

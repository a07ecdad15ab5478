/*
 * Runs a background preload worker on its own Android looper thread. Once the looper is ready it
 * posts message 1, which enters a loop that polls a priority queue of cache entries for up to 60
 * seconds at a time. Ordinary entries are dispatched to the chain loader and then looked up again
 * to build result lists, which are either sent at once through the PreloadManager or collected in
 * pendingTasks and flushed by size or by a delayed message 11. ControlTask entries, queued by
 * reportStatus onto the same queue, change the shared state and status fields and re-run the
 * lookup. Non-immediate sends then wait, for up to five seconds, on a lock object that is also
 * handed to the PreloadManager.
 */
package com.bytedance.sdk.component.av.player.queue;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.eventlog.model.CacheEntry;
import com.bytedance.sdk.component.av.model.CoreConfig;
import com.bytedance.sdk.component.av.yp.dispatch.ChainHandler;
import com.bytedance.sdk.component.av.yp.dispatch.DbHelper;
import com.bytedance.sdk.component.av.player.dispatch.DefaultChainHandler;
import com.bytedance.sdk.component.av.yp.log.EventReporter;
import com.bytedance.sdk.component.av.yp.log.Logger2;
import com.bytedance.sdk.component.av.yp.log.Notifier;
import com.bytedance.sdk.component.av.player.task.ControlTask;
import com.bytedance.sdk.component.eventlog.core.monitor.PreloadRegistry;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves as the Handler.Callback for its own looper. Message 1 starts the polling loop, messages 2
 * and 3 recover, and message 11 flushes the buffered batch.
 */
public class PreloadThread extends HandlerThread implements Handler.Callback {

    /**
     * Checked by runLoop on every pass. Message 1 sets it; shutdown, scheduleFlush and
     * tryHandleError clear it, so clearing it ends the loop once the current poll returns.
     */
    private volatile boolean running = true;
    /**
     * Static, so the value is shared by every instance; enqueueBatch overwrites it from the batch
     * policy whenever one is configured.
     */
    private static int batchSize = 10;

    /** awaitState 中等待的锁对象 */
    private final Object lock = new Object();
    /** 连续空轮询计数器 */
    private final AtomicInteger failCount = new AtomicInteger(0);
    private final long timeoutMs = 5000L;
    /**
     * 5000 ms equals 5,000,000,000 ns, compared against System.nanoTime differences in awaitState.
     */
    private final long timeoutNanos = timeoutMs * 1000000L;
    /**
     * Stays null until onLooperPrepared runs. scheduleFlush, enqueueBatch and tryHandleError
     * dereference it without a check, so they must only run after the looper has started.
     */
    private volatile Handler handler;
    /**
     * Phase code that steers the loader. handleFinished sets it to 4, 5 or 7, an empty poll sets
     * it to 1, and control tasks copy their own state into it.
     */
    private volatile int state;
    /** 预加载数据队列，存储待处理的预加载任务 */
    private final PriorityBlockingQueue<CacheEntry> queue;
    /** 配置上下文 */
    private final ConfigContext config;
    /**
     * Built from the same config as the PreloadManager, so both see one configuration.
     */
    public ChainHandler loader;
    /** 批量预加载任务列表，用于批量处理预加载任务 */
    private final List<CacheEntry> pendingTasks = new ArrayList();
    /**
     * Flush delay in ms used by scheduleFlush when the core config has no batch policy.
     */
    private static int defaultDelayMs = 200;
    /** 预加载控制器 */
    private final PreloadRegistry controller;
    private final String keyOne = decrypt_string.decrypt(new int[]{23317, 116, 115, 97, 112, 103, 74, 96, 101, 121, 122, 116, 113});
    private final String keyTwo = decrypt_string.decrypt(new int[]{12730, 222, 211, 201, 202, 219, 206, 217, 210, 229, 212, 223, 205, 229, 223, 204, 223, 212, 206});
    private final String keyThree = decrypt_string.decrypt(new int[]{30961, 159, 158, 133, 152, 151, 136, 174, 157, 148, 144, 130, 133, 174, 158, 159, 146, 148});
    private final String keyFour = decrypt_string.decrypt(new int[]{45483, 219, 217, 206, 219, 202, 217, 206, 244, 222, 219, 199, 196, 202, 207});
    /**
     * Performs the actual sends. Its pendingCount is read by shouldFlushImmediately, and reset is
     * called from tryHandleError.
     */
    private PreloadManager retryPolicy;
    /** 最近一次状态码 */
    private volatile int errorCode = 0;
    /** 最近一次状态信息 */
    private volatile String errorMessage = decrypt_string.decrypt(new int[]{38107, 159, 158, 157, 154, 142, 151, 143});
    /** 预加载结果缓存，按事件名称缓存预加载结果 */
    private final HashMap<String, List<CacheEntry>> resultCache = new HashMap();
    /**
     * Holds the result of loader.process(-3, ...) from the last lookup that matched the cache. It
     * is null until that happens and is passed to every later preload call.
     */
    private DbHelper pendingLoad;

    /**
     * The thread name is the config name plus a fixed suffix. No handler exists yet; it is created
     * only when the looper starts.
     */
    public PreloadThread(PriorityBlockingQueue<CacheEntry> queue, ConfigContext config, PreloadRegistry controller) {
        super(config.getName() + decrypt_string.decrypt(new int[]{10120, 215, 228, 231, 239}));
        this.queue = queue;
        this.config = config;
        this.controller = controller;
        this.loader = new DefaultChainHandler(config);
        this.retryPolicy = new PreloadManager(config, controller);
    }

    /**
     * Reports the idle shutdown, clears running so runLoop returns, and stops the registry that
     * owns this thread.
     */
    private void shutdown() {
        Notifier.report(PreloadRegistry.ErrorCode.idleShutdown(), 1, config);
        setRunning(false);
        this.controller.stop();
        Logger2.logWarning(decrypt_string.decrypt(new int[]{37726, 59, 38, 55, 42, 126, 50, 49, 57, 126, 42, 54, 44, 59, 63, 58}), config);
    }

    /**
     * If the thread has died, the registry is asked to restart it by config name. If it is alive
     * but the loop has stopped, a status-6 control task is queued instead; reportStatus always
     * enqueues status 6 and then posts message 1.
     */
    private void ensureRunning() {
        if (!isAlive()) {
            Logger2.logDebug(decrypt_string.decrypt(new int[]{49067, 223, 195, 139, 207, 206, 202, 207}), config);
            this.controller.restart(config.getName());
        } else if (!isRunning()) {
            Logger2.logDebug(decrypt_string.decrypt(new int[]{55490, 175, 173, 172, 171, 182, 173, 176, 226, 226, 175, 142, 173, 165, 150, 170, 176, 167, 163, 166, 226}), config);
            reportStatus(6, decrypt_string.decrypt(new int[]{15615, 142, 138, 150, 139}));
        }

    }

    /**
     * With an empty queue this clears running, which ends runLoop after the current pass when
     * called from inside it. It drops a pending message 1 so the loop is not restarted first, and
     * replaces any pending message 11 with a fresh one. With a non-empty queue nothing is
     * scheduled, and the buffered tasks wait for a full batch or a later empty-queue call.
     */
    private void scheduleFlush() {
        CoreConfig coreConfig = this.config.getCoreConfig();
        if (this.queue.size() == 0) {
            //队列为空
            setRunning(false);
            if (this.handler.hasMessages(11)) {
                this.handler.removeMessages(11);
            }

            if (this.handler.hasMessages(1)) {
                this.handler.removeMessages(1);
            }

            // Example: a batch policy with flush delay 300 posts message 11 after 300 ms; with no
            // policy the delay is 200 ms.
            long delay = defaultDelayMs;
            if (coreConfig != null && coreConfig.getBatchPolicy() != null) {
                delay = coreConfig.getBatchPolicy().getFlushDelay();
            }

            this.handler.sendEmptyMessageDelayed(11, delay);

            Logger2.logDebug(decrypt_string.decrypt(new int[]{36507, 196, 255, 254, 247, 250, 226}), decrypt_string.decrypt(new int[]{690, 218, 211, 220, 214, 222, 215, 192, 146, 193, 215, 220, 214, 146, 214, 215, 222, 211, 203, 136}) + delay + decrypt_string.decrypt(new int[]{25913, 25, 74, 80, 67, 92, 3}) + this.pendingTasks.size(), this.config);
        } else {
            Logger2.logDebug(decrypt_string.decrypt(new int[]{36507, 196, 255, 254, 247, 250, 226}), decrypt_string.decrypt(new int[]{52581, 6, 10, 11, 17, 12, 11, 16, 0, 69, 22, 4, 19, 0, 69, 0, 19, 0, 11, 17, 69, 16, 11, 17, 12, 9, 69, 22, 12, 31, 0, 69, 91, 88, 69, 84, 85, 69, 78463}) + this.running + decrypt_string.decrypt(new int[]{22163, 179}) + this.pendingTasks.size(), this.config);
        }

    }

    /**
     * True only while the registry reports lastLoading and state is 2, 4, 5, 6 or 7; state 1 is
     * never retryable. For example, handleFinished with lastLoading set gives state 5, so the
     * following processTask call is skipped.
     */
    private boolean isRetryable() {
        return this.controller.lastLoading && (this.state == 4 || this.state == 7 || this.state == 6 || this.state == 5 || this.state == 2);
    }

    /**
     * 执行预加载线程的主循环，负责从队列中获取任务并进行处理
     */
    private void runLoop() {
        // Runs on the looper thread inside message 1. Until running clears, messages 2, 3 and 11
        // for this looper are not delivered.
        while (isRunning()) {
            try {
                // Blocks for up to 60 s; null means the wait timed out with nothing queued.
                CacheEntry poll = queue.poll(60000, TimeUnit.MILLISECONDS);
                // Snapshot taken after the poll, so it excludes the entry just removed;
                // onTaskResult uses it to tell whether more work is waiting.
                int size = queue.size();
                Logger2.logDebug(decrypt_string.decrypt(new int[]{23423, 15, 16, 19, 19, 95, 12, 22, 5, 26, 69}) + size, config);
                if (poll instanceof ControlTask) {
                    onTaskResult(poll, size);
                } else if (poll != null) {
                    // handleFinished runs first because it sets the state that processTask and the
                    // loader read.
                    handleFinished(poll);
                    processTask(poll);
                } else {
                    //队列为空的情况下
                    int failCount = this.failCount.incrementAndGet();
                    // Example: after four timeouts in a row (about four minutes) with nothing
                    // pending in the manager and nothing loading, the worker shuts down.
                    if (shouldFlushImmediately(failCount)) {
                        shutdown();
                        return;
                    }

                    // Only the first three timeouts run a lookup with a null entry in state 1.
                    // Later timeouts that do not meet the shutdown condition just poll again.
                    if (failCount < 4) {
                        Logger2.logWarning(decrypt_string.decrypt(new int[]{62553, 63, 53, 44, 42, 49, 121, 54, 55, 58, 60, 121, 59, 60, 62, 48, 55, 98, 121, 45, 48, 52, 60, 54, 44, 45, 26, 54, 44, 55, 45, 99}) + failCount, config);
                        this.state = 1;
                        setStatus(4, decrypt_string.decrypt(new int[]{45758, 220, 223, 202, 221, 214, 225, 209, 208, 221, 219}));
                        processTask(null);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                Logger2.logError(decrypt_string.decrypt(new int[]{39839, 237, 234, 241, 191, 250, 231, 252, 250, 239, 235, 246, 240, 241, 165}) + e.getMessage(), config);
                Notifier.report(PreloadRegistry.ErrorCode.loopException(), 1, config);
            }
        }

    }

    /**
     * Acts only when at least 100 entries are queued, and then removes exactly 100 from the head.
     * For example, 150 queued leaves 50. Control tasks among them are dropped with only a log
     * line, and ordinary entries get handleFinished but no processTask.
     */
    private void drainBatch() {
        if (queue.size() >= 100){
            for (int i = 0; i < 100; ++i) {
                CacheEntry task = queue.poll();
                if (task instanceof ControlTask) {
                    Logger2.logDebug(decrypt_string.decrypt(new int[]{30832, 25, 23, 30, 31, 2, 21, 80, 4, 29}), config);
                } else if (task != null) {
                    handleFinished(task);
                } else {
                    Logger2.logError(decrypt_string.decrypt(new int[]{20243, 118, 101, 118, 125, 103, 51, 46, 46, 51, 125, 102, 127, 127}), config);
                }
            }
        }
    }

    /**
     * Makes sure the thread and loop are alive, then reports status 1. That status is queued as a
     * control task only if tryLoad accepts it.
     */
    private void recover() {
        Logger2.logDebug(decrypt_string.decrypt(new int[]{38828, 223, 201, 194, 200, 255, 201, 222, 218, 201, 222, 238, 217, 223, 213, 227, 222, 254, 195, 217, 216, 197, 194, 201, 233, 222, 222, 195, 222, 254, 201, 216, 222, 213, 225, 201, 223, 223, 205, 203, 201}), config);
        this.ensureRunning();
        this.reportStatus(1, decrypt_string.decrypt(new int[]{31712, 130, 149, 147, 153, 191, 133, 146, 146, 143, 146}));
    }

    /**
     * Buffered tasks are flushed or the loop is restarted first. The blocking wait happens only
     * when state is 2, and it holds the monitor of the lock object shared with the PreloadManager.
     */
    private void awaitState() {
        this.flushOrSchedule(decrypt_string.decrypt(new int[]{16058, 219, 220, 206, 223, 200, 229, 207, 202, 214, 213, 219, 222}));
        Logger2.logDebug(decrypt_string.decrypt(new int[]{50552, 25, 30, 12, 29, 10, 45, 8, 20, 23, 25, 28, 88, 21, 29, 11, 11, 25, 31, 29, 66}) + EventReporter.getTypeName(this.state), this.config);
        if (this.state == 2) {
            synchronized (this.lock) {
                try {
                    long start = System.nanoTime();
                    this.lock.wait(5000L);
                    // Elapsed time is measured in nanoseconds with nanoTime, so clock changes do
                    // not affect it.
                    long elapsed = System.nanoTime() - start;
                    Logger2.logDebug(decrypt_string.decrypt(new int[]{63584, 1, 6, 20, 5, 18, 53, 16, 12, 15, 1, 4, 64, 4, 5, 12, 20, 1, 90}) + elapsed + decrypt_string.decrypt(new int[]{65272, 216, 139, 140, 153, 138, 140, 194}) + start + decrypt_string.decrypt(new int[]{19863, 183, 244, 248, 249, 243, 254, 227, 254, 248, 249, 173}) + (this.controller.lastLoading || this.controller.pendingLoading), this.config);
                    // Counts as an early wake when it is more than 50 ms short of the 5 s timeout.
                    // Example: waking after 1 s leaves 4e9 ns, which is early; waking after 4.97 s
                    // leaves 3e7 ns, under 5e7, so it is treated as a timeout.
                    if (elapsed < timeoutNanos && timeoutNanos - elapsed >= 50000000L) {
                        // An early wake while nothing is loading is reported, and a status-2
                        // control task is requested through reportStatus.
                        if (!this.controller.lastLoading && !this.controller.pendingLoading) {
                            Logger2.logWarning(decrypt_string.decrypt(new int[]{21946, 219, 220, 206, 223, 200, 239, 202, 214, 213, 219, 222, 154, 215, 223, 223, 206, 154, 212, 213, 206, 211, 220, 195, 232, 207, 212, 245, 212, 217, 223, 154, 220, 214, 207, 201, 210, 154, 215, 223, 215, 213, 200, 195, 154, 222, 216, 154, 219, 221, 219, 211, 212}), this.config);
                            Notifier.report(PreloadRegistry.ErrorCode.earlyWake(), 1, this.config);
                            this.reportStatus(2, decrypt_string.decrypt(new int[]{19389, 222, 210, 211, 201, 212, 211, 200, 216}));
                        } else {
                            Logger2.logError(decrypt_string.decrypt(new int[]{60337, 208, 215, 197, 212, 195, 228, 193, 221, 222, 208, 213, 145, 198, 208, 216, 197, 145, 194, 212, 195, 199, 212, 195, 243, 196, 194, 200}), this.config);
                        }
                    } else {
                        Logger2.logError(decrypt_string.decrypt(new int[]{33835, 74, 77, 95, 78, 89, 126, 91, 71, 68, 74, 79, 11, 92, 74, 66, 95, 11, 95, 66, 70, 78, 68, 94, 95}), this.config);
                    }
                } catch (InterruptedException e) {
                    Logger2.logError(decrypt_string.decrypt(new int[]{45193, 254, 232, 224, 253, 169, 236, 241, 234, 236, 249, 253, 224, 230, 231, 179}) + e.getMessage(), this.config);
                    e.printStackTrace();
                }
            }
        }

    }

    public boolean isRunning() {
        return this.running;
    }

    /**
     * Always returns true, so each message counts as handled here. Any exception from a branch is
     * logged, not thrown.
     */
    @Override
    public boolean handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1 -> {
                    Logger2.logDebug(decrypt_string.decrypt(new int[]{13947, 51, 58, 53, 63, 55, 62, 41, 36, 54, 62, 40, 40, 58, 60, 62, 36, 50, 53, 50, 47}), this.config);
                    // Running must be set before runLoop checks it. A message 1 that arrives after
                    // the loop stopped therefore restarts polling.
                    this.setRunning(true);
                    this.runLoop();
                }
                case 2, 3 -> {
                    Logger2.logDebug(decrypt_string.decrypt(new int[]{30196, 217, 217, 217, 217, 217, 217, 217, 217, 217, 217, 217, 217, 217, 217, 217, 217, 217, 135, 145, 134, 130, 145, 134, 212, 150, 129, 135, 141, 212, 156, 149, 154, 144, 152, 145, 185, 145, 135, 135, 149, 147, 145, 217, 217, 217, 217, 217, 217, 217, 217, 217, 217, 217, 217, 217, 217, 217, 212}), this.config);
                    this.recover();
                }
                case 11 -> {
                    Logger2.logDebug(decrypt_string.decrypt(new int[]{58304, 159, 175, 176, 180}), decrypt_string.decrypt(new int[]{17927, 99, 104, 39, 114, 119, 107, 104, 102, 99}), this.config);
                    // Copies and clears the buffer before sending, so entries added while
                    // sendBatch waits go into the now empty buffer instead of being sent twice.
                    ArrayList tasks = new ArrayList(this.pendingTasks);
                    this.pendingTasks.clear();

                    this.sendBatch(tasks, false, decrypt_string.decrypt(new int[]{74, 62, 35, 39, 47, 37, 63, 62, 21, 46, 35, 57, 58, 43, 62, 41, 34}));
                }
                default -> {
                }
            }
        } catch (Throwable e) {
            Logger2.logError(decrypt_string.decrypt(new int[]{57005, 200, 223, 223, 194, 223, 151}) + e.getMessage(), this.config);
        }

        return true;
    }

    /**
     * Runs on the new thread before its message loop starts. It binds the handler to this looper
     * with this object as callback, gives it to the registry, and posts message 1 so polling
     * starts at once.
     */
    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();
        this.handler = new Handler(this.getLooper(), this);
        this.controller.setHandler(this.handler);
        this.handler.sendEmptyMessage(1);
        Logger2.logDebug(decrypt_string.decrypt(new int[]{52876, 227, 226, 192, 227, 227, 252, 233, 254, 220, 254, 233, 252, 237, 254, 233, 232}), config);
    }

    public ChainHandler getLoader() {
        return this.loader;
    }

    public Handler getHandler() {
        return this.handler;
    }

    /**
     * The entry may be null (empty poll) or a ControlTask. Flow: skip check, then the loader gate,
     * then lookup, then cache comparison, then routing through loadBatch.
     */
    private void processTask(CacheEntry poll) {
        if (this.tryHandleError(poll)) {
            return;
        }
        // tryLoad only gates; it asks the loader whether anything applies to the current state and
        // lastLoading flag.
        boolean tryLoad = tryLoad(this.state, this.controller.lastLoading, decrypt_string.decrypt(new int[]{26159, 65, 74, 74, 75, 122, 95, 67, 64, 78, 75, 15, 76, 71, 74, 76, 68}), poll);
        String logMsg = decrypt_string.decrypt(new int[]{13653, 37, 39, 48, 37, 52, 39, 48, 0, 37, 57, 58, 52, 49, 117, 54, 61, 48, 54, 62, 117, 48, 59, 49, 117, 49, 48, 55, 32, 50, 24, 48, 38, 38, 52, 50, 48, 111}) + errorCode + decrypt_string.decrypt(new int[]{40244, 20, 91, 70, 93, 83, 93, 90, 14}) + errorMessage;
        String tag = decrypt_string.decrypt(new int[]{37900, 83, 99, 124, 120});
        Logger2.logDebug(tag, logMsg, config);
        String reason = decrypt_string.decrypt(new int[]{47925, 69, 71, 80, 69, 84, 71, 80, 106, 64, 69, 89, 90, 84, 81});
        if (tryLoad) {
            // The lookup message is the current status code and status text joined by a separator.
            List results = loader.lookup(state, poll, errorCode + decrypt_string.decrypt(new int[]{49845, 234}) + errorMessage);
            // In states 1 and 2, results are compared with the list cached under the same event
            // name. A full match clears the cache, stores loader.process(-3, results) in
            // pendingLoad and returns without sending. Otherwise the results are cached under that
            // name, when it is non-empty.
            if (state == 2 || state == 1) {
                String eventName = EventReporter.getEventName(results);
                if (EventReporter.matchesAll(results, resultCache.get(eventName), config)) {
                    resultCache.clear();
                    pendingLoad = loader.process(-3, results);
                    Logger2.logError(decrypt_string.decrypt(new int[]{59898, 165, 158, 159, 150, 159, 142, 159}), decrypt_string.decrypt(new int[]{25409, 39, 45, 52, 50, 41, 30, 44, 36, 44, 46, 51, 56, 30, 37, 35, 97, 46, 51, 97, 35, 32, 53, 34, 41, 30, 46, 47, 34, 36, 97, 44, 36, 36, 53, 97, 51, 36, 49, 36, 32, 53, 109, 97, 50, 46, 97, 39, 46, 51, 34, 36, 97, 37, 36, 45, 36, 53, 36}), config);
                    flushOrSchedule(reason);
                    return;
                } else if (!TextUtils.isEmpty(eventName)) {
                    resultCache.put(eventName, results);
                }
            } else {
                // Any other state clears the cache, so matches are found only across consecutive
                // state-1 or state-2 lookups.
                resultCache.clear();
            }

            if (results != null && results.size() != 0) {
                Logger2.logWarning(tag, decrypt_string.decrypt(new int[]{37886, 142, 140, 155, 142, 159, 140, 155, 222, 139, 142, 146, 145, 159, 154, 222, 140, 155, 141, 139, 146, 138, 222, 211, 192, 222, 144, 155, 155, 154, 222, 138, 140, 139, 155, 210, 222, 141, 151, 132, 155, 195}) + results.size(), config);
                loadBatch(results, state);
            } else {
                Logger2.logWarning(tag, decrypt_string.decrypt(new int[]{56222, 238, 236, 251, 238, 255, 236, 251, 190, 235, 238, 242, 241, 255, 250, 190, 236, 251, 237, 235, 242, 234, 190, 179, 160, 190, 240, 251, 251, 250, 190, 234, 236, 235, 251, 178, 190, 240, 241, 190, 251, 232, 251, 240, 234, 190, 240, 251, 251, 250, 190, 235, 238, 242, 241, 255, 250}), config);
                this.flushOrSchedule(reason);
                // Reset so the final log line reports that nothing was loaded.
                tryLoad = false;
            }
        } else {
            Logger2.logWarning(tag, decrypt_string.decrypt(new int[]{11087, 63, 61, 42, 63, 46, 61, 42, 111, 58, 63, 35, 32, 46, 43, 111, 61, 42, 60, 58, 35, 59, 111, 98, 113, 111, 33, 42, 42, 43, 111, 41, 46, 35, 60, 42}), config);
            // A rejected gate also drops cached results, so the next match check starts fresh.
            this.resultCache.clear();
            this.flushOrSchedule(reason);
        }

        Logger2.logInfo(tag, decrypt_string.decrypt(new int[]{63156, 216, 219, 219, 196, 148, 148, 218, 209, 209, 208, 193, 196, 216, 219, 213, 208, 142}) + tryLoad, config);
    }

    /**
     * Sets the code and text that processTask puts into each lookup message; this does not change
     * state.
     */
    private void setStatus(int state, String message) {
        this.errorCode = state;
        this.errorMessage = message;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Returns false when config is null or the core config is missing or disabled for the context;
     * otherwise the loader decides. It loads nothing itself and also serves as the gate in
     * reportStatus.
     */
    public boolean tryLoad(int state, boolean isLastLoading, String message, CacheEntry entry) {
        if (config == null) {
            return false;
        } else {
            CoreConfig coreConfig = config.getCoreConfig();
            if (coreConfig != null && coreConfig.isEnabled(this.config.getContext())) {
                return loader.hasEntry(state, isLastLoading, message, entry);
            } else {
                Logger2.logError(decrypt_string.decrypt(new int[]{27844, 133, 160, 144, 172, 182, 161, 165, 160, 228, 138, 129, 144, 228, 141, 151, 228, 138, 139, 144, 228, 133, 146, 133, 141, 136, 133, 134, 136, 129, 229, 229, 229}), this.config);
                return false;
            }
        }
    }

    /**
     * Returning true makes processTask skip the entry. A native-type config that asks to skip
     * always skips. A retryable state skips too, except when the queue is empty, no message 2 is
     * pending and a manager exists; then the manager is reset and processing continues.
     */
    private boolean tryHandleError(CacheEntry task) {
        if (EventReporter.isNativeType(config) && config != null && config.shouldSkip()) {
            Logger2.logWarning(decrypt_string.decrypt(new int[]{41911, 199, 197, 210, 199, 214, 197, 210, 211, 151, 194, 199, 219, 216, 214, 211, 151, 212, 214, 217, 212, 210, 219, 151, 218, 210, 210, 195, 151, 211, 210, 219, 214, 206, 151, 213, 210, 209, 216, 197, 210, 151, 222, 217, 222, 195, 151, 196, 210, 195, 103349}) + EventReporter.buildTag(task, config), config);
            return true;
        } else if (this.isRetryable()) {
            Logger2.logWarning(decrypt_string.decrypt(new int[]{30550, 38, 36, 51, 38, 55, 36, 51, 50, 118, 35, 38, 58, 57, 55, 50, 118, 53, 55, 56, 53, 51, 58, 118, 59, 51, 51, 34, 118, 52, 35, 37, 47, 108}) + EventReporter.getTypeName(this.state), this.config);
            Notifier.report(PreloadRegistry.ErrorCode.skipped(), 1, config);
            if (this.queue.size() == 0) {
                if (!this.handler.hasMessages(2) && this.retryPolicy != null) {
                    this.retryPolicy.reset();
                    return false;
                } else {
                    // Queue empty but a retry message is pending or no manager exists: the loop is
                    // stopped and the entry skipped.
                    this.setRunning(false);
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Null tasks are ignored. The immediate path runs the send on the caller's thread and needs
     * the looper to have started, or the task is dropped with an error log. The other path queues
     * the task and starts the loop if needed.
     */
    public void enqueue(CacheEntry task, boolean immediate) {
        if (task == null) {
            return;
        }
        Logger2.logDebug(decrypt_string.decrypt(new int[]{6236, 51, 40, 52, 57, 46, 124, 40, 52, 46, 57, 61, 56, 124, 53, 59, 50, 51, 46, 57, 124, 46, 57, 47, 41, 48, 40, 124, 102, 124}) + immediate + decrypt_string.decrypt(new int[]{54397, 93, 20, 14, 47, 8, 19, 71}) + running + decrypt_string.decrypt(new int[]{41940, 244, 181, 176, 128, 173, 164, 177, 238, 244}) + (int) task.getType(), config);
        if (immediate) {
            if (this.handler != null) {
                // Immediate sends pass immediate=true, so sendBatch does not wait in awaitState.
                ArrayList<CacheEntry> tasks = new ArrayList(1);
                tasks.add(task);
                this.sendBatch(tasks, true, decrypt_string.decrypt(new int[]{56370, 91, 85, 92, 93, 64, 87, 109, 64, 87, 65, 71, 94, 70, 109, 86, 91, 65, 66, 83, 70, 81, 90}));
            } else {
                Logger2.logError(decrypt_string.decrypt(new int[]{39889, 190, 165, 185, 180, 163, 241, 165, 185, 163, 180, 176, 181, 241, 185, 176, 191, 181, 189, 180, 163, 241, 184, 162, 241, 191, 164, 189, 189, 91357, 184, 182, 191, 190, 163, 180, 241, 184, 162, 241, 165, 163, 164, 180}), this.config);
            }
        } else {
            //优先级队列
            this.queue.add(task);
            this.scheduleLoad(decrypt_string.decrypt(new int[]{58334, 186, 183, 173, 174, 191, 170, 189, 182, 129, 176, 187, 169, 129, 187, 168, 187, 176, 170}));
        }

    }

    /**
     * Appends to the buffer, then refreshes batchSize from the policy. Example: batchSize 10 with
     * 7 buffered plus 4 new gives 11, so the pending message 11 is cancelled and all 11 go out in
     * one send. Below the threshold a delayed flush is scheduled.
     */
    private void enqueueBatch(List<CacheEntry> tasks, String reason) {
        this.pendingTasks.addAll(tasks);
        Logger2.logDebug(decrypt_string.decrypt(new int[]{33348, 27, 43, 52, 48}), decrypt_string.decrypt(new int[]{58880, 117, 112, 108, 111, 97, 100, 66, 97, 116, 99, 104, 79, 112, 116, 105, 109, 105, 122, 101, 58}) + reason + decrypt_string.decrypt(new int[]{39638, 246, 165, 191, 172, 179, 236}) + this.pendingTasks.size(), this.config);
        CoreConfig coreConfig = this.config.getCoreConfig();
        if (coreConfig != null && coreConfig.getBatchPolicy() != null) {
            batchSize = coreConfig.getBatchPolicy().getBatchSize();
        }

        if (this.pendingTasks.size() >= batchSize) {
            if (this.handler.hasMessages(11)) {
                this.handler.removeMessages(11);
            }

            List<CacheEntry> batch = new ArrayList(this.pendingTasks);
            this.pendingTasks.clear();
            this.sendBatch(batch, false, decrypt_string.decrypt(new int[]{44708, 201, 197, 220, 251, 215, 205, 222, 193, 251, 192, 205, 215, 212, 197, 208, 199, 204}));
        } else {
            //等待队列时间执行防止队列不满刷新
            this.scheduleFlush();
        }

    }

    /**
     * Status 6 is always queued. Other statuses are queued only when tryLoad, called with a null
     * entry, accepts them. Queuing posts message 1 if the loop is idle, and any Throwable is
     * logged.
     */
    public void reportStatus(int status, String msg) {
        try {
            boolean isLastLoading = this.controller.lastLoading;
            boolean hasError = tryLoad(status, isLastLoading, msg + decrypt_string.decrypt(new int[]{58458, 122, 57, 50, 63, 57, 49}), null);
            Logger2.logWarning(decrypt_string.decrypt(new int[]{36643, 77, 76, 87, 74, 69, 90, 3, 81, 86, 77, 108, 77, 64, 70, 3, 64, 75, 70, 64, 72, 25, 3}) + hasError + decrypt_string.decrypt(new int[]{3645, 29}) + EventReporter.getTypeName(status) + decrypt_string.decrypt(new int[]{25635, 3, 69, 81, 76, 78}) + msg, this.config);
            if (status == 6 || hasError) {
                ControlTask task = new ControlTask();
                task.setState(status);
                task.setMessage(msg);
                this.queue.add(task);
                this.scheduleLoad(decrypt_string.decrypt(new int[]{20194, 140, 141, 150, 139, 132, 155, 189, 142, 135, 131, 145, 150, 189, 141, 140, 129, 135}));
            }
        } catch (Throwable e) {
            Logger2.logError(e.getMessage(), this.config);
        }

    }

    /**
     * queueSize is the count left after this task was polled. With an empty queue, the task's
     * state is adopted with status 1, and processing follows for any state except 6. With work
     * still queued, only states 1 and 2 act, and any other state is dropped unchanged.
     */
    private void onTaskResult(CacheEntry task, int queueSize) {
        this.failCount.set(0);
        ControlTask controlTask = (ControlTask) task;
        int stateType = controlTask.getState();
        if (queueSize == 0) {
            this.setStatus(1, controlTask.getMessage());
            this.state = stateType;
            if (this.state != 6) {
                Notifier.report(PreloadRegistry.ErrorCode.controlTaskApplied(), 1, config);
                this.processTask(task);
            }
        } else if (stateType == 1) {
            this.state = 1;
            this.setStatus(2, controlTask.getMessage());
            this.processTask(task);
        } else if (stateType == 2) {
            Logger2.logDebug(decrypt_string.decrypt(new int[]{64189, 223, 216, 219, 210, 207, 216, 157, 206, 212, 199, 216, 135}) + queueSize, this.config);
            this.drainBatch();
            Logger2.logDebug(decrypt_string.decrypt(new int[]{38590, 223, 216, 202, 219, 204, 158, 205, 215, 196, 219, 158, 132}) + queueSize, this.config);
            this.state = 2;
            this.setStatus(3, controlTask.getMessage());
            this.processTask(task);
        }

    }

    /**
     * Acts only while the loop is stopped. Before the looper starts it does nothing, and
     * onLooperPrepared posts message 1 anyway. An already pending message 1 is not duplicated.
     */
    private void scheduleLoad(String reason) {
        if (!this.isRunning()) {
            if (this.handler == null) {
                return;
            }

            if (!this.handler.hasMessages(1)) {
                Logger2.logDebug(decrypt_string.decrypt(new int[]{29368, 203, 221, 214, 220, 152, 213, 221, 203, 203, 217, 223, 221, 152, 204, 215, 152, 221, 206, 221, 214, 204, 152, 212, 215, 215, 200, 152, 209, 214, 209, 204, 130}) + reason, this.config);
                this.handler.sendEmptyMessage(1);
            } else {
                Logger2.logDebug(decrypt_string.decrypt(new int[]{9449, 158, 136, 128, 157, 201, 129, 136, 135, 141, 133, 140, 155, 201, 132, 140, 154, 154, 136, 142, 140, 201, 128, 135, 128, 157, 211}) + reason, this.config);
            }
        } else {
            Logger2.logDebug(decrypt_string.decrypt(new int[]{56711, 226, 241, 226, 233, 243, 167, 235, 232, 232, 247, 167, 230, 235, 245, 226, 230, 227, 254, 189}) + reason, this.config);
        }

    }

    /**
     * Shuts down only after four or more consecutive empty polls with the manager's pendingCount
     * at 0 and neither registry loading flag set.
     */
    private boolean shouldFlushImmediately(int count) {
        return count >= 4 && this.retryPolicy.pendingCount.get() == 0 && !this.controller.lastLoading && !this.controller.pendingLoading;
    }

    /**
     * Maps the registry flags to a state, with lastLoading checked first: lastLoading gives state
     * 5 (code 5), pendingLoading gives state 7 (code 6), and neither gives state 4 (code 7). The
     * entry is then dispatched to the loader under that state and reported.
     */
    private void handleFinished(CacheEntry poll) {
        this.failCount.set(0);
        if (this.controller.lastLoading) {
            this.setStatus(5, decrypt_string.decrypt(new int[]{53480, 134, 141, 159, 183, 138, 157, 155, 145}));
            this.state = 5;
        } else if (this.controller.pendingLoading) {
            this.setStatus(6, decrypt_string.decrypt(new int[]{7339, 197, 206, 220, 244, 206, 217, 217, 196, 217}));
            this.state = 7;
        } else {
            this.setStatus(7, decrypt_string.decrypt(new int[]{13937, 31, 20, 6, 46, 20, 7, 20, 31, 5}));
            this.state = 4;
        }

        Notifier.report(PreloadRegistry.ErrorCode.taskFinished(), 1, config);
        loader.dispatch(poll, state);
        EventReporter.reportSummary(this.state, poll, config);
        EventReporter.recordDelay(poll, config);
    }

    /**
     * Buffered tasks take priority: they get a delayed flush, and the loop is left to stop.
     * Without them the loop is restarted if idle.
     */
    private void flushOrSchedule(String reason) {
        if (this.pendingTasks.size() != 0) {
            this.scheduleFlush();
        } else {
            this.scheduleLoad(reason);
        }

    }

    private void loadWithReason(List<CacheEntry> tasks, String reason) {
        this.sendBatch(tasks, false, reason);
    }

    /**
     * 批量发送预加载任务，非立即发送时随后等待状态
     *
     * @param tasks 要批量发送的预加载任务列表
     * @param immediate 是否立即发送
     * @param warningMsg 发送原因，用于日志记录
     */

    private void sendBatch(List<CacheEntry> tasks, boolean immediate, String warningMsg) {
        // Passes the current state, the shared lock and pendingLoad to the manager. A
        // non-immediate send then runs awaitState on the calling thread, which can block for up to
        // 5 s when state is 2.
        this.retryPolicy.preload(tasks, immediate, warningMsg, this.state, this.lock, this.pendingLoad);
        if (!immediate) {
            this.awaitState();
        }

    }

    /**
     * Chooses a route from the first entry's type, mode and level. processTask calls this only
     * with a non-empty list, so tasks.get(0) does not fail there.
     */
    private void loadBatch(List<CacheEntry> tasks, int state) {
        EventReporter.updateStats(tasks, queue.size(), config);
        CacheEntry first = tasks.get(0);
        if (first == null) {
            Logger2.logError(decrypt_string.decrypt(new int[]{11216, 143, 181, 162, 162, 191, 162}), decrypt_string.decrypt(new int[]{3444, 21, 16, 56, 27, 19, 49, 2, 17, 26, 0, 84, 29, 7, 84, 26, 1, 24, 24}), config);
            return;
        }
        // Multi-entry lists, and configs of preload or skip type, are sent directly. The exception
        // is a type-0, mode-2 entry in state 4, where only level 3 is sent now and other levels
        // are buffered.
        if (tasks.size() > 1 || EventReporter.isPreloadType(config) || EventReporter.isSkipType(config)) {
            Logger2.logInfo(decrypt_string.decrypt(new int[]{65520, 160, 177, 180, 188, 164}), decrypt_string.decrypt(new int[]{33181, 223, 252, 233, 254, 245, 189, 239, 248, 237, 242, 239, 233, 97941, 189, 241, 242, 254, 252, 241, 189, 242, 239, 189, 238, 233, 252, 233, 238, 189, 97940}), config);
            if (first.getType() == 0 && first.getMode() == 2 && state == 4) {
                if (first.getLevel() == 3) {
                    this.sendBatch(tasks, false, decrypt_string.decrypt(new int[]{54306, 84, 71, 80, 81, 75, 77, 76, 125, 84, 17, 125, 64, 67, 86, 65, 74}));
                } else {
                    this.enqueueBatch(tasks, decrypt_string.decrypt(new int[]{25177, 59, 56, 45, 58, 49, 22, 41, 45, 48, 52, 48, 35, 60}));
                }
            } else {
                this.sendBatch(tasks, false, decrypt_string.decrypt(new int[]{6356, 182, 181, 160, 183, 188, 134, 177, 181, 176}));
            }
        } else if (first.getMode() == 1) {
            this.sendBatch(tasks, false, decrypt_string.decrypt(new int[]{63952, 184, 185, 183, 184, 128, 162, 185, 191, 162, 185, 164, 169}));
            Logger2.logInfo(decrypt_string.decrypt(new int[]{65520, 160, 177, 180, 188, 164}), decrypt_string.decrypt(new int[]{19546, 9, 51, 52, 61, 54, 63, 122, 50, 51, 61, 50, 122, 42, 40, 51, 53, 40, 51, 46, 35, 122, 111442, 122, 59, 42, 42, 54, 53, 61, 122, 111443}), config);
        } else if (first.getType() == 0 && first.getMode() == 2) {
            if (first.getLevel() == 3) {
                this.sendBatch(tasks, false, decrypt_string.decrypt(new int[]{5437, 75, 88, 79, 78, 84, 82, 83, 98, 75, 14, 98, 78, 84, 83, 90, 81, 88, 98, 89, 84, 79, 88, 94, 73, 81, 68}));
            } else {
                this.enqueueBatch(tasks, decrypt_string.decrypt(new int[]{11256, 139, 145, 150, 159, 148, 157, 183, 136, 140, 145, 149, 145, 130, 157}));
            }
        } else if (first.getType() == 1) {
            Logger2.logInfo(decrypt_string.decrypt(new int[]{65520, 160, 177, 180, 188, 164}), decrypt_string.decrypt(new int[]{41409, 146, 181, 160, 181, 178, 225, 163, 160, 181, 162, 169, 225, 179, 164, 177, 174, 179, 181, 225, 89801, 225, 178, 181, 160, 181, 178, 225, 89800}), this.config);
            this.sendBatch(tasks, false, decrypt_string.decrypt(new int[]{37547, 216, 223, 202, 223, 216, 244, 207, 194, 217, 206, 200, 223, 199, 210}));
        } else if (first.getType() == 3) {
            this.sendBatch(tasks, false, decrypt_string.decrypt(new int[]{39790, 15, 10, 58, 23, 30, 11, 49, 24, 93, 49, 10, 7, 28, 11, 13, 26, 2, 23}));
        } else if (first.getType() == 2) {
            Logger2.logInfo(decrypt_string.decrypt(new int[]{65520, 160, 177, 180, 188, 164}), decrypt_string.decrypt(new int[]{26894, 93, 103, 96, 105, 98, 107, 46, 102, 103, 105, 102, 46, 126, 124, 103, 97, 124, 103, 122, 119, 46, 103942, 46, 125, 122, 111, 122, 125, 46, 103943}), this.config);
            this.sendBatch(tasks, false, decrypt_string.decrypt(new int[]{62728, 103, 124, 96, 109, 122, 87, 108, 97, 122, 109, 107, 124, 100, 113}));
        } else {
            Logger2.logDebug(decrypt_string.decrypt(new int[]{16953, 102, 86, 73, 77}), decrypt_string.decrypt(new int[]{25352, 105, 108, 68, 103, 111, 77, 126, 109, 102, 124, 40, 105, 108, 92, 113, 120, 109, 40, 109, 122, 122, 103, 122}), this.config);
        }

    }
}

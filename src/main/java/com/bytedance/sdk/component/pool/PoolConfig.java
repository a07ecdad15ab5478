/*
 * Process-wide pool settings, plus lazily built shared executors: a cached normal pool, a priority
 * pool on a PriorityBlockingQueue, and a one-thread scheduler. getExecutor picks between the first
 * two on each call according to normalPoolEnabled. The size and keep-alive setters push new values
 * into live executors, and building them on first use is a side effect of those calls. Lazy
 * getters use double-checked locking on this instance over volatile fields, so any thread sees a
 * fully built executor.
 */
package com.bytedance.sdk.component.pool;

import com.bytedance.sdk.component.executor3.BaseThreadPool;
import com.bytedance.sdk.component.executor.CachedThreadPool;
import com.bytedance.sdk.component.executor.DynamicThreadPool;
import com.bytedance.sdk.component.executor2.PoolMonitor;
import com.bytedance.sdk.component.executor2.TaskQueue;
import com.common.decrypt_string;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PoolConfig {

    public static final int defaultMaxPoolSize = PoolConstants.CPU_COUNT;

    /**
     * Declared after defaultMaxPoolSize, so that value is already set when this constructor's
     * field initializers read it for corePoolSize.
     */
    public static final PoolConfig instance = new PoolConfig();

    private PoolConfig() {
    }

    /* =========================================================== */

    public volatile boolean running = true;

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /* =========================================================== */

    private volatile boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /* =========================================================== */

    private int maxPoolSize = 50;
    /**
     * Capped at 4: with 8 CPUs it is 4, with 2 CPUs it is 2.
     */
    private int corePoolSize = Math.min(defaultMaxPoolSize, 4);


    /**
     * The anonymous factory overrides createThread to return a plain Thread instead of
     * ProxyThread. The pool takes corePoolSize, maxPoolSize and keepAliveTime as they stand on the
     * first call.
     */
    public ThreadPoolExecutor getNormalExecutor() {
        if (normalExecutor == null) {
            synchronized (this) {
                if (normalExecutor == null) {
                    normalExecutor = new CachedThreadPool(
                            corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.MILLISECONDS,
                            new NamedThreadFactory(Thread.MAX_PRIORITY, decrypt_string.decrypt(new int[]{60661, 151})) {
                                @Override
                                public Thread createThread(ThreadGroup group, Runnable r, String name) {
                                    return new Thread(group, r, name);
                                }
                            }
                    );
                }
            }
        }

        return normalExecutor;
    }

    /**
     * Decided on each call, so flipping normalPoolEnabled only affects later callers; executors
     * already handed out keep running.
     */
    public ThreadPoolExecutor getExecutor() {
        if (normalPoolEnabled) {
            return getNormalExecutor();
        } else {
            return getPriorityExecutor();
        }
    }

    /**
     * Same double-checked pattern as the normal pool, but tasks wait in a PriorityBlockingQueue
     * and idle threads live for priorityKeepAlive (20 s) instead of 5 s.
     */
    public ThreadPoolExecutor getPriorityExecutor() {
        if (priorityExecutor == null) {
            synchronized (this) {
                if (priorityExecutor == null) {
                    priorityExecutor = new DynamicThreadPool(
                            corePoolSize, maxPoolSize, priorityKeepAlive, TimeUnit.MILLISECONDS,
                            new PriorityBlockingQueue<Runnable>(),
                            new NamedThreadFactory(Thread.MAX_PRIORITY, decrypt_string.decrypt(new int[]{39733, 89})) {
                                @Override
                                public Thread createThread(ThreadGroup group, Runnable r, String name) {
                                    return new Thread(group, r, name);
                                }
                            }
                    );
                }
            }
        }

        return priorityExecutor;
    }


    /**
     * Creates both executors if absent, using the stored maxPoolSize, then resizes them; the field
     * itself keeps its value. ThreadPoolExecutor throws IllegalArgumentException if size is not
     * positive or is below the core size.
     */
    public void setMaxPoolSize(int size) {
        getPriorityExecutor().setMaximumPoolSize(size);
        getNormalExecutor().setMaximumPoolSize(size);
    }

    /* =========================================================== */

    private int flags;


    public boolean hasFlag(int flag) {
        // True only when every bit of flag is set: with flags 0b0110, flag 0b0100 gives true and
        // 0b0101 gives false; flag 0 is always true.
        return (flags & flag) == flag;
    }

    /* =========================================================== */

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    private boolean debugEnabled = true;

    /* =========================================================== */

    private long keepAliveTime = 5000;
    /**
     * Both keep-alive values are in milliseconds, matching the TimeUnit.MILLISECONDS passed when
     * the executors are built.
     */
    private long priorityKeepAlive = 20000L;

    private volatile ThreadPoolExecutor priorityExecutor;
    private volatile ThreadPoolExecutor normalExecutor;

    public void setKeepAliveTime2(long time) {
        keepAliveTime = time;
        // Only the normal executor is updated; the priority pool keeps priorityKeepAlive.
        getNormalExecutor().setKeepAliveTime(time, TimeUnit.MILLISECONDS);
    }

    /* =========================================================== */

    public void setCorePoolSize2(int size) {
        // Stored first so an executor built by the next two calls is already created with the new
        // size.
        corePoolSize = size;

        getPriorityExecutor().setCorePoolSize(size);
        getNormalExecutor().setCorePoolSize(size);
    }

    /* =========================================================== */

    private volatile boolean normalPoolEnabled;

    public void setNormalPoolEnabled(boolean value) {
        normalPoolEnabled = value;
    }

    /* =========================================================== */

    private boolean traceEnabled = true;

    public boolean isVerbose() {
        return verbose;
    }

    private boolean verbose;

    public int getCorePoolSize() {
        return corePoolSize;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    /* =========================================================== */

    private volatile boolean prestartCore = true;

    public void setPrestartCore(boolean preloadExecutors) {
        prestartCore = preloadExecutors;
    }

    /* =========================================================== */

    private volatile ScheduledExecutorService scheduler;

    /**
     * One core thread; tasks it refuses go to BaseThreadPool.rejectedHandler. The thread name is
     * chosen from isVerbose() each time a thread is made. ThreadPoolManager runs all its delayed
     * work here.
     */
    public ScheduledExecutorService getScheduler() {
        if (scheduler == null) {
            synchronized (this) {
                if (scheduler == null) {
                    scheduler = new ScheduledThreadPoolExecutor(1,
                            new ThreadFactory() {
                                @Override
                                public Thread newThread(Runnable r) {

                                    return new Thread(r, isVerbose() ? decrypt_string.decrypt(new int[]{42506, 105, 121, 96, 39, 122, 39, 125, 122}) : decrypt_string.decrypt(new int[]{17412, 103, 119, 110, 41, 115, 116}));
                                }
                            }, BaseThreadPool.rejectedHandler);
                }
            }
        }

        return scheduler;
    }

    /* =========================================================== */

    private PoolMonitor monitor;

    public PoolMonitor getMonitor() {
        return monitor;
    }

    /* =========================================================== */

    private volatile boolean statsEnabled = true;
    private long scheduleDelay = 100L;

    public long getScheduleDelay() {
        return scheduleDelay;
    }

    private PoolStats stats;

    public PoolStats getStats() {
        return stats;
    }

    private TaskQueue taskQueue;

    public TaskQueue getTaskQueue() {
        // Built on first call and reused afterwards.
        if (taskQueue == null) {
            taskQueue = new TaskQueue();
        }
        return taskQueue;
    }

    private boolean allowCoreTimeout = true;

    /**
     * ThreadPoolManager.scheduleReport does nothing when this is false.
     */
    public boolean isAllowCoreTimeout() {
        return allowCoreTimeout;
    }

}

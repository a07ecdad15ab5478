// Stand-in for the SDK thread library's task facade (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

/** Runs tasks on the shared pools that PoolConfig holds. */
public class PoolConstants {
    public static final int CPU_COUNT = Math.max(2, Runtime.getRuntime().availableProcessors());
    public static final int MAX_CORE_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static volatile boolean dynamicPoolEnabled;

    public static ExecutorService getExecutor() { return PoolConfig.instance.getExecutor(); }

    public static ScheduledExecutorService getScheduler() { return PoolConfig.instance.getScheduler(); }

    public static void execute(Runnable task) { if (task != null) getExecutor().execute(task); }

    public static void execute(Runnable task, int priority) { execute(task); }

    public static Future<?> submit(Runnable task) { return task == null ? null : getExecutor().submit(task); }

    public static Future<?> submit(Runnable task, int priority) { return submit(task); }

    public static void cancel(Runnable task) { PoolConfig.instance.getExecutor().remove(task); }

    public static boolean isDynamicPoolEnabled() { return dynamicPoolEnabled; }

    public static void setDynamicPoolEnabled(boolean enabled) { dynamicPoolEnabled = enabled; }
}

/*
 * Wraps ThreadPoolExecutor so that execute and dispatch both pass through one guarded submission
 * path. When the PoolConfig switch is off, tasks are wrapped in PriorityRunnable and run by this
 * pool. When it is on, they are logged and handed to the configured scheduler. An OutOfMemoryError
 * during submission or core resizing becomes a call to the subclass's rejectTask, so each concrete
 * pool decides how to recover. Subclasses override execute for routing policy and still reach the
 * guarded path through super.execute or super.dispatch.
 */
package com.bytedance.sdk.component.executor;

import com.bytedance.sdk.component.executor2.PriorityRunnable;
import com.bytedance.sdk.component.executor3.BaseThreadPool;
import com.bytedance.sdk.component.pool.PoolConfig;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.pool.PoolStats;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BaseThreadPoolExecutor extends ThreadPoolExecutor {

    public BaseThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                                  BlockingQueue workQueue, ThreadFactory threadFactory) {
        // Uses the shared BaseThreadPool.defaultHandler as the rejection handler, so callers that
        // omit one get the same rejection behaviour as the seven-argument form.
        this(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory,
                BaseThreadPool.defaultHandler);
    }

    public BaseThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                                  BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
                                  RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    @Override
    public void setCorePoolSize(int corePoolSize) {
        try {
            super.setCorePoolSize(corePoolSize);
        } catch (Exception e) {
            LogUtils.error(
                    decrypt_string.decrypt(
                            new int[]{
                                    53210,
                                    152,
                                    187,
                                    169,
                                    191,
                                    142,
                                    178,
                                    168,
                                    191,
                                    187,
                                    190,
                                    138,
                                    181,
                                    181,
                                    182
                            }),
                    e.getMessage());
        } catch (OutOfMemoryError e) {
            rejectTask(null, e);
        }
    }

    private void safeExecute(Runnable runnable) {
        try {
            PoolConfig config = PoolConfig.instance;
            // 开关关闭时包装后由本线程池执行，否则提交给调度器
            if (!config.isEnabled()) {
                // Already-wrapped tasks are passed as they are, so one PriorityRunnable is never
                // nested inside another; plain runnables are wrapped so the pool's queue holds
                // comparable entries.
                if (runnable instanceof PriorityRunnable) {
                    super.execute(runnable);
                } else {
                    super.execute(new PriorityRunnable(runnable));
                }
            } else {
                LogUtils.warn(decrypt_string.decrypt(new int[]{
                        15278,
                        236,
                        207,
                        221,
                        203,
                        250,
                        198,
                        220,
                        203,
                        207,
                        202,
                        254,
                        193,
                        193,
                        194
                }), new StringBuilder(decrypt_string.decrypt(new int[]{
                        11937,
                        194,
                        211,
                        192,
                        210,
                        201,
                        200,
                        207,
                        198,
                        129,
                        197,
                        211,
                        206,
                        209,
                        129,
                        213,
                        192,
                        210,
                        202,
                        129,
                        155
                })).append(runnable).toString());
                // In this branch the runnable is neither wrapped nor queued here; it goes to the
                // scheduler from PoolConfig unchanged.
                config.getScheduler().submit(runnable);
            }
        } catch (OutOfMemoryError e) {
            // Thread creation inside ThreadPoolExecutor.execute can fail with OutOfMemoryError
            // when no native thread can be started.
            PoolConfig config = PoolConfig.instance;
            // With debug enabled, dynamic core-size growth is switched off globally before the
            // subclass handles the task.
            if (config.isDebugEnabled()) {
                PoolConstants.setDynamicPoolEnabled(false);
            }
            rejectTask(runnable, e);
            // Stats are optional; the error is recorded only when PoolConfig supplies a stats
            // object.
            PoolStats stats = config.getStats();
            if (stats != null) {
                stats.recordError(e);
            }
        }
    }

    @Override
    public void execute(Runnable command) {
        // Subclasses that override execute reach this guarded path through super.execute.
        safeExecute(command);
    }

    public void dispatch(Runnable runnable) {
        // Subclasses override dispatch to adjust a task's flags before it reaches safeExecute,
        // without going through the routing in their execute overrides.
        safeExecute(runnable);
    }

    /**
     * 判断线程池是否繁忙
     */
    public boolean isOverloaded() {
        // The base pool never reports overload; subclasses supply their own rule.
        return false;
    }

    /**
     * 线程池子类需要实现此方法
     */
    public abstract void rejectTask(Runnable runnable, OutOfMemoryError e);

}

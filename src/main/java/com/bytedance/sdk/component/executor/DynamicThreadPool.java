/*
 * Pool whose core size grows while a backlog builds and returns to the configured default once the
 * queue drains. Both steps are gated by the global PoolConstants dynamic switch. Growth is checked
 * before each execute and shrinking after each finished task. On out-of-memory during submission,
 * the task is pushed straight onto the queue, and the error is rethrown only if that fails.
 * dispatch marks PriorityRunnable tasks as not removable before submitting them.
 */
package com.bytedance.sdk.component.executor;

import com.bytedance.sdk.component.executor2.PriorityRunnable;
import com.bytedance.sdk.component.pool.PoolConfig;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class DynamicThreadPool extends BaseThreadPoolExecutor {

    public DynamicThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                             BlockingQueue workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    /**
     * 扩充核心线程数
     */
    private boolean expandCorePool() {
        BlockingQueue<Runnable> queue = getQueue();
        int corePoolSize = getCorePoolSize();
        // Grows by at most 4 and never past MAX_CORE_POOL_SIZE, and only when the queue holds at
        // least twice the core size. E.g. core 4 with 8 queued and a cap of 16 becomes 8; with a
        // cap of 4 nothing changes, because allowedSize equals the current size.
        int allowedSize = Math.min(corePoolSize + 4, PoolConstants.MAX_CORE_POOL_SIZE);
        if (corePoolSize < allowedSize && queue != null && queue.size() >= corePoolSize * 2) {
            try {
                // Raising the core size lets ThreadPoolExecutor start extra threads for the queued
                // work right away.
                setCorePoolSize(allowedSize);
                return true;
            } catch (Exception e) {
                LogUtils.error(
                        decrypt_string.decrypt(
                                new int[]{
                                        57496,
                                        218,
                                        241,
                                        226,
                                        219,
                                        247,
                                        234,
                                        253,
                                        204,
                                        240,
                                        234,
                                        253,
                                        249,
                                        252,
                                        200,
                                        247,
                                        247,
                                        244
                                }),
                        e.getMessage());
            }
        }
        return false;
    }

    /**
     * 缩减核心线程数
     */
    private void shrinkCorePool() {
        BlockingQueue<Runnable> queue = getQueue();
        int defaultSize = PoolConfig.instance.getCorePoolSize();
        // Resets to PoolConfig's default in one step and only once the queue is empty, so several
        // rounds of growth are undone at once. The test is inequality, so a core size below the
        // default is also set back to it.
        if (getCorePoolSize() != defaultSize && queue != null) {
            if (queue.size() == 0) {
                setCorePoolSize(defaultSize);
            }
        }
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (PoolConstants.isDynamicPoolEnabled()) {
            // Checking after every task means the core size falls back as soon as a finished task
            // leaves the queue empty.
            shrinkCorePool();
        }
    }

    @Override
    public void execute(Runnable command) {
        if (PoolConstants.isDynamicPoolEnabled()) {
            // Growth is checked before submission, so the size test sees the queue as it was
            // before this task joined it.
            expandCorePool();
        }
        super.execute(command);
    }

    @Override
    public void dispatch(Runnable runnable) {
        if (runnable instanceof PriorityRunnable) {
            ((PriorityRunnable) runnable).setRemovable(false);
        }
        super.dispatch(runnable);
    }

    @Override
    public void rejectTask(Runnable runnable, OutOfMemoryError e) {
        // posted tracks whether the failure was absorbed. A task is offered straight into the work
        // queue, so no new thread is needed. A false offer, for example from a full bounded queue,
        // leads to the error being rethrown. With no task (the setCorePoolSize path), the error
        // counts as absorbed and dynamic growth is turned off.
        boolean posted = false;
        try {
            if (runnable != null) {
                posted = getQueue().offer(runnable);
            } else {
                posted = true;
                PoolConstants.setDynamicPoolEnabled(false);
            }
            // Core threads stop timing out, so existing threads stay to drain the queue.
            allowCoreThreadTimeOut(false);
        } catch (Throwable ex) {
            // ignore
        }
        // Any throwable during recovery is swallowed, so a failed offer surfaces only as the
        // original OutOfMemoryError.
        if (!posted) {
            throw e;
        }
    }

    @Override
    public boolean isOverloaded() {
        BlockingQueue<Runnable> queue = getQueue();
        // E.g. with core 4, this needs 9 queued tasks, while expandCorePool already acts at 8.
        return queue != null && queue.size() > getCorePoolSize() * 2;
    }

}

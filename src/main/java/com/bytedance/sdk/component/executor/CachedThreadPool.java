/*
 * Cached-style pool on a SynchronousQueue, so a task either meets a waiting thread or a new thread
 * must be started, and core threads may time out. It works in both directions with the priority
 * executor from PoolConfig. New tasks go there when its queue is empty and it has spare core
 * threads, and overload or out-of-memory also sends them there wrapped in HandoffRunnable. After
 * each task here finishes, one backlog item may be pulled from that executor's queue.
 * HandoffRunnable marks tasks that were already routed, so execute does not route them again.
 */
package com.bytedance.sdk.component.executor;

import com.bytedance.sdk.component.executor2.PriorityRunnable;
import com.bytedance.sdk.component.pool.PoolConfig;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CachedThreadPool extends BaseThreadPoolExecutor {

    public CachedThreadPool(int corePoolSize, int maximumPoolSize,
                            long keepAliveTime, TimeUnit unit, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                new SynchronousQueue<Runnable>(), threadFactory);
        try {
            // allowCoreThreadTimeOut throws when keepAliveTime is not positive; that is ignored so
            // the pool is still built, just without core timeout.
            allowCoreThreadTimeOut(true);
        } catch (Throwable coreThreadTimeOutUnsupported) {
            // ignore
        }
    }

    /**
     * Returns true only when the task was passed on. The threshold keeps one core thread in
     * reserve: with a core size of 4, handoff happens only while at most 2 threads are active.
     */
    private boolean offerToPriorityExecutor(Runnable command) {
        ThreadPoolExecutor priorityExecutor = PoolConfig.instance.getPriorityExecutor();
        // 优先级线程池队列为空且仍有空闲核心线程时才转交给它执行
        if (priorityExecutor.getQueue().size() != 0 ||
                priorityExecutor.getActiveCount() >= priorityExecutor.getCorePoolSize() - 1) {
            return false;
        }
        priorityExecutor.execute(new HandoffRunnable(command));
        return true;
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        BlockingQueue<Runnable> queue = PoolConfig.instance.getPriorityExecutor().getQueue();
        if (queue.size() == 0) {
            return;
        }
        int active = getActiveCount();
        int max = getMaximumPoolSize();
        // 从优先级线程池的队列中取出积压任务转到本线程池执行
        if (active >= max || active < max - getCorePoolSize()) {
            // Avoids taking a task off the priority queue once this pool has begun shutting down
            // and would no longer accept it.
            if (!isShutdown() && !isTerminated() && !isTerminating()) {
                Runnable task = queue.poll();
                if (task != null) {
                    // dispatch clears the queued flag on a PriorityRunnable and then bypasses this
                    // class's execute routing.
                    dispatch(task);
                }
            }
        }
    }

    @Override
    public void execute(Runnable command) {
        // HandoffRunnable tasks were already routed and go straight to the guarded submission,
        // which keeps them from bouncing back to the priority executor.
        if (command instanceof HandoffRunnable) {
            super.execute(command);
        } else {
            if (!offerToPriorityExecutor(command)) {
                // When the priority executor declines, a saturated pool still sends the task there
                // rather than asking for a thread beyond its maximum.
                if (isOverloaded()) {
                    PoolConfig.instance.getPriorityExecutor().execute(new HandoffRunnable(command));
                } else {
                    super.execute(command);
                }
            }
        }
    }

    @Override
    public void dispatch(Runnable runnable) {
        if (runnable instanceof PriorityRunnable) {
            ((PriorityRunnable) runnable).setQueued(false);
        }
        super.dispatch(runnable);
    }

    @Override
    public void rejectTask(Runnable runnable, OutOfMemoryError e) {
        // A null runnable comes from the setCorePoolSize error path, so there is nothing to
        // reroute.
        if (runnable != null) {
            PoolConfig.instance.getPriorityExecutor().execute(new HandoffRunnable(runnable));
        }
        try {
            // Core threads stop timing out from here on, so later tasks reuse existing threads
            // instead of starting new ones.
            allowCoreThreadTimeOut(false);
        } catch (Exception ex) {
            LogUtils.warn(decrypt_string.decrypt(
                    new int[]{64638, 60, 23, 25, 42, 22, 12, 27, 31, 26, 46, 17, 17, 18}),
                    ex);
        }
    }

    @Override
    public boolean isOverloaded() {
        // Every allowed thread is busy; with a SynchronousQueue, another task would need a thread
        // beyond the maximum.
        return getActiveCount() >= getMaximumPoolSize();
    }
}

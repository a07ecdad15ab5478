/*
 * A thread pool that wraps its queue in InstrumentedQueue and each thread factory in
 * ThreadFactoryWrapper. While PoolConfig reports running, it forces core threads to time out and
 * registers itself with ThreadPoolManager. Then execute and each submit variant catch
 * OutOfMemoryError and hand the work to a fallback executor from ThreadPoolManager, rethrowing if
 * none exists. shutdown, shutdownNow and finalize unregister the pool again.
 */
package com.bytedance.sdk.component.executor3;

import com.bytedance.sdk.component.pool.PoolConfig;
import com.bytedance.sdk.component.pool.ThreadPoolManager;
import com.bytedance.sdk.component.executor2.InstrumentedQueue;
import com.bytedance.sdk.component.executor2.ThreadFactoryWrapper;
import com.common.decrypt_string;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class SafeThreadPool extends BaseThreadPool {
    public SafeThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue blockingQueue, ThreadFactory threadFactory) {
        // setupThreadPool must run after super, because it reads the keep-alive and core-timeout
        // state the superclass constructor set.
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, new InstrumentedQueue(blockingQueue), new ThreadFactoryWrapper(threadFactory, 2));
        setupThreadPool();
    }

    private void setupThreadPool() {
        if (PoolConfig.instance.isRunning()) {
            // Only a pool that does not yet let core threads time out is changed.
            boolean hasTimeout = allowsCoreThreadTimeOut();

            // 强制设置core线程数超时
            if (!hasTimeout) {
                // Keep-alive is capped at 20 seconds and raised to at least 1. A pool built with 3
                // ms has 0 whole seconds, so min(20, 0) gives 0, clamped to 1 second. A 60-second
                // pool gets 20. Setting a positive keep-alive first matters, because
                // ThreadPoolExecutor rejects core timeout with a zero keep-alive.
                setKeepAliveTime(clampKeepAlive(20L), TimeUnit.SECONDS);
                try {
                    // The superclass method is called directly because this class's own override
                    // ignores every call.
                    super.allowCoreThreadTimeOut(true);
                } catch (Throwable e) {
                    // ignored
                }
            }
            ThreadPoolManager.instance.register(this);
        }
    }

    private long clampKeepAlive(long timeout) {
        // The current keep-alive is converted to whole seconds, dropping any fraction.
        timeout = Math.min(timeout, getKeepAliveTime(TimeUnit.SECONDS));
        if (timeout <= 1) timeout = 1;
        return timeout;
    }

    private ExecutorService fallbackExecutor() {
        ThreadPoolManager manager = ThreadPoolManager.instance;
        // The fallback executor is created with a decoded label and the manager's description of
        // this pool's queue.
        String cfg = manager.queueName(getQueue());
        return manager.createExecutor(decrypt_string.decrypt(new int[]{1222, 150, 146, 174, 180, 163, 167, 162, 150, 169, 169, 170, 131, 190, 163, 165, 179, 178, 169, 180}), cfg);
    }

    /**
     * Ignores callers, so the timeout setting made during construction cannot be changed
     * afterwards.
     */
    @Override
    public void allowCoreThreadTimeOut(boolean value) {
        // just ignore
    }

    @Override
    public void execute(Runnable command) {
        PoolConfig config = PoolConfig.instance;
        // When PoolConfig is not running, an OutOfMemoryError from the superclass propagates
        // unchanged.
        if (config.isRunning()) {
            try {
                super.execute(command);
            } catch (OutOfMemoryError error) {
                ExecutorService service = fallbackExecutor();
                if (service != null) {
                    service.execute(command);
                } else {
                    throw error;
                }
            }
        } else {
            super.execute(command);
        }
    }

    public SafeThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue blockingQueue, ThreadFactory threadFactory, RejectedExecutionHandler rejectedExecutionHandler) {
        // Same setup as the first constructor, but with a caller-supplied rejection handler.
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, new InstrumentedQueue(blockingQueue), new ThreadFactoryWrapper(threadFactory, 2), rejectedExecutionHandler);
        setupThreadPool();
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        PoolConfig config = PoolConfig.instance;
        if (config.isRunning()) {
            try {
                return super.submit(task, result);
            } catch (OutOfMemoryError error) {
                ExecutorService service = fallbackExecutor();
                if (service != null) {
                    return service.submit(task, result);
                } else {
                    throw error;
                }
            }
        } else {
            return super.submit(task, result);
        }
    }

    @Override
    public void setThreadFactory(ThreadFactory threadFactory) {
        // Replacement factories are wrapped too, so every thread still goes through
        // ThreadFactoryWrapper with argument 2.
        super.setThreadFactory(new ThreadFactoryWrapper(threadFactory, 2));
    }

    @Override
    public void shutdown() {
        super.shutdown();
        ThreadPoolManager.instance.unregister(this);
    }

    @Override
    public List shutdownNow() {
        // Unregisters before stopping, then returns the queued tasks that never started.
        ThreadPoolManager.instance.unregister(this);
        return super.shutdownNow();
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        PoolConfig config = PoolConfig.instance;
        if (config.isRunning()) {
            try {
                return super.submit(task);
            } catch (OutOfMemoryError error) {
                ExecutorService service = fallbackExecutor();
                if (service != null) {
                    return service.submit(task);
                } else {
                    throw error;
                }
            }
        } else {
            return super.submit(task);
        }
    }

    @Override
    public Future submit(Runnable task) {
        PoolConfig config = PoolConfig.instance;
        if (config.isRunning()) {
            try {
                return super.submit(task);
            } catch (OutOfMemoryError error) {
                ExecutorService service = fallbackExecutor();
                if (service != null) {
                    return service.submit(task);
                } else {
                    throw error;
                }
            }
        } else {
            return super.submit(task);
        }
    }

    @Override
    public void finalize() {
        // When the pool is collected it is shut down, and shutdown also unregisters it.
        super.finalize();
        shutdown();
        ThreadPoolManager.instance.unregister(this);
    }
}

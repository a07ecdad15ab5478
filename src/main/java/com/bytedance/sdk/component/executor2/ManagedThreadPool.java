/*
 * Admits Runnables and Callables through a run-state and count machine packed into one
 * AtomicInteger, but runs them on a shared executor taken from PoolConfig rather than on threads
 * of its own. execute wraps each task in a PriorityRunnable bound to this pool. enqueue then
 * either raises the count and hands the task to the shared executor through addWorker, parks it in
 * workQueue, or passes it to the rejection handler, and records a state code for each outcome.
 * runNextTask and finishTask move queued tasks on or lower the count. shutdown and shutdownNow
 * raise the state under mainLock, and tryTerminate finishes the lifecycle and wakes
 * awaitTermination.
 */
package com.bytedance.sdk.component.executor2;

import com.bytedance.sdk.component.pool.ExtendedExecutorService;
import com.bytedance.sdk.component.pool.PoolConfig;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class ManagedThreadPool implements ExtendedExecutorService {
    // Run state in the high 3 bits, worker count in the low 29 bits.
    private final AtomicInteger ctl = new AtomicInteger(ctlOf(-536870912, 0));

    /**
     * mainLock serialises state changes in shutdown, shutdownNow, tryTerminate and the hand-off
     * inside addWorker, and it guards largestPoolSize; termination is signalled once the state
     * reaches 3 << 29.
     */
    private final ReentrantLock mainLock = new ReentrantLock();
    private final Condition termination = mainLock.newCondition();

    /**
     * Passed to the rejection handler as the executor argument, because RejectedExecutionHandler
     * expects a ThreadPoolExecutor and this class is not one.
     */
    private final ThreadPoolExecutor executor;
    private volatile RejectedExecutionHandler rejectedHandler;

    private volatile int corePoolSize;
    private volatile int maximumPoolSize;

    private int largestPoolSize;

    private final BlockingQueue<Runnable> workQueue;

    private volatile long keepAliveNanos;
    private volatile ThreadFactory threadFactory;

    private boolean coreTimeOut;

    /**
     * Keeps only the top 3 bits, so that adding or removing workers never changes the state seen
     * by callers.
     */
    private static int runStateOf(int c) {
        return c & ~((1 << 29) - 1);
    }

    private static int workerCountOf(int c) {
        return c & ((1 << 29) - 1);
    }

    private static boolean runStateLessThan(int c, int s) {
        return c < s;
    }

    private static boolean runStateAtLeast(int c, int s) {
        return c >= s;
    }

    /**
     * Only the initial state, -1 << 29, is negative; the later states are 0 (after shutdown), 1 <<
     * 29 (after shutdownNow), 1 << 30 and 3 << 29 (set by tryTerminate).
     */
    private static boolean isRunning(int c) {
        return c < 0;
    }

    private static int ctlOf(int rs, int wc) {
        return rs | wc;
    }

    public ManagedThreadPool(int corePoolSize,
                             int maximumPoolSize,
                             long keepAliveTime,
                             TimeUnit unit,
                             BlockingQueue<Runnable> workQueue,
                             ThreadFactory threadFactory,
                             RejectedExecutionHandler handler,
                             ThreadPoolExecutor executor) {
        // Same argument rules as ThreadPoolExecutor: for example core 4 with maximum 2 fails, and
        // core 0 with maximum 1 passes.
        if (corePoolSize < 0 ||
                maximumPoolSize <= 0 ||
                maximumPoolSize < corePoolSize ||
                keepAliveTime < 0)
            throw new IllegalArgumentException();
        // throw null raises a NullPointerException.
        if (workQueue == null || threadFactory == null || handler == null)
            throw null;
        this.corePoolSize = corePoolSize;
        this.maximumPoolSize = maximumPoolSize;
        this.workQueue = workQueue;
        this.keepAliveNanos = unit.toNanos(keepAliveTime);
        this.threadFactory = threadFactory;
        this.rejectedHandler = handler;
        this.executor = executor;
    }

    /**
     * Both branches bind the wrapper to this pool, so a PriorityRunnable built for another pool is
     * rebound before it is admitted.
     */
    @Override
    public void execute(Runnable command) {
        Objects.requireNonNull(command);
        PriorityRunnable priorityRunnable;
        if (command instanceof PriorityRunnable) {
            priorityRunnable = (PriorityRunnable) command;
            priorityRunnable.setCallback(this);
        } else {
            priorityRunnable = new PriorityRunnable(command, this);
        }
        enqueue(priorityRunnable);
    }

    private void signalIdle(boolean all) { }

    /**
     * Shuts the pool down when the object is garbage collected.
     */
    public void finalize() {
        shutdown();
    }

    public int getActiveCount() {
        return workerCountOf(ctl.get());
    }

    public int getCorePoolSize() {
        return corePoolSize;
    }

    public long getKeepAliveTime(TimeUnit unit) {
        return unit.convert(keepAliveNanos, TimeUnit.NANOSECONDS);
    }

    public int getMaximumPoolSize() {
        return maximumPoolSize;
    }

    /**
     * Reports 0 once tryTerminate has moved the state to 1 << 30 or beyond, even though the count
     * bits are read the same way as in getActiveCount.
     */
    public int getPoolSize() {
        return runStateAtLeast(ctl.get(), 1 << 30) ? 0
                : workerCountOf(ctl.get());
    }

    public BlockingQueue<Runnable> getQueue() {
        return workQueue;
    }

    public RejectedExecutionHandler getRejectedExecutionHandler() {
        return rejectedHandler;
    }

    public ThreadFactory getThreadFactory() {
        return threadFactory;
    }

    @Override
    public boolean isShutdown() {
        return !isRunning(ctl.get());
    }

    public boolean isTerminated() {
        return runStateAtLeast(ctl.get(), 3 << 29);
    }

    /**
     * True only in the window between shutdown or shutdownNow and the final 3 << 29 state.
     */
    public boolean isTerminating() {
        int c = ctl.get();
        return !isRunning(c) && runStateLessThan(c, 3 << 29);
    }

    /**
     * The first call fetches the shared executor from PoolConfig and caches it for every later
     * hand-off.
     */
    public ThreadPoolExecutor getPool() {
        if (pool == null) {
            this.pool = PoolConfig.instance.getNormalExecutor();
        }
        return pool;
    }

    private ThreadPoolExecutor pool;


    /**
     * Removes queued entries that are cancelled Futures. If the queue's iterator throws
     * ConcurrentModificationException, it repeats the scan over a toArray snapshot and removes
     * matches one by one. It then calls tryTerminate, because an emptied queue may be all that was
     * holding a shut-down pool open.
     */
    public void purge() {
        final BlockingQueue<Runnable> q = workQueue;
        try {
            Iterator<Runnable> it = q.iterator();
            while (it.hasNext()) {
                Runnable r = it.next();
                if (r instanceof Future<?> && ((Future<?>) r).isCancelled())
                    it.remove();
            }
        } catch (ConcurrentModificationException fallThrough) {
            for (Object r : q.toArray())
                if (r instanceof Future<?> && ((Future<?>) r).isCancelled())
                    q.remove(r);
        }

        tryTerminate();
    }


    public boolean remove(Runnable task) {
        boolean removed = workQueue.remove(task);
        tryTerminate();
        return removed;
    }

    public void setKeepAliveTime(long time, TimeUnit unit) {
        if (time < 0)
            throw new IllegalArgumentException();
        // Zero is refused only while core timeout is allowed; with it disallowed, zero is
        // accepted.
        if (time == 0 && allowsCoreThreadTimeOut())
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{35,96,76,81,70,3,87,75,81,70,66,71,80,3,78,86,80,87,3,75,66,85,70,3,77,76,77,89,70,81,76,3,72,70,70,83,3,66,79,74,85,70,3,87,74,78,70,80}));
        long keepAliveTime = unit.toNanos(time);
        long delta = keepAliveTime - this.keepAliveNanos;
        this.keepAliveNanos = keepAliveTime;
        // Only a shorter keep-alive calls signalIdle.
        if (delta < 0)
            signalIdle(false);
    }


    public void setMaximumPoolSize(int maximumPoolSize) {
        if (maximumPoolSize <= 0 || maximumPoolSize < corePoolSize)
            throw new IllegalArgumentException();
        this.maximumPoolSize = maximumPoolSize;
        if (workerCountOf(ctl.get()) > maximumPoolSize)
            signalIdle(false);
    }

    public void setRejectedExecutionHandler(RejectedExecutionHandler handler) {
        Objects.requireNonNull(handler);
        this.rejectedHandler = handler;
    }

    @Override
    public void setThreadFactory(ThreadFactory threadFactory) {
        Objects.requireNonNull(threadFactory);
        this.threadFactory = threadFactory;
    }

    /**
     * The core size is fixed at construction; this method changes nothing.
     */
    public void setCorePoolSize(int corePoolSize) {

    }

    @Override
    public void shutdown() {
        final ReentrantLock mainLock = this.mainLock;
        mainLock.lock();
        try {
            // State 0 stops new submissions, but runNextTask still drains tasks already in the
            // queue.
            advanceRunState(0);
            onShutdown();
        } finally {
            mainLock.unlock();
        }
        tryTerminate();
    }


    public void onShutdown() { }

    public List<Runnable> shutdownNow() {
        List<Runnable> tasks;
        final ReentrantLock mainLock = this.mainLock;
        mainLock.lock();
        try {
            // State 1 << 29 also stops runNextTask from taking queued tasks. The queue is drained
            // while the lock is held, so callers get back tasks that will never run.
            advanceRunState(1 << 29);
            tasks = drainQueue();
        } finally {
            mainLock.unlock();
        }
        tryTerminate();
        return tasks;
    }


    @Override
    public Future<?> submit(Runnable task) {
        // A null task returns null instead of throwing. The FutureTask is what gets queued, so the
        // caller's future completes when the shared executor runs it.
        if (task == null) return null;
        FutureTask<Object> completableFuture = new FutureTask<>(task, null);
        execute(completableFuture);
        return completableFuture;
    }


    @Override
    public String toString() {
        int c = ctl.get();
        // The label depends on the state: negative values get the first, 3 << 29 and above the
        // second, and every other state the third.
        String rs = (runStateLessThan(c, 0) ? decrypt_string.decrypt(new int[]{58624,82,117,110,110,105,110,103}) :
                runStateAtLeast(c, 3 << 29) ? decrypt_string.decrypt(new int[]{26730,62,15,24,7,3,4,11,30,15,14}) :
                        decrypt_string.decrypt(new int[]{6688,115,72,85,84,84,73,78,71,0,68,79,87,78}));

        return getClass().getSimpleName() +
                decrypt_string.decrypt(new int[]{46208,192}) + Integer.toHexString(hashCode()) +
                decrypt_string.decrypt(new int[]{52,111}) + rs +
                decrypt_string.decrypt(new int[]{61323,167,171,249,254,229,229,234,233,231,238,171,229,234,230,238,171,182,171,167,171,232,228,249,238,171,248,226,241,238,171,182,171}) + corePoolSize +
                decrypt_string.decrypt(new int[]{24529,253,241,188,176,169,241,162,184,171,180,241,236,241}) + maximumPoolSize +
                decrypt_string.decrypt(new int[]{36597,217,213,130,154,135,158,144,135,213,150,154,128,155,129,213,200,213}) + workerCountOf(c) +
                decrypt_string.decrypt(new int[]{50028,64,76,29,25,9,25,9,8,76,24,13,31,7,31,76,81,76}) + workQueue.size() +
                decrypt_string.decrypt(new int[]{11130,39});
    }

    /**
     * Returns early if the pool is still running, is already at 1 << 30 or beyond, or is at state
     * 0 with tasks still queued. While the count is non-zero it leaves termination to the
     * finishTask call that brings the count to zero, since that call comes back here. Otherwise it
     * moves to 1 << 30 under the lock, runs onTerminated, then sets 3 << 29 and wakes waiters even
     * if the hook throws. A failed CAS means the state moved, so the loop re-reads it.
     */
    public final void tryTerminate() {
        for (;;) {
            int c = ctl.get();
            if (isRunning(c) ||
                    runStateAtLeast(c, 1 << 30) ||
                    (runStateOf(c) == 0 && ! workQueue.isEmpty()))
                return;
            if (workerCountOf(c) != 0) {
                signalIdle(true);
                return;
            }
            final ReentrantLock mainLock = this.mainLock;
            mainLock.lock();
            try {
                if (ctl.compareAndSet(c, ctlOf(1 << 30, 0))) {
                    try {
                        onTerminated();
                    } finally {
                        ctl.set(ctlOf(3 << 29, 0));
                        termination.signalAll();
                    }
                    return;
                }
            } finally {
                mainLock.unlock();
            }
        }
    }

    public void onTerminated() { }

    /**
     * Only ever raises the state and keeps the count bits. For example, shutdownNow after shutdown
     * moves 0 to 1 << 29, while shutdown after shutdownNow leaves 1 << 29 untouched.
     */
    private void advanceRunState(int targetState) {
        for (;;) {
            int c = ctl.get();
            if (runStateAtLeast(c, targetState) ||
                    ctl.compareAndSet(c, ctlOf(targetState, workerCountOf(c))))
                break;
        }
    }

    public Runnable pollTask() {
        return workQueue.poll();
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        if (task == null) return null;
        FutureTask<T> completableFuture = new FutureTask<>(task);
        execute(completableFuture);
        return completableFuture;
    }

    /**
     * Hands the handler the caller's original task, not the PriorityRunnable wrapper.
     */
    public final void reject(Runnable run) {
        rejectedHandler.rejectedExecution(run, executor);
    }

    /**
     * Example with core 2 and maximum 4. With 1 worker, addWorker(core) raises the count to 2 and
     * records 1001. With 2 workers the task is offered to the queue and records 1002. If the queue
     * is full, a non-core worker is tried and records 1003 on success or 1004 on rejection. The
     * count-is-zero branch lets a pool with core 0 still start one task directly.
     */
    private void enqueue(PriorityRunnable p) {
        int c = ctl.get();
        if (workerCountOf(c) < corePoolSize) {
            if (addWorker(p, true)) {
                PoolConfig.instance.getTaskQueue().recordState(p.getTask(), 1001);
                return;
            }
            c = ctl.get();
        }
        if (workerCountOf(c) == 0) {
            if (addWorker(p, false)) {
                PoolConfig.instance.getTaskQueue().recordState(p.getTask(), 1003);
                return;
            }
            c = ctl.get();
        }
        // The state is read again after the offer. If shutdown raced in and the task can still be
        // taken back out, it is rejected rather than left stranded.
        if (isRunning(c) && workQueue.offer(p)) {
            int recheck = ctl.get();
            if (!isRunning(recheck) && remove(p)) {
                reject(p.getTask());
                PoolConfig.instance.getTaskQueue().recordState(p.getTask(), 1004);
            } else {
                PoolConfig.instance.getTaskQueue().recordState(p.getTask(), 1002);
            }
        } else if (workerCountOf(c) >= maximumPoolSize || !addWorker(p, false)) {
            reject(p.getTask());
            PoolConfig.instance.getTaskQueue().recordState(p.getTask(), 1004);
        } else {
            PoolConfig.instance.getTaskQueue().recordState(p.getTask(), 1003);
        }
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        if (task == null) return null;
        FutureTask<T> completableFuture = new FutureTask<>(task, result);
        execute(completableFuture);
        return completableFuture;
    }


    /**
     * drainTo moves what it can. The second pass removes whatever remains one entry at a time,
     * unwrapping PriorityRunnables to their original tasks.
     */
    private List<Runnable> drainQueue() {
        BlockingQueue<Runnable> q = workQueue;
        ArrayList<Runnable> taskList = new ArrayList<>();
        q.drainTo(taskList);
        if (!q.isEmpty()) {
            for (Runnable r : q.toArray(new Runnable[0])) {
                if (q.remove(r))
                    if (r instanceof PriorityRunnable) {
                        taskList.add(((PriorityRunnable)r).task);
                    } else {
                        taskList.add(r);
                    }

            }
        }
        return taskList;
    }

    /**
     * Returns false after shutdown, except for a null task at state 0 while work is still queued.
     * The count is raised by CAS before the task is handed off, and a state change during the CAS
     * loop restarts the outer check. If the hand-off does not happen, or getPool().execute throws,
     * the finally block lowers the count again and retries termination.
     */
    private boolean addWorker(Runnable firstTask, boolean core) {
        retry:
        for (;;) {
            int c = ctl.get();
            int rs = runStateOf(c);

            if (rs >= 0 &&
                    ! (rs == 0 &&
                            firstTask == null &&
                            ! workQueue.isEmpty()))
                return false;

            for (;;) {
                int wc = workerCountOf(c);
                // The first test caps the count at the 29-bit field, so an increment can never
                // carry into the state bits.
                if (wc >= ((1 << 29) - 1) ||
                        wc >= (core ?
                                corePoolSize :
                                maximumPoolSize))
                    return false;
                if (incrementWorkerCount(c))
                    break retry;
                c = ctl.get();  // Re-read ctl
                if (runStateOf(c) != rs)
                    continue retry;
            }
        }

        boolean workerAdded = false;
        boolean workerStarted = false;
        try {
            final ReentrantLock mainLock = this.mainLock;
            mainLock.lock();
            try {
                int rs = runStateOf(ctl.get());
                // The state is checked again under the lock, since shutdown may have happened
                // after the count was raised.
                if (rs < 0 || (rs == 0 && firstTask == null)) {
                    getPool().execute(firstTask);
                    workerAdded = true;
                    int s = workerCountOf(ctl.get());
                    if (s > largestPoolSize) {
                        largestPoolSize = s;
                    }

                }
            } finally {
                mainLock.unlock();
            }
            if (workerAdded) {
                workerStarted = true;
            }
        } finally {
            if (! workerStarted)
                advanceAndTerminate();
        }
        return workerStarted;
    }

    private boolean incrementWorkerCount(int expect) {
        return ctl.compareAndSet(expect, expect + 1);
    }

    private boolean decrementWorkerCount(int expect) {
        return ctl.compareAndSet(expect, expect - 1);
    }

    /**
     * tryTerminate takes mainLock again while it is already held here; ReentrantLock allows this.
     */
    private void advanceAndTerminate() {
        ReentrantLock mainLock = this.mainLock;
        mainLock.lock();
        try {
            decrementWorkerCountLoop();
            tryTerminate();
        } finally {
            mainLock.unlock();
        }
    }

    /**
     * Spins until a CAS lowers the count by one.
     */
    private void decrementWorkerCountLoop() {
        while (!decrementWorkerCount(ctl.get()));
    }


    /**
     * While the state is below 1 << 29, the next queued task goes to the shared executor and
     * reuses the current count slot, so the count is unchanged. When the queue is empty, or after
     * shutdownNow, finishTask lowers the count and may complete termination.
     */
    public void runNextTask(Runnable first, boolean onlyPoll) {
        int c = ctl.get();
        if (runStateLessThan(c, 1 << 29)) {
            Runnable task = pollTask();

            if (task != null) {
                getPool().execute(task);
            } else {
                finishTask(task);
            }
        } else {
            finishTask(first);
        }
    }

    public void finishTask(Runnable task) {
        decrementWorkerCountLoop();
        tryTerminate();
    }


    public boolean prestartCoreThread() {
        return false;
    }


    public int prestartAllCoreThreads() {
        return 0;
    }

    public long getCompletedTaskCount() {
        return 0;
    }


    public int getLargestPoolSize() {
        return 0;
    }
    public long getTaskCount() {
        return 0;
    }
    public void allowCoreThreadTimeOut(boolean value) {
        this.coreTimeOut = value;
    }
    public boolean allowsCoreThreadTimeOut() {
        return coreTimeOut;
    }
    /**
     * Waits on the termination condition under mainLock. awaitNanos returns the time left, so
     * spurious wakeups re-check the state without extending the total wait.
     */
    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        long nanos = unit.toNanos(timeout);
        final ReentrantLock mainLock = this.mainLock;
        mainLock.lock();
        try {
            for (;;) {
                if (runStateAtLeast(ctl.get(), 3 << 29))
                    return true;
                if (nanos <= 0)
                    return false;
                nanos = termination.awaitNanos(nanos);
            }
        } finally {
            mainLock.unlock();
        }
    }
}

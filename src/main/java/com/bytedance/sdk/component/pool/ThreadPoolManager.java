/*
 * Keeps a registry of thread pools through soft references, picks idle pools for reuse, reports
 * pool sizes and blocked-thread counts to optional callbacks, and trims idle threads. A pool
 * counts as idle when it is not shut down, has an empty queue and has fewer active threads than
 * pool threads. Trimming drops a pool's keep-alive to 1 ns and restores it 10 ms later on
 * PoolConfig's scheduler. createExecutor and reportExecutors each schedule reportStats 100 ms
 * later, and reportStats trims every idle pool.
 */
package com.bytedance.sdk.component.pool;

import com.bytedance.sdk.component.executor3.SafeThreadPool;
import com.bytedance.sdk.component.executor2.InstrumentedQueue;
import com.bytedance.sdk.component.executor2.ThreadFactoryWrapper;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    /**
     * Building the singleton builds PoolConfig's scheduler thread, because the constructor
     * schedules work on it.
     */
    public static final ThreadPoolManager instance = new ThreadPoolManager();

    /**
     * Guarded by this object's monitor; soft references let the collector reclaim a registered
     * pool under memory pressure, and cleared entries are skipped when read.
     */
    private final List<SoftReference<ThreadPoolExecutor>> executors = new ArrayList<SoftReference<ThreadPoolExecutor>>();
    private ThreadStateCallback statsCallback;
    private PoolSizeCallback sizeCallback;
    // Pools whose original keep-alive settings are awaiting the delayed restore.
    private final Set<ThreadPoolExecutor> adjustingPools = new HashSet<ThreadPoolExecutor>();

    /* =========================================================== */

    private void reportStats() {
        // Unsorted list of every idle pool. The before and after thread counts bracket the
        // keep-alive trims started in the loop, though idle threads exit asynchronously.
        List<ThreadPoolExecutor> list = findExecutors(null, false, false);
        if (list == null || list.size() == 0) {
            return;
        }

        int beforeSize = 0;
        if (sizeCallback != null) {
            beforeSize = ThreadGroupUtil.countActiveThreads();
        }

        Map<String, Integer> detailMap = new HashMap<String, Integer>();
        for (ThreadPoolExecutor p : list) {
            if (p == null) continue;

            ThreadFactory tf = p.getThreadFactory();
            if (tf instanceof NamedThreadFactory) {
                NamedThreadFactory ntf = (NamedThreadFactory) tf;
                // The pool's hashCode keeps pools with the same name prefix as separate entries;
                // the value is the current thread count.
                detailMap.put(ntf.namePrefix + decrypt_string.decrypt(new int[]{5887, 160}) + p.hashCode(), p.getPoolSize());
            } else if (tf instanceof ThreadFactoryWrapper) {
                ThreadFactoryWrapper wrapper = (ThreadFactoryWrapper) tf;
                detailMap.put(wrapper.delegateClassName() + decrypt_string.decrypt(new int[]{5887, 160}) + p.hashCode(), p.getPoolSize());
            } else {
                detailMap.put(tf.getClass().getName() + decrypt_string.decrypt(new int[]{5887, 160}) + p.hashCode(), p.getPoolSize());
            }
            adjustKeepAlive(p);
        }

        if (sizeCallback != null) {
            int afterSize = ThreadGroupUtil.countActiveThreads();
            sizeCallback.onSizes(beforeSize, afterSize, detailMap);
        }
    }

    public static void reportStatsOf(ThreadPoolManager mgr) {
        mgr.reportStats();
    }


    private ScheduledExecutorService scheduler() {
        return PoolConfig.instance.getScheduler();
    }

    private ThreadPoolManager() {

        // One-shot log entry one minute after the manager is created.
        scheduler().schedule(new Runnable() {
            @Override
            public void run() {
                LogUtils.log(decrypt_string.decrypt(new int[]{9570, 50, 54, 10, 16, 7, 3, 6, 54, 10, 16, 7, 3, 6, 50, 13, 13, 14, 33, 3, 1, 10, 7}), decrypt_string.decrypt(new int[]{51582, 23, 16, 23, 10, 94, 9, 17, 12, 21, 46, 17, 17, 18, 94, 13, 11, 29, 29, 27, 13, 13}));
            }
        }, 1L, TimeUnit.MINUTES);
    }

    public synchronized void register(SafeThreadPool executor) {
        // Removing first means a pool registered twice still appears once in the list.
        unregister(executor);
        executors.add(new SoftReference<ThreadPoolExecutor>(executor));
    }

    public synchronized void unregister(SafeThreadPool executor) {
        // Matches by identity; entries whose referent was already cleared stay in the list until a
        // matching executor is unregistered.
        for (Iterator<SoftReference<ThreadPoolExecutor>> iterator = executors.iterator(); iterator.hasNext(); ) {
            SoftReference<ThreadPoolExecutor> softReference = iterator.next();
            if (softReference.get() == executor) {
                iterator.remove();
            }
        }
    }

    public String queueName(BlockingQueue queue) {
        if (queue instanceof InstrumentedQueue) {
            return ((InstrumentedQueue) queue).getName();
        } else {
            return queue.getClass().getName();
        }
    }


    /* =========================================================== */

    public interface PoolSizeCallback {
        /**
         * beforeSize and afterSize are thread counts of the top-level group taken around a trim
         * pass; the map is keyed the same way as in reportStats.
         */
        void onSizes(int beforeSize, int afterSize, Map<String, Integer> poolSizeMap);
    }


    public interface ThreadStateCallback {
        void onReport(Map<String, Integer> threadPoolMap, Map<String, Integer> threadPriorityMap, int threadCount, int threadBlockCount, String status);
    }


    public void scheduleReport() {
        // Reports and trims are skipped entirely when core timeout is disallowed in PoolConfig.
        if (PoolConfig.instance.isAllowCoreTimeout() == false) {
            return;
        }


        // A fixed 100 ms delay, one report per call; calls in quick succession each schedule their
        // own report.
        scheduler().schedule(new Runnable(){
            @Override
            public void run() {
                reportStatsOf(ThreadPoolManager.this);
            }
        }, 100L, TimeUnit.MILLISECONDS);
    }



    /**
     * Makes idle threads exit quickly, then restores the settings. The set check ensures only the
     * first call in a 10 ms window records the original values.
     */
    private void adjustKeepAlive(final ThreadPoolExecutor pool) {
        LogUtils.log(decrypt_string.decrypt(new int[]{42786, 114, 118, 74, 80, 71, 67, 70, 118, 74, 80, 71, 67, 70, 114, 77, 77, 78, 97, 67, 65, 74, 71}), decrypt_string.decrypt(new int[]{22131, 7, 1, 26, 30, 39, 27, 1, 22, 18, 23, 35, 28, 28, 31, 83, 3, 39, 27, 1, 22, 18, 23, 35, 28, 28, 31, 54, 11, 22, 16, 6, 7, 28, 1, 78}) + pool);

        synchronized (adjustingPools) {
            // Already trimmed and awaiting restore; saving now would capture the trimmed values.
            if (!adjustingPools.add(pool)) {
                return;
            }
        }

        // Read in nanoseconds so the exact value is restored without rounding.
        final long originalKeepAlive = pool.getKeepAliveTime(TimeUnit.NANOSECONDS);
        final boolean allowCoreTimeout = pool.allowsCoreThreadTimeOut();
        // With a 1 ns keep-alive, any worker waiting for a task times out almost at once and
        // leaves the pool.
        pool.setKeepAliveTime(1L, TimeUnit.NANOSECONDS);

        // toggling forces idle core threads to re-check the new keep-alive time
        if (allowCoreTimeout) {
            pool.allowCoreThreadTimeOut(false);
            pool.allowCoreThreadTimeOut(true);
        } else {
            pool.allowCoreThreadTimeOut(true);
        }

        scheduler().schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    // Core timeout is still on from the trim at this point, and ThreadPoolExecutor
                    // rejects a zero keep-alive then, so a zero is restored as 60 ns.
                    pool.setKeepAliveTime(originalKeepAlive == 0 ? 60L : originalKeepAlive, TimeUnit.NANOSECONDS);
                    pool.allowCoreThreadTimeOut(allowCoreTimeout);
                } finally {
                    synchronized (adjustingPools) {
                        adjustingPools.remove(pool);
                    }
                }
            }
        }, 10L, TimeUnit.MILLISECONDS);
    }


    public ThreadPoolExecutor createExecutor(String status, String queueName) {
        // Sorted idle pools, so index 0 has the most idle threads; null when none qualify. A
        // non-null queueName excludes pools on a priority queue.
        List<ThreadPoolExecutor> list = findExecutors(queueName, false, true);
        reportThreads(list, status);

        ThreadPoolExecutor pool = (list.size() > 0) ? list.get(0) : null;
        String message = decrypt_string.decrypt(new int[]{63968, 134, 137, 142, 132, 166, 146, 133, 133, 165, 152, 133, 131, 149, 148, 143, 146, 192, 145, 149, 133, 149, 133, 163, 140, 129, 147, 147, 221}) + queueName + decrypt_string.decrypt(new int[]{18074, 182, 186, 252, 243, 244, 254, 205, 243, 238, 249, 242, 167}) + pool;
        LogUtils.log(decrypt_string.decrypt(new int[]{8491, 123, 127, 67, 89, 78, 74, 79, 127, 67, 89, 78, 74, 79, 123, 68, 68, 71, 104, 74, 72, 67, 78}), message);

        scheduleReport();

        return pool;
    }

    /* =========================================================== */
    private List<ThreadPoolExecutor> findExecutors(String queueName, boolean onlyFirst, boolean sort) {
        // Filters the registry under the manager's lock and returns the idle pools, optionally
        // stopping at the first or sorting by idle count.
        synchronized (this) {
            LogUtils.log(decrypt_string.decrypt(new int[]{9703, 183, 179, 143, 149, 130, 134, 131, 179, 143, 149, 130, 134, 131, 183, 136, 136, 139, 164, 134, 132, 143, 130}), decrypt_string.decrypt(new int[]{3528, 175, 173, 188, 128, 169, 187, 142, 186, 173, 173, 152, 167, 167, 164, 132, 161, 187, 188, 232, 185, 189, 173, 189, 173, 139, 164, 169, 187, 187, 245}) + queueName + decrypt_string.decrypt(new int[]{32222, 242, 254, 177, 176, 178, 167, 152, 183, 172, 173, 170, 227}) + onlyFirst + decrypt_string.decrypt(new int[]{65115, 119, 123, 53, 62, 62, 63, 8, 52, 41, 47, 102}) + sort);

            List<ThreadPoolExecutor> idleList = new ArrayList<ThreadPoolExecutor>();
            for (SoftReference<ThreadPoolExecutor> softReference : executors) {
                if (softReference == null) {
                    continue;
                }

                ThreadPoolExecutor pool = softReference.get();
                if (pool == null) {
                    continue;
                }

                BlockingQueue<?> q = pool.getQueue();
                // Looks through an InstrumentedQueue wrapper to its delegate, so a wrapped
                // PriorityBlockingQueue counts as a priority queue.
                boolean isTargetQueue = (q instanceof InstrumentedQueue) ?
                        (((InstrumentedQueue) q).getDelegate() instanceof PriorityBlockingQueue) :
                        (q instanceof PriorityBlockingQueue);

                if (pool.isShutdown()) {
                    continue;
                }

                if (pool.isTerminated()) {
                    continue;
                }

                if (pool.isTerminating()) {
                    continue;
                }

                // Waiting tasks mean the pool is busy, so it is not offered for reuse.
                if (!pool.getQueue().isEmpty()) {
                    continue;
                }

                // With a queueName, priority-queue pools are skipped; with null, every queue type
                // passes.
                if (queueName != null && isTargetQueue) {
                    continue;
                }

                // Needs at least one idle thread: 4 threads with 4 active is skipped, 4 threads
                // with 1 active is kept with 3 idle. Both counts are live snapshots.
                if (pool.getActiveCount() >= pool.getPoolSize()) {
                    continue;
                }

                idleList.add(pool);
                if (onlyFirst) {
                    break;
                }
            }

            // Sorting is pointless when onlyFirst stopped at one match.
            if (sort && !onlyFirst) {
                try {
                    // most idle threads first
                    Collections.sort(idleList, new Comparator<ThreadPoolExecutor>() {
                        @Override
                        public int compare(ThreadPoolExecutor o1, ThreadPoolExecutor o2) {
                            // Sorts descending by idle threads, so a pool with 3 idle comes before
                            // one with 1. Counts can change during the sort; the catch then keeps
                            // whatever order results.
                            int o1Idle = o1.getPoolSize() - o1.getActiveCount();
                            int o2Idle = o2.getPoolSize() - o2.getActiveCount();
                            if (o2Idle > o1Idle) {
                                return 1;
                            } else if (o1Idle > o2Idle) {
                                return -1;
                            }
                            return 0;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            LogUtils.log(decrypt_string.decrypt(new int[]{3880, 120, 124, 64, 90, 77, 73, 76, 124, 64, 90, 77, 73, 76, 120, 71, 71, 68, 107, 73, 75, 64, 77}), decrypt_string.decrypt(new int[]{14221, 249, 232, 224, 253, 193, 228, 254, 249, 176}) + idleList.size() + decrypt_string.decrypt(new int[]{4709, 73, 69, 8, 38, 4, 6, 13, 0, 88}) + executors.size());
            return idleList;
        }
    }

    /**
     * Does nothing without statsCallback. Sends pool sizes keyed like reportStats, plus counts of
     * waiting or blocked threads in the top-level group grouped by name.
     */
    private void reportThreads(List<ThreadPoolExecutor> executors, String status) {
        if (executors == null || executors.size() == 0) {
            return;
        }

        if (statsCallback != null) {
            Map<String/*Executor Name*/, Integer/*Pool Size*/> map = new HashMap<String, Integer>();

            for (ThreadPoolExecutor p : executors) {
                if (p == null) continue;
                ThreadFactory tf = p.getThreadFactory();

                if (tf instanceof NamedThreadFactory) {
                    NamedThreadFactory ntf = (NamedThreadFactory) tf;
                    map.put(ntf.namePrefix + decrypt_string.decrypt(new int[]{46854, 89}) + p.hashCode(), p.getPoolSize());
                } else if (tf instanceof ThreadFactoryWrapper) {
                    ThreadFactoryWrapper wrapper = (ThreadFactoryWrapper) tf;
                    map.put(wrapper.delegateClassName() + decrypt_string.decrypt(new int[]{46854, 89}) + p.hashCode(), p.getPoolSize());
                } else {
                    map.put(tf.getClass().getName() + decrypt_string.decrypt(new int[]{46854, 89}) + p.hashCode(), p.getPoolSize());
                }
            }

            Map<String/*Thread Name*/, Integer/*Thread Count*/> map2 = new HashMap<String, Integer>();
            int threadCount = 0;
            int blockCout = 0;
            ThreadGroup group = ThreadGroupUtil.getSystemThreadGroup();
            int activeCount = group.activeCount();
            // Same 50% headroom as ThreadGroupUtil.countActiveThreads; only the first threadCount
            // slots are filled.
            Thread[] threads = new Thread[activeCount + activeCount / 2];
            threadCount = group.enumerate(threads);
            for (int i = 0; i < threadCount; i++) {
                Thread t = threads[i];
                Thread.State state = t.getState();
                // BLOCKED, WAITING and TIMED_WAITING all count, so idle pool workers parked on
                // their queues are included.
                if (state == Thread.State.BLOCKED || state == Thread.State.WAITING || state == Thread.State.TIMED_WAITING) {
                    blockCout += 1;
                    // Names are rewritten by a regex before counting, so threads whose rewritten
                    // names match share one entry; the first occurrence stores 1 and each later
                    // one adds 1.
                    String threadName = t.getName().replaceAll(decrypt_string.decrypt(new int[]{62644, 239, 132, 153, 141, 233}), decrypt_string.decrypt(new int[]{65097}));
                    Integer integer = map2.get(threadName);
                    int value = (integer == null) ? 1 : integer + 1;
                    map2.put(threadName, value);
                }
            }

            if (statsCallback != null) {
                statsCallback.onReport(map, map2, threadCount, blockCout, status);
            }
        }
    }

    public void reportExecutors(String status) {
        // Sorted idle pools, so only the idlest pool is trimmed right away; the report scheduled
        // 100 ms later trims every idle pool.
        List<ThreadPoolExecutor> idleExecutors = findExecutors(null, false, true);
        if (idleExecutors == null || idleExecutors.size() == 0) {
            return;
        }

        reportThreads(idleExecutors, status);

        LogUtils.log(decrypt_string.decrypt(new int[]{51881, 249, 253, 193, 219, 204, 200, 205, 253, 193, 219, 204, 200, 205, 249, 198, 198, 197, 234, 200, 202, 193, 204}), decrypt_string.decrypt(new int[]{52334, 26, 28, 7, 3, 40, 7, 28, 29, 26, 43, 3, 30, 26, 23, 62, 1, 1, 2, 78, 8, 28, 11, 11, 62, 1, 1, 2, 29, 83}) + idleExecutors.size());

        ThreadPoolExecutor p = idleExecutors.get(0);
        if (p != null) {
            adjustKeepAlive(p);
        }


        scheduleReport();
    }

}

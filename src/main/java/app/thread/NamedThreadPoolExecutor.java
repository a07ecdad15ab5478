/*
 * ThreadPoolExecutor subclass whose threads are named by NamedThreadFactory and whose shutdown and
 * shutdownNow become no-ops when a constructor flag is set, leaving forceShutdown as the way to
 * stop such a pool. Two factory methods build the shared pools used by PooledThreadExecutors. One
 * is a fixed four-thread pool with a 128-task queue. The other is a direct-handoff pool that grows
 * from 4 to twice computeCorePoolSize threads and, when full, passes rejected tasks to a
 * four-thread fallback pool with an unbounded queue, created on first need. Both shared pools
 * disable shutdown and let core threads time out.
 */
package app.thread;

import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadPoolExecutor extends ThreadPoolExecutor {

    public static final String THREAD_NAME = "AppThreadPoolExecutors";
    public static final int QUEUE_CAPACITY = 128;
    /**
     * Set only in the constructor; when true, shutdown and shutdownNow do nothing.
     */
    private boolean shutdownDisabled;

    public static NamedThreadPoolExecutor newDefaultPool(){
        // Core equals maximum, so extra tasks wait in the queue; no rejection handler is set, so
        // the default AbortPolicy throws RejectedExecutionException once all four threads are busy
        // and 128 tasks are waiting.
        final NamedThreadPoolExecutor deafultPool = new NamedThreadPoolExecutor(4,4,1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue(NamedThreadPoolExecutor.QUEUE_CAPACITY),decrypt_string.decrypt(new int[]{20070,8,3,18,50,14,20,3,7,2}),true);
        deafultPool.allowCoreThreadTimeOut(true);
        return deafultPool;
    }

    public static NamedThreadPoolExecutor newCachedPool(){
        // SynchronousQueue stores no tasks, so each submit goes to an idle thread, starts a new
        // one up to the maximum (16 on an 8-core device), or is rejected to the fallback; the 5 ms
        // keep-alive ends idle threads almost at once.
        final NamedThreadPoolExecutor cachedPool = new NamedThreadPoolExecutor(4, computeCorePoolSize() * 2,
                5L, TimeUnit.MILLISECONDS,
                new SynchronousQueue(),decrypt_string.decrypt(new int[]{55459,199,202,208,200,247,203,209,198,194,199}), true);

        // 找一个空闲线程执行该任务。如果没有找到，并且当前池中的线程总数少于最大允许的线程数，则创建一个新线程，否则触发 RejectExecutionHanlder
        cachedPool.setRejectedExecutionHandler(new RejectedExecutionHandler() {

            // 后备的线程池
            public NamedThreadPoolExecutor fallbackPool;

            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {

                // 如果后备线程池为空，则创建一个。
                synchronized (NamedThreadPoolExecutor.class) {
                    // The fallback lives in this handler object, so each cached pool gets its own,
                    // created once under the class lock and reused afterwards.
                    if (fallbackPool == null ){
                        // The unbounded queue means tasks wait instead of being rejected while all
                        // four fallback threads are busy.
                        fallbackPool = new NamedThreadPoolExecutor(4, 4,
                                1, TimeUnit.MILLISECONDS,
                                new LinkedBlockingQueue<Runnable>(), decrypt_string.decrypt(new int[]{61664,151,143,146,139,180,136,146,133,129,132}), false);
                        fallbackPool.allowCoreThreadTimeOut(true);
                    }
                }

                // Tasks rejected because cachedPool has been shut down also arrive here and still
                // run on the fallback pool.
                fallbackPool.execute(r);
            }

        });
        cachedPool.allowCoreThreadTimeOut(true);
        return cachedPool;
    }

    /**
     * Clamps the processor count to 4..8: 2 cores give 4, 6 give 6 and 12 give 8. The result is
     * written to the error log on every call.
     */
    public static int computeCorePoolSize() {
        int coreNum = NamedThreadPoolExecutor.getCpuCount();

        // clamp to the range [4, 8]
        if( coreNum <= 8 ){
            coreNum = Math.max(coreNum, 4);
        } else {
            coreNum = 8;
        }

        String corePoolSizeT = decrypt_string.decrypt(new int[]{15838,169,177,172,181,138,182,172,187,191,186,254,141,183,164,187,228}) + coreNum;
        Log.e(decrypt_string.decrypt(new int[]{43876,37,20,20,48,12,22,1,5,0,52,11,11,8,33,28,1,7,17,16,11,22,23}), corePoolSizeT);



        return coreNum;
    }

    public static int getCpuCount(){
        return Runtime.getRuntime().availableProcessors();
    }

    public static class NamedThreadFactory implements ThreadFactory {

        public static final String PREFIX_TAG = "MC";
        private final AtomicInteger threadCount = new AtomicInteger();
        /**
         * Kept when the constructor receives a null or empty name.
         */
        private String namePart = decrypt_string.decrypt(new int[]{6854,162,163,160,167,179,170,178});


        public NamedThreadFactory(String namePart) {
            if (!TextUtils.isEmpty(namePart)) {
                this.namePart = namePart;
            }

        }

        /**
         * Joins a fixed prefix, namePart and a per-factory counter, with the same separator before
         * and after namePart; the counter starts at 0 and rises by one for each new thread.
         */
        private String nextThreadName() {
            return new StringBuffer().append(decrypt_string.decrypt(new int[]{16912,93,83}))
                    .append(decrypt_string.decrypt(new int[]{59755,52})).append(namePart).append(decrypt_string.decrypt(new int[]{59755,52}))
                    .append(threadCount.getAndIncrement()).toString();
        }

        @Override
        public Thread newThread(Runnable r) {
            // A new Thread takes its daemon flag from the thread that creates it, so this forces
            // non-daemon and then maximum priority.
            Thread t = new Thread(r, nextThreadName());
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            t.setPriority(Thread.MAX_PRIORITY);
            return t;
        }
    }

    public void forceShutdown(){
        super.shutdown();
    }

    public void shutdown(){
        if(!shutdownDisabled) {
            super.shutdown();
        }
    }

    @Override
    public List<Runnable> shutdownNow() {
        // When shutdown is disabled, this returns null instead of the list of pending tasks, so
        // callers must handle null.
        if(!shutdownDisabled)
            return super.shutdownNow();
        return null;
    }

    public NamedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, String name,boolean shutdownDisabled) {
        this(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, new NamedThreadPoolExecutor.NamedThreadFactory(name),shutdownDisabled);
    }

    public NamedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,boolean shutdownDisabled) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        this.shutdownDisabled = shutdownDisabled;

    }

    /**
     * Leaves shutdown enabled; newThreadPool builds its pools through this constructor.
     */
    public NamedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, String name) {
        this(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, name, false);
    }

}

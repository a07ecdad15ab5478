/*
 * Process-wide singleton that implements ThreadExecutors by forwarding every call to a replaceable
 * delegate, by default the nested PooledThreadExecutors. That default builds two shared pools
 * lazily, both guarded by the DefaultThreadManager class lock: getSingleExecutor returns the pool
 * from newDefaultPool and getCachedExecutor the one from newCachedPool. newThreadPool,
 * newScheduledExecutor and newHandlerThread build a fresh object on each call, which the caller
 * then owns. release force-shuts both shared pools and clears their fields, so the next getter
 * call builds a new pool.
 */
package app.thread;

import android.os.Handler;
import android.os.HandlerThread;

import com.common.decrypt_string;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultThreadManager implements  ThreadExecutors{

    public static class PooledThreadExecutors implements ThreadExecutors{
        /**
         * Built by newDefaultPool (four threads, 128-slot queue, shutdown disabled) and handed out
         * by getSingleExecutor.
         */
        private NamedThreadPoolExecutor cachedExecutor = null;
        /**
         * Built by newCachedPool and handed out by getCachedExecutor.
         */
        private NamedThreadPoolExecutor singleExecutor = null;
        private MainHandler mainHandler  = null;

        private PooledThreadExecutors(){
        }

        @Override
        public ExecutorService getSingleExecutor() {
            // Locks the outer class, as release and getCachedExecutor do, so a pool cannot be
            // created while release is clearing the fields.
            synchronized (DefaultThreadManager.class){
                if(cachedExecutor == null){
                    cachedExecutor = NamedThreadPoolExecutor.newDefaultPool();
                }
                return cachedExecutor;
            }
        }

        @Override
        public ScheduledExecutorService newScheduledExecutor(int maxNumPoolSize, String sThreadName) {
            // The factory's name part is a fixed prefix followed by sThreadName, so each thread
            // name contains the caller's name.
            return Executors.newScheduledThreadPool(maxNumPoolSize ,new NamedThreadPoolExecutor.NamedThreadFactory(decrypt_string.decrypt(new int[]{22174,211,221}) + sThreadName));
        }

        @Override
        public HandlerThread newHandlerThread(String name) {
            return new HandlerThread(decrypt_string.decrypt(new int[]{62140,241,255}) + name);
        }

        @Override
        public boolean isMainThread() {
            return MainHandler.isMainThread();
        }

        @Override
        public ExecutorService newThreadPool(int maxNumPoolSize, String sThreadName) {
            // Core and maximum size are equal, so the pool never grows past maxNumPoolSize; with a
            // 1-second keep-alive and core timeout allowed, idle threads exit after a second.
            NamedThreadPoolExecutor threadPool = new NamedThreadPoolExecutor(
                    maxNumPoolSize, maxNumPoolSize, 1L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue(NamedThreadPoolExecutor.QUEUE_CAPACITY),sThreadName
            );
            // Once all threads are busy and 128 tasks are queued, further submissions are dropped
            // without an exception.
            threadPool.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardPolicy());
            threadPool.allowCoreThreadTimeOut(true);
            return threadPool;
        }

        @Override
        public void release() {
            synchronized (DefaultThreadManager.class){
                // Each pool gets its own try, so a failure while shutting down the first still
                // lets the second be shut down.
                try {
                    if(cachedExecutor != null){
                        // forceShutdown bypasses shutdownDisabled; tasks already queued still run,
                        // while callers holding the old reference have new tasks rejected.
                        cachedExecutor.forceShutdown();
                    }
                    cachedExecutor = null;
                }catch(Exception e){
                    e.printStackTrace();

                }

                try {
                    if(singleExecutor != null){
                        singleExecutor.forceShutdown();
                    }
                    singleExecutor = null;
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }

        @Override
        public Handler getMainHandler() {
            if(null == mainHandler){
                synchronized (DefaultThreadManager.class) {
                    mainHandler = new MainHandler();
                }
            }
            return mainHandler;
        }

        @Override
        public ExecutorService getCachedExecutor() {
            synchronized (DefaultThreadManager.class){
                if(singleExecutor == null){
                    singleExecutor = NamedThreadPoolExecutor.newCachedPool();
                }
                return singleExecutor;
            }
        }
    }



    /**
     * setDelegate replaces this, and later calls on the singleton go to the new object; pools the
     * old delegate already built keep running unless it is released.
     */
    private ThreadExecutors  delegate =  new PooledThreadExecutors();

    private static final DefaultThreadManager INSTANCE = new DefaultThreadManager();

    private DefaultThreadManager() {

    }

    public static DefaultThreadManager getInstance() {
        return INSTANCE;
    }

    @Override
    public ExecutorService getSingleExecutor() {
        return delegate.getSingleExecutor();
    }

    @Override
    public ScheduledExecutorService newScheduledExecutor(int maxNumPoolSize, String sThreadName) {
        return delegate.newScheduledExecutor(maxNumPoolSize,sThreadName);
    }

    @Override
    public HandlerThread newHandlerThread(String name) {
        return delegate.newHandlerThread(name);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public ExecutorService newThreadPool(int maxNumPoolSize, String sThreadName) {
        return delegate.newThreadPool(maxNumPoolSize,sThreadName);
    }

    @Override
    public void release() {
        delegate.release();
    }

    @Override
    public Handler getMainHandler() {
        return delegate.getMainHandler();
    }

    @Override
    public ExecutorService getCachedExecutor() {
        return delegate.getCachedExecutor();
    }


    /**
     * There is no null check, so passing null makes every later forwarding call throw
     * NullPointerException.
     */
    public void setDelegate(ThreadExecutors delegate) {
        this.delegate = delegate;
    }
}

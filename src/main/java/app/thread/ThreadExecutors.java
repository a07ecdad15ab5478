/*
 * Contract that DefaultThreadManager forwards to. In PooledThreadExecutors, getSingleExecutor and
 * getCachedExecutor return shared pools that release force-shuts, while the new* methods return
 * objects the caller owns.
 */
package app.thread;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public interface  ThreadExecutors {


    ExecutorService newThreadPool(int maxNumPoolSize, String sThreadName);

    ScheduledExecutorService newScheduledExecutor(int maxNumPoolSize, String sThreadName);

    Handler getMainHandler();
    boolean isMainThread();

    ExecutorService getSingleExecutor();
    ExecutorService getCachedExecutor();
    HandlerThread newHandlerThread(String name);


    void release();

}

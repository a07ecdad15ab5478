/*
 * Two process-wide executors created at class load: a ten-thread pool and a single thread that
 * runs tasks in submission order. Exceptions thrown by tasks stay in the discarded Futures and are
 * never reported.
 */
package app.device;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPools {

    private final static ExecutorService fixedPool;
    private final static ExecutorService singleThreadPool;

    static {
        fixedPool = Executors.newFixedThreadPool(10);
        singleThreadPool = Executors.newSingleThreadExecutor();
    }

    public static void runOnSingleThread(Runnable run){
        singleThreadPool.submit(run);
    }

    public static void runOnFixedPool(Runnable run){
        fixedPool.submit(run);
    }
}

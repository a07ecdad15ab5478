// Stand-in for the SDK thread library's base pool (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.executor3;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BaseThreadPool extends ThreadPoolExecutor {
    /** Drops a rejected task after logging it. */
    public static final RejectedExecutionHandler defaultHandler = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            android.util.Log.w("BaseThreadPool", "task rejected: " + r);
        }
    };
    public static final RejectedExecutionHandler rejectedHandler = defaultHandler;

    public BaseThreadPool(int core, int max, long keepAlive, TimeUnit unit, BlockingQueue<Runnable> queue, ThreadFactory factory) {
        super(core, max, keepAlive, unit, queue, factory, defaultHandler);
    }

    public BaseThreadPool(int core, int max, long keepAlive, TimeUnit unit, BlockingQueue<Runnable> queue, ThreadFactory factory, RejectedExecutionHandler handler) {
        super(core, max, keepAlive, unit, queue, factory, handler);
    }
}

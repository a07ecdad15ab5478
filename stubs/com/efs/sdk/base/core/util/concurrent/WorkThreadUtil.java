// Stand-in for the monitoring SDK's worker pool (outside code, not in this source).
package com.efs.sdk.base.core.util.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class WorkThreadUtil {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    /** Null when the task can't be taken. */
    public static Future<?> submit(Runnable task) {
        try {
            return POOL.submit(task);
        } catch (Throwable t) {
            return null;
        }
    }
}

/*
 * Creates the single-purpose executor for cache work: a SafeThreadPool with one core thread, up to
 * two threads, a 30-second keep-alive, an unbounded queue and named threads from
 * NamedThreadFactory.
 */
package com.bytedance.sdk.component.cache.factory;

import com.bytedance.sdk.component.executor3.SafeThreadPool;
import com.common.decrypt_string;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorFactory {

    private static final TimeUnit timeUnit = TimeUnit.SECONDS;

    public static ExecutorService createExecutor() {
        // With an unbounded queue, extra tasks wait behind the core thread rather than starting a
        // second one. Core time-out lets even that thread exit after 30 idle seconds.
        ExecutorService executor = new SafeThreadPool(1,
                2,
                30,
                timeUnit,
                new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory(decrypt_string.decrypt(new int[]{35207, 227, 226, 225, 230, 242, 235, 243})));
        ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
        return executor;
    }
}

/*
 * Makes non-daemon ProxyThread instances that all share one ThreadGroup named from a fixed prefix
 * plus the tag. Each thread is named with a fixed prefix plus a per-factory counter.
 */
package com.bytedance.sdk.component.cache.factory;

import com.bytedance.sdk.component.executor3.ProxyThread;
import com.common.decrypt_string;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    private final ThreadGroup threadGroup;
    /**
     * getAndIncrement hands out 1, 2, 3 and so on with no repeats, even when threads are requested
     * concurrently.
     */
    private final AtomicInteger threadCounter = new AtomicInteger(1);

    public NamedThreadFactory(String tag) {
        threadGroup = new ThreadGroup(decrypt_string.decrypt(new int[]{39087, 219, 219, 240, 198, 194, 200, 240}) + tag);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread t = new ProxyThread(threadGroup, runnable, decrypt_string.decrypt(new int[]{42919, 211, 211, 248, 206, 202, 192, 248}) + threadCounter.getAndIncrement());
        // A new thread inherits daemon status from the thread creating it, so it is forced to
        // non-daemon here.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }

        return t;
    }
}

/*
 * Builds named, non-daemon pool threads that share one ThreadGroup and take a per-factory
 * priority. newThread asks the overridable createThread hook for the Thread instance, then applies
 * the daemon flag and a clamped priority, so subclasses choose only the Thread class.
 */
package com.bytedance.sdk.component.pool;

import com.bytedance.sdk.component.executor3.ProxyThread;
import com.common.decrypt_string;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * Starts at 1 and uses getAndIncrement, so the first thread gets suffix 1, the second 2; it is
     * atomic because a pool may call newThread from several threads at once.
     */
    private final AtomicInteger threadCounter = new AtomicInteger(1);

    private int priority;
    private final ThreadGroup group;
    /**
     * Public because ThreadPoolManager uses it to key report entries; the middle segment follows
     * PoolConfig.instance.isVerbose() at construction time only.
     */
    public final String namePrefix;

    public NamedThreadFactory(String thName) {
        this(Thread.NORM_PRIORITY, thName);
    }

    public NamedThreadFactory(int priority, String thName) {
        this.priority = priority;
        group = new ThreadGroup(decrypt_string.decrypt(new int[]{17960, 75, 91, 66, 119, 79, 119}) + thName);
        namePrefix = decrypt_string.decrypt(new int[]{51891, 208, 192, 217, 236}) + (PoolConfig.instance.isVerbose() ? decrypt_string.decrypt(new int[]{45383, 55}) : decrypt_string.decrypt(new int[]{37951})) + thName;
    }

    public Thread createThread(ThreadGroup group, Runnable r, String name) {
        return new ProxyThread(group, r, name);
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = createThread(group, r, namePrefix + decrypt_string.decrypt(new int[]{31601, 46}) + threadCounter.getAndIncrement());
        if (t.isDaemon())
            t.setDaemon(false);

        // Out-of-range values are clamped and stored back, so 12 becomes Thread.MAX_PRIORITY for
        // this and every later thread; setPriority would otherwise throw IllegalArgumentException.
        if (priority > Thread.MAX_PRIORITY) {
            priority = Thread.MAX_PRIORITY;
        } else if (priority < Thread.MIN_PRIORITY) {
            priority = Thread.MIN_PRIORITY;
        }

        t.setPriority(priority);
        return t;
    }
}

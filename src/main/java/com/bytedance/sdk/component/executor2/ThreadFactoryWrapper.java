/*
 * Wraps another ThreadFactory, or a NamedThreadFactory when none is given, and wraps each thread
 * it creates in a ThreadProxy whenever PoolConfig reports the configured trace flag as set. The
 * flag is read on every newThread call, so changing it in PoolConfig affects only threads created
 * afterwards.
 */
package com.bytedance.sdk.component.executor2;

import com.bytedance.sdk.component.pool.NamedThreadFactory;
import com.bytedance.sdk.component.pool.PoolConfig;
import com.common.decrypt_string;

import java.util.concurrent.ThreadFactory;

public class ThreadFactoryWrapper implements ThreadFactory {
    private final ThreadFactory delegate;
    private final int traceFlag;
    public ThreadFactoryWrapper(ThreadFactory delegate, int traceFlag) {
        if (delegate == null) {
            this.delegate = new NamedThreadFactory(decrypt_string.decrypt(new int[]{27871,187,186,185,190,170,179,171}));
        } else {
            this.delegate = delegate;
        }
        this.traceFlag = traceFlag;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = delegate.newThread(r);

        if (isTraceEnabled()) {
            thread = new ThreadProxy(thread);
        }

        return thread;
    }

    /**
     * Reports the class of the wrapped factory, which is NamedThreadFactory when null was passed
     * in.
     */
    public final String delegateClassName() {
        return this.delegate.getClass().getName();
    }

    public boolean isTraceEnabled() {
        return PoolConfig.instance.hasFlag(traceFlag);
    }

}

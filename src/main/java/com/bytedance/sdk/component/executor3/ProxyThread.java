/*
 * A Thread whose start, interrupt and isInterrupted can be routed to a ThreadProxy when PoolConfig
 * flag 1 is set. Once a proxy exists, interrupt and isInterrupted always go to it, even if the
 * flag later clears. start is synchronized on the thread. If start throws OutOfMemoryError, the
 * failure is reported and a plain Thread.start is tried again later on the PoolConfig scheduler.
 */
package com.bytedance.sdk.component.executor3;

import com.bytedance.sdk.component.pool.PoolConfig;
import com.bytedance.sdk.component.pool.ThreadPoolManager;
import com.bytedance.sdk.component.executor2.ThreadProxy;
import com.common.decrypt_string;

import java.util.concurrent.TimeUnit;

public class ProxyThread extends Thread {
    /**
     * Made lazily in start and never cleared, so it decides interrupt behaviour for the rest of
     * the thread's life.
     */
    private ThreadProxy proxy;

    public ProxyThread() {

    }

    public ProxyThread(Runnable target) {
        super(target);
    }

    public ProxyThread(String name) {
        super(name);
    }

    public ProxyThread(ThreadGroup group, Runnable target) {
        super(group, target);
    }

    public ProxyThread(ThreadGroup group, String name) {
        super(group, name);
    }

    public ProxyThread(Runnable target, String name) {
        super(target, name);
    }

    public ProxyThread(ThreadGroup group, Runnable target, String name) {
        super(group, target, name);

    }

    public ProxyThread(ThreadGroup group, Runnable target, String name, long stackSize) {
        super(group, target, name, stackSize);
    }

    @Override
    public void interrupt() {
        if (proxy != null) {
            proxy.interrupt();
        } else {
            super.interrupt();
        }
    }

    @Override
    public boolean isInterrupted() {
        if (proxy != null) {
            return proxy.isInterrupted();
        } else {
            return super.isInterrupted();
        }
    }

    public boolean isProxyEnable() {
        // Read on each start call, so changing the flag affects only threads started afterwards.
        return PoolConfig.instance.hasFlag(1);
    }

    @Override
    public void start() {
        synchronized (this) {
            try {
                if (isProxyEnable()) {
                    // An existing proxy is reused if start runs again on the same thread.
                    if (proxy == null) {
                        proxy = new ThreadProxy(this);
                    }
                    proxy.start();
                } else {
                    super.start();
                }
            } catch (OutOfMemoryError oom) {
                // report the failure and retry the plain start later on the scheduler
                ThreadPoolManager.instance.reportExecutors(decrypt_string.decrypt(new int[]{50063, 223, 219, 231, 253, 234, 238, 235}));
                // The retry always calls Thread.start directly, bypassing any proxy. It runs on
                // the scheduler thread after getScheduleDelay milliseconds.
                PoolConfig config = PoolConfig.instance;
                config.getScheduler().schedule(new Runnable() {
                    @Override
                    public void run() {
                        ProxyThread.super.start();
                    }
                }, config.getScheduleDelay(), TimeUnit.MILLISECONDS);
            }
        }
    }
}

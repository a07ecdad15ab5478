// Stand-in for a bundled SDK class (com.bytedance.sdk.component.pool) (outside code, not in this source): a future task carrying a priority and a thread type.
package com.bytedance.sdk.component.pool;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class ResultFuture<V> extends FutureTask<V> {
    private final int priority;
    private final int threadType;

    public ResultFuture(Callable<V> callable, int priority, int threadType) {
        super(callable);
        this.priority = priority;
        this.threadType = threadType;
    }

    public <R> R get(int a0, java.util.concurrent.TimeUnit a1) { return null; } // +comp
    public void run() { } // +comp
}

// Stand-in for the ad SDK component library's PoolFutureTask (outside code, not in this source).
package com.bytedance.sdk.component.pool;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

// A pool task that runs the callable it was made with, at the given priority.
public class PoolFutureTask<V> extends FutureTask<V> {
    private final int priority;

    public PoolFutureTask(Callable<V> task, int priority, int p2) {
        super(task);
        this.priority = priority;
    }

    public int getPriority() { return priority; }
}

// Stand-in for a bundled SDK class (com.bytedance.sdk.component.pool) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.pool;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** A future task that carries a priority and a kind for the pool. */
public class PriorityFutureTask<T0> extends FutureTask<T0> {
    public final int priority;
    public final int type;
    public PriorityFutureTask(Callable<T0> callable, int priority, int type) {
        super(callable);
        this.priority = priority;
        this.type = type;
    }
}

// Stand-in for the SDK thread library's prioritised future (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.pool;

import java.util.concurrent.FutureTask;

/** A FutureTask that also carries a priority and a task type. */
public class TaskFuture<T> extends FutureTask<T> {
    public final int priority;
    public final int type;

    public TaskFuture(Runnable task, T result, int priority, int type) {
        super(task, result);
        this.priority = priority;
        this.type = type;
    }
}

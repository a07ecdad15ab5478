// Stand-in for the SDK thread library's hand-off task (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.executor;

/** Marks a task handed from one pool to another; runs the task it wraps. */
public class HandoffRunnable implements Runnable {
    private final Runnable task;

    public HandoffRunnable(Runnable task) { this.task = task; }

    @Override
    public void run() { if (task != null) task.run(); }
}

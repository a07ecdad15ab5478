/*
 * Wraps a Runnable so the executors can queue and order it. Comparison defers to the wrapped tasks
 * when both are Comparable and one's class is assignable to the other's; otherwise they count as
 * equal. Running it sets the thread priority from a CacheTask for the task's duration, restores
 * it, then notifies an optional ManagedThreadPool through runNextTask.
 */
package com.bytedance.sdk.component.executor2;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

/**
 * The priority runnable.
 */
public class PriorityRunnable implements Comparable, Runnable {
    public final Runnable task;
    /**
     * Optional; when null, run finishes without notifying anyone.
     */
    private ManagedThreadPool callback;
    /**
     * Starts true; DynamicThreadPool.dispatch clears it.
     */
    private boolean removable = true;

    /**
     * Starts true; CachedThreadPool.dispatch clears it when a backlog task is pulled from the
     * priority executor.
     */
    private boolean queued = true;

    /**
     * Instantiates a new priority runnable.
     *
     * @param task the task.
     */
    public PriorityRunnable(Runnable task) {
        this.task = task;
    }

    /**
     * Instantiates a new priority runnable.
     *
     * @param task     the task.
     * @param callback the callback.
     */
    public PriorityRunnable(Runnable task, ManagedThreadPool callback) {
        this.task = task;
        this.callback = callback;
    }

    /**
     * shift is passed to runNextTask unchanged; run passes false.
     */
    private void notifyCallback(boolean shift) {
        if (callback != null) {
            callback.runNextTask(this, shift);
        }
    }

    public int compareTo(Object that) {
        // The cast throws ClassCastException for any argument that is not a PriorityRunnable.
        return this.compareTask((PriorityRunnable) that);
    }

    public void setCallback(ManagedThreadPool callback) {
        this.callback = callback;
    }

    public void run() {
        Thread current = Thread.currentThread();
        int origPriority = current.getPriority();
        if (task instanceof CacheTask) {
            // Capped at 10, Thread.MAX_PRIORITY. A value below 1 makes setPriority throw; that is
            // logged and the task runs at the thread's current priority.
            int priority = Math.min(((CacheTask) task).getPriority(), 10);
            try {
                current.setPriority(priority);
            } catch (Throwable e) {
                LogUtils.error(decrypt_string.decrypt(
                        new int[]{14037, 151, 188, 175, 135, 160, 187, 187, 180, 183, 185, 176}),
                        e);
            }
        }
        task.run();
        try {
            // Restored so a pooled thread does not carry one task's priority into the next task.
            current.setPriority(origPriority);
        } catch (Throwable e) {
            LogUtils.error(decrypt_string.decrypt(
                    new int[]{14037, 151, 188, 175, 135, 160, 187, 187, 180, 183, 185, 176}),
                    e);
        }
        notifyCallback(false);
    }
    public void setQueued(boolean queued) {
        this.queued = queued;
    }
    /**
     * Gets the task.
     *
     * @return the task.
     */
    public Runnable getTask() {
        return task;
    }

    /**
     * Sets the removable.
     *
     * @param removable true if removable; otherwise false.
     */
    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public int compareTask(PriorityRunnable anotherTask) {
        final Class<? extends Runnable> myClass = task.getClass();
        final Class<? extends Runnable> otherClass = anotherTask.task.getClass();
        // Tasks of unrelated classes compare equal. E.g. two tasks of the same Comparable class
        // use its compareTo, while a Comparable task against a plain Runnable returns 0.
        if (myClass.isAssignableFrom(otherClass) || otherClass.isAssignableFrom(myClass)) {
            if (task instanceof Comparable && anotherTask.task instanceof Comparable) {
                return ((Comparable) task).compareTo(anotherTask.task);
            }
        }
        return 0;
    }
}

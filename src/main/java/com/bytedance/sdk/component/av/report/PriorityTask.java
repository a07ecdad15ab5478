/*
 * Abstract runnable task that carries an integer priority and orders tasks so that higher
 * priorities sort first. The constructor sets priority 5 and builds a task id from a random UUID,
 * a fixed separator and the nanosecond clock.
 */
package com.bytedance.sdk.component.av.report;

import com.common.decrypt_string;

import java.util.UUID;

/**
 * 描述：优先级基类
 */
public abstract class PriorityTask implements Comparable, Runnable {
    private int priority = 0;
    private String taskId;
    private String name;

    public PriorityTask(String nam) {
        priority = 5;
        taskId = UUID.randomUUID().toString() + decrypt_string.decrypt(new int[]{57666,111}) + String.valueOf(System.nanoTime());
        name = nam;
    }

    @Override
    public int compareTo(Object o) {
        return comparePriority((PriorityTask) o);
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    //优先级高的排在前面
    public int comparePriority(PriorityTask task) {
        // The order is reversed from natural order. For priority 8 against 5 this returns -1, so 8
        // sorts before 5, and equal priorities return 0.
        if (getPriority() < task.getPriority()) {
            return 1;
        } else if (getPriority() > task.getPriority()) {
            return -1;
        }
        return 0;
    }
}

// Stand-in for the SDK thread library's named task (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.pool;

public abstract class NamedRunnable implements Runnable, Comparable<NamedRunnable> {
    private final String name;
    private final int priority;

    public NamedRunnable() { this("task", 5); }

    public NamedRunnable(String name) { this(name, 5); }

    public NamedRunnable(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public int compareTo(NamedRunnable o) { return Integer.compare(o.priority, priority); }
}

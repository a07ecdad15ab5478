// Stand-in for the ad SDK component library's CacheTask (outside code, not in this source).
// A named task for the SDK's thread pools.
package com.bytedance.sdk.component.pool;

public class CacheTask extends NamedRunnable implements Runnable {
    private final String name;
    private final int priority;

    public CacheTask(String name) { this(name, 5); }

    public CacheTask(String name, int priority) {
        super(name, priority);
        this.name = name;
        this.priority = priority;
    }

    public CacheTask(String name, Object tag) { this(name, 5); }

    public String getName() { return name; }

    public int getPriority() { return priority; }

    @Override
    public void run() { }
    public int PLATFORM; // +comp
    public int REGION; // +comp
    public com.bytedance.sdk.component.pool.CacheTask Stub; // +comp
    public boolean enabled; // +comp
}

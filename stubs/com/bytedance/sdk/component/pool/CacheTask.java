// Stand-in for the ad SDK component library's CacheTask (outside code, not in this source).
package com.bytedance.sdk.component.pool;

public class CacheTask {
    public void run() { }
    public int PLATFORM;
    public int REGION;
    public com.bytedance.sdk.component.pool.CacheTask Stub;
    public boolean enabled;
    public <R> R getPriority() { return null; }
    public CacheTask(String p0) { }
    public CacheTask(String p0, Object p1) { }
    public CacheTask(String p0, int p1) { }
}

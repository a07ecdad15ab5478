// Stand-in for the ad SDK component library's CacheTask (outside code, not in this source).
package com.bytedance.sdk.component.pool;

public class CacheTask {
    public void run() { }
    public CacheTask(String p0) { }
    public CacheTask(String p0, int p1) { }
}

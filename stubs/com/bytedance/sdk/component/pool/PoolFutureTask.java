// Stand-in for the ad SDK component library's PoolFutureTask (outside code, not in this source).
package com.bytedance.sdk.component.pool;

import com.bytedance.sdk.openadsdk.core.cache2.FileCleaner;

public class PoolFutureTask {
    public <R> R getPriority() { return null; }
    public void run() { }
    public PoolFutureTask(FileCleaner.CleanTask p0, int p1, int p2) { }
}

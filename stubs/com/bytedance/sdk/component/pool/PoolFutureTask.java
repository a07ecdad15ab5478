// Stand-in for the ad SDK component library's PoolFutureTask (outside code, not in this source).
package com.bytedance.sdk.component.pool;

import com.bytedance.sdk.openadsdk.core.cache2.FileCleaner;

public class PoolFutureTask {
    public PoolFutureTask(FileCleaner.CleanTask p0, int p1, int p2) { }
    public void run() { }
    public Object getPriority() { return null; }
}

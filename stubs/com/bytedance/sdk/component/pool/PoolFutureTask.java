// Stand-in for the ad SDK component library's PoolFutureTask (outside code, not in this source).
package com.bytedance.sdk.component.pool;

public class PoolFutureTask {
    public <R> R getPriority() { return null; }
    public void run() { }
}

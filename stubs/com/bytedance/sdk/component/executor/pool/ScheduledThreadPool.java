// Stand-in for a bundled SDK class (com.bytedance.sdk.component.executor.pool) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.executor.pool;

public class ScheduledThreadPool extends java.util.concurrent.ScheduledExecutorService {
    public ScheduledThreadPool() {}
    public ScheduledThreadPool(int a0, java.lang.Object a1) {}
}

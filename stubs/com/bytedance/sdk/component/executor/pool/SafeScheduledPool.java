// Stand-in for a bundled SDK class (com.bytedance.sdk.component.executor.pool) (outside code, not in this source).
package com.bytedance.sdk.component.executor.pool;

public class SafeScheduledPool extends java.util.concurrent.ScheduledThreadPoolExecutor {
    public SafeScheduledPool() { super(1); }
    public SafeScheduledPool(int a0, java.lang.Object a1) { super(a0, (java.util.concurrent.ThreadFactory) a1); }
}

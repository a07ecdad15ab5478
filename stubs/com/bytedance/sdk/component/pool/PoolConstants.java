// Stand-in for a bundled SDK class (com.bytedance.sdk.component.pool) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.pool;

public class PoolConstants implements java.util.concurrent.ExecutorService {
    public PoolConstants() {}
    public static void cancel(com.bytedance.sdk.component.pool.CacheTask a0) { }
    public static void execute(com.bytedance.sdk.component.pool.NamedRunnable a0) { }
    public static void execute(com.bytedance.sdk.openadsdk.core.report.ReportManager.ReportTask a0, int a1) { }
    public static com.bytedance.sdk.component.pool.PoolConstants getExecutor() { return null; }
    public static com.bytedance.sdk.component.pool.PoolConstants getScheduler() { return null; }
    public static boolean isDynamicPoolEnabled() { return false; }
    public void schedule(com.bytedance.sdk.openadsdk.core.report.ReportManager.RetryTask a0, int a1, java.util.concurrent.TimeUnit a2) { }
    public void schedule(com.bytedance.sdk.openadsdk.core.report.ReportManager.RetryTask a0, long a1, java.util.concurrent.TimeUnit a2) { }
    public static <R> R setDynamicPoolEnabled(boolean a0) { return null; }
    public static void submit(com.bytedance.sdk.component.pool.CacheTask a0) { }
    public static void submit(com.bytedance.sdk.component.pool.CacheTask a0, int a1) { }
}

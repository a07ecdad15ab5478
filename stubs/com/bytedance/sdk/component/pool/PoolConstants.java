// Stand-in for the ad SDK component library's PoolConstants (outside code, not in this source).
package com.bytedance.sdk.component.pool;

import com.bytedance.sdk.openadsdk.core.report.ReportTask;

public class PoolConstants {
    public static Object getExecutor() { return null; }
    public static void submit(CacheTask p0, int p1) { }
    public static Object getScheduler() { return null; }
    public static void execute(ReportTask p0, int p1) { }
    public static void cancel(CacheTask p0) { }
    public static void submit(CacheTask p0) { }
}

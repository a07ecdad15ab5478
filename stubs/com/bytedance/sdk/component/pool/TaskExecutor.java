// Stand-in for the ad SDK component library's TaskExecutor (outside code, not in this source).
package com.bytedance.sdk.component.pool;

public class TaskExecutor {
    public static void execute(com.bytedance.sdk.openadsdk.core.applist.StatsReporter a0, int a1) { }
}

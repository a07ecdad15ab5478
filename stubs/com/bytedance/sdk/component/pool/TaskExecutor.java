// Stand-in for the ad SDK component library's TaskExecutor (outside code, not in this source).
package com.bytedance.sdk.component.pool;

import com.bytedance.sdk.openadsdk.core.applist.StatsReporter;

public class TaskExecutor {
    public static void execute(StatsReporter p0, int p1) { }
}

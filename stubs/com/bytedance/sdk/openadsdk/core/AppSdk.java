// Stand-in for the bundled ad SDK's AppSdk (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.component.stats.StatsLogger;

public class AppSdk {
    public static AppSdk getInstance() { return null; }
    public static Object getStorage() { return null; }
    public static StatsLogger getStatsLogger() { return null; }
}

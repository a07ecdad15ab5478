// Stand-in for the bundled ad SDK's StatsReporter (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.stats;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class StatsReporter {
    public static void recordStats(AdInfo p0) { }
}

// Stand-in for the bundled ad SDK's DailyCapTracker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.policy;

public class DailyCapTracker {
    public static boolean isOverDailyCap(String p0) { return false; }
}

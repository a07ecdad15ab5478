// Stand-in for the bundled ad SDK's ProgressStats (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.pm;

public class ProgressStats {
    public ProgressStats() {}
    public static void recordProgress(java.lang.Object p0, int p1, int p2) {}
    public static org.json.JSONObject getStats(java.lang.Object p0) { return null; }
}

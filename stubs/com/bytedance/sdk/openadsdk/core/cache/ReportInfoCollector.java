// Stand-in for the bundled ad SDK's ReportInfoCollector (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.cache;

import android.content.Context;

public class ReportInfoCollector {
    public static String getUserAgent() { return null; }
    public static boolean isTimedOut() { return false; }
    public static Object buildReportInfo(Context p0, int p1) { return null; }
}

// Stand-in for the bundled ad SDK's ExpressReportHelper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ExpressReportHelper {
    public ExpressReportHelper() {}
    public static void fillReportExtras(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
}

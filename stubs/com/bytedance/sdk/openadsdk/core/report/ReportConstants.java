// Stand-in for the bundled ad SDK's ReportConstants (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.report;

import java.util.List;
import java.util.Map;

public class ReportConstants {
    public static void sendReport(String p0, List<String> p1, boolean p2, Map<String,String> p3) { }
    public static Object commonInfo;
    public static void submit(EventReport p0, String p1) { }
    public static int DEFAULT_TYPE;
    private static final ReportConstants INSTANCE = new ReportConstants();
    public static ReportConstants getInstance() { return INSTANCE; }
    public static <R> R submit(java.lang.Object p0, java.lang.Object p1, boolean p2) { return null; }
}

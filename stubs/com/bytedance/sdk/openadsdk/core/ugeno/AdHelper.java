// Stand-in for the bundled ad SDK's AdHelper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class AdHelper {
    public static void updateConfig(String p0, String p1) { }
    public static boolean isUgenoEnabled(AdInfo p0) { return false; }
    public static boolean isSkipTextStyle(java.lang.Object p0) { return false; }
    public static boolean isReportSkipped(java.lang.Object p0) { return false; }
    public static int getMaxCount(java.lang.Object p0) { return 0; }
    public static boolean isPollingEnabled(java.lang.Object p0) { return false; }
    public static boolean isTemplateEnabled(java.lang.Object p0) { return false; }
    public static boolean canRenderTemplate(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) { return false; }
    public static <R> R getRenderCode(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) { return null; }
    public static <R> R buildTemplateData(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) { return null; }
    public static boolean isNativePage(java.lang.Object p0) { return false; }
    public static boolean isCountdownTemplate(java.lang.Object p0) { return false; }
    public static boolean isInteractiveTemplate(java.lang.Object p0) { return false; }
    public static org.json.JSONObject getExtraInfo() { return null; }
}

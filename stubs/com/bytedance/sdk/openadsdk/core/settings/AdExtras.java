// Stand-in for the bundled ad SDK's AdExtras (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdExtras {
    public AdExtras() {}
    public static <R> R appendTag(java.lang.Object p0) { return null; }
    public static boolean canShowDialog(com.bytedance.sdk.openadsdk.core.settings.AdInfo p0) { return false; }
    public static java.lang.String getRequestId(com.bytedance.sdk.openadsdk.core.settings.AdInfo p0) { return null; }
    public static java.lang.String getExtraJson(com.bytedance.sdk.openadsdk.core.settings.AdInfo p0) { return null; }
    public static java.lang.String getMetaKey(java.lang.Object p0) { return null; }
    public static boolean isPlayable(com.bytedance.sdk.openadsdk.core.settings.AdInfo p0) { return false; }
}

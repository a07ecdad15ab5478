// Stand-in for the bundled ad SDK's AdExtras (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdExtras {
    public AdExtras() {}
    public static <R> R appendTag(java.lang.Object p0) { return null; }
    public static boolean canShowDialog(boolean p0) { return false; }
    public static java.lang.String getRequestId(boolean p0) { return null; }
    public static java.lang.String getExtraJson(boolean p0) { return null; }
    public static java.lang.String getMetaKey(java.lang.Object p0) { return null; }
    public static boolean isPlayable(boolean p0) { return false; }
}

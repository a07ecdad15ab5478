// Stand-in for the bundled ad SDK's AdPermissions (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class AdPermissions {
    public static String getPermissions(AdInfo p0) { return null; }
    public static boolean isGranted(AdInfo p0) { return false; }
    public static boolean hasAdPermission(java.lang.Object p0) { return false; }
    public static boolean isPlayableAd(java.lang.Object p0) { return false; }
    public static boolean isEligible(java.lang.Object p0) { return false; }
    public static boolean isValid(java.lang.Object p0) { return false; }
    public static boolean isRewardTimerDisabled(java.lang.Object p0) { return false; }
    public static boolean isPlayable(java.lang.Object p0) { return false; }
    public static int getPlayableDuration(java.lang.Object p0) { return 0; }
    public static boolean isEnabled(java.lang.Object p0) { return false; }
    public static java.lang.String getLogs(java.lang.Object p0) { return null; }
    public static boolean isLoadCheckEnabled(java.lang.Object p0) { return false; }
    public static int getAdWidth(java.lang.Object p0) { return 0; }
    public static boolean isOpenScheme(com.bytedance.sdk.openadsdk.core.settings.AdInfo p0) { return false; }
    public static int getRewardDuration(java.lang.Object p0) { return 0; }
    public static int getMinDuration(java.lang.Object p0) { return 0; }
    public static boolean isAllowed(java.lang.Object p0) { return false; }
}

// Stand-in for the bundled ad SDK's AdValidator (outside code, not in this source).
package com.bytedance.sdk.openadsdk.helper;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class AdValidator {
    public static boolean isPlayInfoAd(AdInfo p0) { return false; }
    public static boolean matches(AdInfo p0) { return false; }
    public static boolean isValid(java.lang.Object p0) { return false; }
    public static boolean p(java.lang.Object p0) { return false; }
    public static boolean isVideoAd(java.lang.Object p0) { return false; }
    public static boolean isInvalid(java.lang.Object p0) { return false; }
}

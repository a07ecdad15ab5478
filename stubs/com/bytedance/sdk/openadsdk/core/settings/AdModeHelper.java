// Stand-in for the bundled ad SDK's AdModeHelper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdModeHelper {
    public static boolean isSpecialMode(AdInfo p0) { return false; }
}

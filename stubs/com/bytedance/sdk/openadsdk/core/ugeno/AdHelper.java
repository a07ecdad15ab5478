// Stand-in for the bundled ad SDK's AdHelper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class AdHelper {
    public static void updateConfig(String p0, String p1) { }
    public static boolean isUgenoEnabled(AdInfo p0) { return false; }
}

// Stand-in for the bundled ad SDK's AdPermissions (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class AdPermissions {
    public static String getPermissions(AdInfo p0) { return null; }
    public static boolean isGranted(AdInfo p0) { return false; }
}
